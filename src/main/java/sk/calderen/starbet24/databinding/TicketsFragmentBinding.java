/*
 * Connects the tickets_fragment layout, a RelativeLayout root with a single FragmentContainerView,
 * so that code can reach that container through a final field. Inflating goes through bind, which
 * finds the container by ID or throws a NullPointerException naming the ID.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class TicketsFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FragmentContainerView ticketsNavHostFragment;

    private TicketsFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull FragmentContainerView ticketsNavHostFragment) {
        this.rootView = rootView;
        this.ticketsNavHostFragment = ticketsNavHostFragment;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is this layout's root rather than
        // parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.tickets_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketsFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.tickets_nav_host_fragment;
            // The found view is assigned to a FragmentContainerView variable, so a view of a
            // different class under this ID throws ClassCastException here.
            FragmentContainerView ticketsNavHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (ticketsNavHostFragment == null) {
                break missingId;
            }

            return new TicketsFragmentBinding((RelativeLayout) rootView, ticketsNavHostFragment);
        }
        // Reached only after the container lookup returned null; the ID is resolved to its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
