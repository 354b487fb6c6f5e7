/*
 * Gives typed access to the statistics_item layout: two TextViews, action and time, and two views
 * typed only as View, rc and yc. Callers inflate the layout or bind an existing FrameLayout root.
 * bind checks every required child before the private constructor stores them, so no field of a
 * returned binding is null.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class StatisticsItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView action;

    /**
     * Declared as plain View, as is yc, so whatever widget the layout uses under this ID is
     * accepted, and callers must cast it themselves to reach subclass methods.
     */
    @NonNull
    public final View rc;

    @NonNull
    public final TextView time;

    @NonNull
    public final View yc;

    private StatisticsItemBinding(@NonNull FrameLayout rootView, @NonNull TextView action,
            @NonNull View rc, @NonNull TextView time, @NonNull View yc) {
        this.rootView = rootView;
        this.action = action;
        this.rc = rc;
        this.time = time;
        this.yc = yc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's layout parameters on the
        // root. When attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.statistics_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatisticsItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.action;
            // The result is assigned to a TextView variable, so a view of another class under this
            // ID throws ClassCastException here rather than being reported as missing; the rc and
            // yc lookups ask only for View.
            TextView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.rc;
            View rc = ViewBindings.findChildViewById(rootView, id);
            if (rc == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.yc;
            View yc = ViewBindings.findChildViewById(rootView, id);
            if (yc == null) {
                break missingId;
            }

            return new StatisticsItemBinding((FrameLayout) rootView, action, rc, time, yc);
        }
        // Reached only through a break; id names the first view, in the order action, rc, time,
        // yc, that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
