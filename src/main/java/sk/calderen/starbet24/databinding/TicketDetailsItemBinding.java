/*
 * Holds the views of the ticket_details_item layout: a nested RelativeLayout called main and two
 * TextViews, tipName and tipValue. The inflate overloads and bind reach the private constructor
 * only after every child has been found, so callers can use the fields without null checks.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class TicketDetailsItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up below the root by ID, whereas getRoot returns the outer RelativeLayout that was
     * passed to bind.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final TextView tipName;

    @NonNull
    public final TextView tipValue;

    private TicketDetailsItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
            @NonNull TextView tipName, @NonNull TextView tipValue) {
        this.rootView = rootView;
        this.main = main;
        this.tipName = tipName;
        this.tipValue = tipValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false keeps layout parameters from the parent while
        // returning the item's own root. The explicit addView attaches it only on request and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.ticket_details_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketDetailsItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order main, tip_name, tip_value; the first one that returns null
        // breaks out with id still set to its ID.
        missingId: {
            id = R.id.main;
            RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            id = R.id.tip_name;
            TextView tipName = ViewBindings.findChildViewById(rootView, id);
            if (tipName == null) {
                break missingId;
            }

            id = R.id.tip_value;
            TextView tipValue = ViewBindings.findChildViewById(rootView, id);
            if (tipValue == null) {
                break missingId;
            }

            return new TicketDetailsItemBinding((RelativeLayout) rootView, main, tipName, tipValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
