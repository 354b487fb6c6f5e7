/*
 * Wraps the system_item layout, a FrameLayout root holding a single MaterialCheckBox, in a binding
 * object. The inflate overloads build the view and pass it to bind. bind looks up the checkbox and
 * either returns the binding or throws a NullPointerException naming the missing ID.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import sk.calderen.starbet24.R;

public final class SystemItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCheckBox gridItemCheckbox;

    private SystemItemBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialCheckBox gridItemCheckbox) {
        this.rootView = rootView;
        this.gridItemCheckbox = gridItemCheckbox;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately with addView so that the inflated root is the item itself
        // rather than the parent. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.system_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.grid_item_checkbox;
            MaterialCheckBox gridItemCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (gridItemCheckbox == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException, even
            // though the checkbox lookup has already succeeded.
            return new SystemItemBinding((FrameLayout) rootView, gridItemCheckbox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
