/*
 * Binds the filialen_fragment layout, a RelativeLayout root that holds a back image, a header, a
 * preloader, an empty-state message and a RecyclerView. inflate creates the tree and passes it to
 * bind. bind finds the five views by id in a fixed order and wraps them together with the root. If
 * any view is absent, bind throws instead of returning a partial binding.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class FilialenFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView emptyMsg;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final LinearLayout preloader;

    @NonNull
    public final RecyclerView recyclerTickets;

    private FilialenFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull TextView emptyMsg, @NonNull RelativeLayout header,
            @NonNull LinearLayout preloader, @NonNull RecyclerView recyclerTickets) {
        this.rootView = rootView;
        this.back = back;
        this.emptyMsg = emptyMsg;
        this.header = header;
        this.preloader = preloader;
        this.recyclerTickets = recyclerTickets;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilialenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilialenFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. When attachToParent is true, the addView
        // call below needs parent to be non-null.
        View root = inflater.inflate(R.layout.filialen_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilialenFragmentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The first absent view, in the order back, emptyMsg, header, preloader, recyclerTickets,
        // ends this block with id still pointing at it. For example, if only recyclerTickets is
        // missing, four lookups succeed before the break.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.emptyMsg;
            TextView emptyMsg = ViewBindings.findChildViewById(rootView, id);
            if (emptyMsg == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.preloader;
            LinearLayout preloader = ViewBindings.findChildViewById(rootView, id);
            if (preloader == null) {
                break missingId;
            }

            id = R.id.recyclerTickets;
            // findChildViewById returns a generic type, so the cast to the androidx RecyclerView
            // happens at this assignment. A view of another class with this id fails here with
            // ClassCastException, not with a null.
            RecyclerView recyclerTickets = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTickets == null) {
                break missingId;
            }

            // All five children were found, so the only remaining failure is the cast of the root
            // to RelativeLayout.
            return new FilialenFragmentBinding((RelativeLayout) rootView, back, emptyMsg, header,
                    preloader, recyclerTickets);
        }
        // The numeric id is turned into its resource name so the message identifies which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
