/*
 * Gives typed access to the ticket_item layout: a CardView root holding six TextViews and a
 * MaterialButton named cashout. Callers either inflate the layout, optionally attaching it to a
 * parent, or bind a CardView tree that already exists. Both paths run bind, which looks up the
 * seven children one by one and builds the binding only when all of them are present. The fields
 * are final and public, so an instance always refers to the views of the single tree it was bound
 * to.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.calderen.starbet24.R;

public final class TicketItemBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot as a CardView, the concrete root type this
     * binding expects.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView betInfo;

    @NonNull
    public final TextView bonus;

    @NonNull
    public final MaterialButton cashout;

    @NonNull
    public final TextView dateTime;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView sumWin;

    @NonNull
    public final TextView system;

    private TicketItemBinding(@NonNull CardView rootView, @NonNull TextView betInfo,
            @NonNull TextView bonus, @NonNull MaterialButton cashout, @NonNull TextView dateTime,
            @NonNull TextView status, @NonNull TextView sumWin, @NonNull TextView system) {
        this.rootView = rootView;
        this.betInfo = betInfo;
        this.bonus = bonus;
        this.cashout = cashout;
        this.dateTime = dateTime;
        this.status = status;
        this.sumWin = sumWin;
        this.system = system;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the card itself because attachToRoot is false, while parent still
        // shapes its layout parameters. The card is added below only when attachToParent is true,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.ticket_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The search order is bet_info, bonus, cashout, date_time, status, sumWin, system, and id
        // is written before each search, so a break reports the first missing view. If bet_info
        // through status exist but sumWin does not, the exception names sumWin and system is never
        // looked up.
        missingId: {
            id = R.id.bet_info;
            TextView betInfo = ViewBindings.findChildViewById(rootView, id);
            if (betInfo == null) {
                break missingId;
            }

            id = R.id.bonus;
            TextView bonus = ViewBindings.findChildViewById(rootView, id);
            if (bonus == null) {
                break missingId;
            }

            id = R.id.cashout;
            MaterialButton cashout = ViewBindings.findChildViewById(rootView, id);
            if (cashout == null) {
                break missingId;
            }

            id = R.id.date_time;
            TextView dateTime = ViewBindings.findChildViewById(rootView, id);
            if (dateTime == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.sumWin;
            TextView sumWin = ViewBindings.findChildViewById(rootView, id);
            if (sumWin == null) {
                break missingId;
            }

            id = R.id.system;
            TextView system = ViewBindings.findChildViewById(rootView, id);
            if (system == null) {
                break missingId;
            }

            // All seven lookups succeeded at this point. If the root is of another type, the cast
            // of rootView to CardView throws ClassCastException, not the missing-view exception.
            return new TicketItemBinding((CardView) rootView, betInfo, bonus, cashout, dateTime,
                    status, sumWin, system);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
