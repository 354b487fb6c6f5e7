/*
 * Exposes the ticket_details_fragment layout, rooted in a RelativeLayout, as fourteen final view
 * fields: an ImageView, a MaterialButton, a nested RelativeLayout, a RecyclerView, a ProgressBar,
 * a NestedScrollView, a LinearLayout and seven TextViews. Either inflate overload creates the tree
 * and hands its root to bind, and bind can also be called directly on a root that already exists.
 * bind resolves every child in a fixed order and only then calls the private constructor, so a
 * returned binding has all fields set. Any absent child ends the process with a
 * NullPointerException naming that child's ID.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.calderen.starbet24.R;

public final class TicketDetailsFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final MaterialButton cashout;

    @NonNull
    public final RelativeLayout headerTitle;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressBar logoBall;

    /**
     * Unlike SportItemBinding, where the root doubles as mainView, this field is a separate
     * NestedScrollView found by ID below the root.
     */
    @NonNull
    public final NestedScrollView mainView;

    @NonNull
    public final TextView maxWin;

    @NonNull
    public final LinearLayout preloader;

    @NonNull
    public final TextView system;

    @NonNull
    public final TextView ticketFee;

    @NonNull
    public final TextView ticketStatus;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView valWager;

    @NonNull
    public final TextView winTitle;

    private TicketDetailsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull MaterialButton cashout, @NonNull RelativeLayout headerTitle,
            @NonNull RecyclerView list, @NonNull ProgressBar logoBall,
            @NonNull NestedScrollView mainView, @NonNull TextView maxWin,
            @NonNull LinearLayout preloader, @NonNull TextView system, @NonNull TextView ticketFee,
            @NonNull TextView ticketStatus, @NonNull TextView title, @NonNull TextView valWager,
            @NonNull TextView winTitle) {
        this.rootView = rootView;
        this.back = back;
        this.cashout = cashout;
        this.headerTitle = headerTitle;
        this.list = list;
        this.logoBall = logoBall;
        this.mainView = mainView;
        this.maxWin = maxWin;
        this.preloader = preloader;
        this.system = system;
        this.ticketFee = ticketFee;
        this.ticketStatus = ticketStatus;
        this.title = title;
        this.valWager = valWager;
        this.winTitle = winTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false returns the layout's own root, with layout
        // parameters taken from parent. If the parent were returned instead, bind would search the
        // wrong tree and cast the parent.
        View root = inflater.inflate(R.layout.ticket_details_fragment, parent, false);
        // Needs a non-null parent when true; the single-argument inflate passes null together with
        // false, so it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketDetailsFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Thirteen lookups follow, one per child field, and each writes its ID into id first, so a
        // break carries out the ID of the missing view. For example, if back and cashout are found
        // but header_title is absent, the break happens with id equal to R.id.header_title and the
        // later lookups are skipped.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.cashout;
            MaterialButton cashout = ViewBindings.findChildViewById(rootView, id);
            if (cashout == null) {
                break missingId;
            }

            id = R.id.header_title;
            RelativeLayout headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.logo_ball;
            ProgressBar logoBall = ViewBindings.findChildViewById(rootView, id);
            if (logoBall == null) {
                break missingId;
            }

            id = R.id.mainView;
            // Typed lookup: a view with this ID that is not a NestedScrollView fails the
            // assignment with ClassCastException rather than being reported as missing.
            NestedScrollView mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }

            id = R.id.maxWin;
            TextView maxWin = ViewBindings.findChildViewById(rootView, id);
            if (maxWin == null) {
                break missingId;
            }

            id = R.id.preloader;
            LinearLayout preloader = ViewBindings.findChildViewById(rootView, id);
            if (preloader == null) {
                break missingId;
            }

            id = R.id.system;
            TextView system = ViewBindings.findChildViewById(rootView, id);
            if (system == null) {
                break missingId;
            }

            id = R.id.ticketFee;
            TextView ticketFee = ViewBindings.findChildViewById(rootView, id);
            if (ticketFee == null) {
                break missingId;
            }

            id = R.id.ticketStatus;
            TextView ticketStatus = ViewBindings.findChildViewById(rootView, id);
            if (ticketStatus == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.valWager;
            TextView valWager = ViewBindings.findChildViewById(rootView, id);
            if (valWager == null) {
                break missingId;
            }

            id = R.id.winTitle;
            TextView winTitle = ViewBindings.findChildViewById(rootView, id);
            if (winTitle == null) {
                break missingId;
            }

            // Reached only once all thirteen children are non-null. The root cast is the last
            // check and throws ClassCastException if the layout root is not a RelativeLayout.
            return new TicketDetailsFragmentBinding((RelativeLayout) rootView, back, cashout,
                    headerTitle, list, logoBall, mainView, maxWin, preloader, system, ticketFee,
                    ticketStatus, title, valWager, winTitle);
        }
        // getResourceName gives the full resource name of the missing ID, so the message names the
        // view and not just its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
