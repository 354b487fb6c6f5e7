/*
 * Ties the ticket_details_header_item layout, a LinearLayout root, to an AppCompatToggleButton and
 * four TextViews. A caller inflates it, with or without a parent, or binds an existing root. bind
 * checks the children in the order bank, info, live, results, teams and stops at the first one it
 * cannot find.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class TicketDetailsHeaderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child that is not a TextView. The lookup assigns it to an AppCompatToggleButton
     * variable, so a view of another class under this ID throws ClassCastException in bind.
     */
    @NonNull
    public final AppCompatToggleButton bank;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView live;

    @NonNull
    public final TextView results;

    @NonNull
    public final TextView teams;

    private TicketDetailsHeaderItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatToggleButton bank, @NonNull TextView info, @NonNull TextView live,
            @NonNull TextView results, @NonNull TextView teams) {
        this.rootView = rootView;
        this.bank = bank;
        this.info = info;
        this.live = live;
        this.results = results;
        this.teams = teams;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the addView below so that the returned root is the item's
        // LinearLayout, not the parent. Calling with attachToParent true and a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.ticket_details_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketDetailsHeaderItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the lookup in progress. If, say, info is absent, the break leaves id set to
        // R.id.info and the exception names it, while live, results and teams are never searched.
        missingId: {
            id = R.id.bank;
            AppCompatToggleButton bank = ViewBindings.findChildViewById(rootView, id);
            if (bank == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.live;
            TextView live = ViewBindings.findChildViewById(rootView, id);
            if (live == null) {
                break missingId;
            }

            id = R.id.results;
            TextView results = ViewBindings.findChildViewById(rootView, id);
            if (results == null) {
                break missingId;
            }

            id = R.id.teams;
            TextView teams = ViewBindings.findChildViewById(rootView, id);
            if (teams == null) {
                break missingId;
            }

            return new TicketDetailsHeaderItemBinding((LinearLayout) rootView, bank, info, live,
                    results, teams);
        }
        // Reached only when a lookup returned null; getResourceName turns the int ID into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
