/*
 * Holds typed references to the views of the sport_item layout, so callers reach the count and
 * name texts and the icon without repeated lookups. A caller either inflates the layout through
 * one of the two inflate methods, both of which end in bind, or passes an already inflated root
 * straight to bind. Either way, every field is filled once in the constructor and never
 * reassigned.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class SportItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView count;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FrameLayout mainView;

    @NonNull
    public final TextView name;

    /**
     * Private, so within this class instances come only from bind, which has already confirmed
     * that every child view exists.
     */
    private SportItemBinding(@NonNull FrameLayout rootView, @NonNull TextView count,
            @NonNull ImageView icon, @NonNull FrameLayout mainView, @NonNull TextView name) {
        this.rootView = rootView;
        this.count = count;
        this.icon = icon;
        this.mainView = mainView;
        this.name = name;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout parameters from
        // the parent without adding the view. The view is added below only when asked, and parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.sport_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The root itself serves as mainView, so mainView and getRoot() return the same
            // FrameLayout. A layout whose root is not a FrameLayout fails here with a
            // ClassCastException rather than the missing-view exception.
            FrameLayout mainView = (FrameLayout) rootView;

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new SportItemBinding((FrameLayout) rootView, count, icon, mainView, name);
        }
        // id still holds the last ID tried, which is the one that was not found; getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
