/*
 * Binds the dropdown_menu_popup_item layout, whose root is a single TextView, so no child lookup
 * is needed. The text field and getRoot both refer to that same view.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.calderen.starbet24.R;

public final class DropdownMenuPopupItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private DropdownMenuPopupItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DropdownMenuPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DropdownMenuPopupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, parent only supplies layout params unless attachToParent asks
        // for addView.
        View root = inflater.inflate(R.layout.dropdown_menu_popup_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DropdownMenuPopupItemBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is the only way bind rejects a null root. It
        // throws NullPointerException with the message rootView, before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the view passed in is not a TextView.
        TextView text = (TextView) rootView;

        return new DropdownMenuPopupItemBinding((TextView) rootView, text);
    }
}
