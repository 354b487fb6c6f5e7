/*
 * Maps the statistics_fragment layout, whose root is a LinearLayout, to typed fields for two
 * RecyclerViews, a FrameLayout, a TextView and a ProgressBar. The inflate overloads create the
 * view tree and hand its root to bind. bind resolves each child by ID in a fixed order and either
 * builds the binding or throws, so a returned instance never holds a null field. The fields are
 * final and set once in the private constructor.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class StatisticsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView listT1Statistic;

    @NonNull
    public final RecyclerView listT2Statistic;

    @NonNull
    public final FrameLayout livePlaceholder;

    @NonNull
    public final TextView noTable;

    @NonNull
    public final ProgressBar progress;

    private StatisticsFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView listT1Statistic, @NonNull RecyclerView listT2Statistic,
            @NonNull FrameLayout livePlaceholder, @NonNull TextView noTable,
            @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.listT1Statistic = listT1Statistic;
        this.listT2Statistic = listT2Statistic;
        this.livePlaceholder = livePlaceholder;
        this.noTable = noTable;
        this.progress = progress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false even when attachToParent is true. Here the parent only
        // supplies layout parameters, and the explicit addView below does the attaching, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.statistics_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatisticsFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup below sets id before searching, so when one returns null the break leaves id
        // naming the missing view. The first missing view in this order is the one reported, even
        // if later ones are also absent.
        missingId: {
            id = R.id.listT1Statistic;
            RecyclerView listT1Statistic = ViewBindings.findChildViewById(rootView, id);
            if (listT1Statistic == null) {
                break missingId;
            }

            id = R.id.listT2Statistic;
            RecyclerView listT2Statistic = ViewBindings.findChildViewById(rootView, id);
            if (listT2Statistic == null) {
                break missingId;
            }

            id = R.id.livePlaceholder;
            FrameLayout livePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (livePlaceholder == null) {
                break missingId;
            }

            id = R.id.noTable;
            TextView noTable = ViewBindings.findChildViewById(rootView, id);
            if (noTable == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The root cast happens only after every child was found, so a root that is not a
            // LinearLayout raises ClassCastException instead of the missing-view message.
            return new StatisticsFragmentBinding((LinearLayout) rootView, listT1Statistic,
                    listT2Statistic, livePlaceholder, noTable, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
