/*
 * Binds the deposit_header_item layout. inflate builds the tree, and bind finds its three
 * TextViews by id and wraps them together with the RelativeLayout root. The lookups run in the
 * order locations, showCity, showOnMap, and the first missing one ends the search with an
 * exception that names it.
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

public final class DepositHeaderItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView locations;

    @NonNull
    public final TextView showCity;

    @NonNull
    public final TextView showOnMap;

    private DepositHeaderItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView locations,
            @NonNull TextView showCity, @NonNull TextView showOnMap) {
        this.rootView = rootView;
        this.locations = locations;
        this.showCity = showCity;
        this.showOnMap = showOnMap;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepositHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied until a container
        // gives it params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes the root's layout params here. The root is attached
        // below only when attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.deposit_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepositHeaderItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Breaking out of this block skips the constructor and falls through to the throw, with id
        // holding the view that was not found. For example, if showCity and showOnMap are both
        // missing, only showCity is reported.
        missingId: {
            id = R.id.locations;
            TextView locations = ViewBindings.findChildViewById(rootView, id);
            if (locations == null) {
                break missingId;
            }

            id = R.id.showCity;
            TextView showCity = ViewBindings.findChildViewById(rootView, id);
            if (showCity == null) {
                break missingId;
            }

            id = R.id.showOnMap;
            TextView showOnMap = ViewBindings.findChildViewById(rootView, id);
            if (showOnMap == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout. Otherwise
            // ClassCastException is thrown here, even after all three lookups have passed.
            return new DepositHeaderItemBinding((RelativeLayout) rootView, locations, showCity,
                    showOnMap);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
