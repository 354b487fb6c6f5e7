/*
 * Binds the funds_fragment layout, a RelativeLayout root holding a back image, a header, a
 * ViewPager2 pager, a FrameLayout tab panel and a TabLayout. inflate builds the tree and passes
 * its root to bind. bind looks up the five views in that order and fails on the first one that is
 * absent. The class only holds these references; it does not configure the pager or the tabs.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import sk.calderen.starbet24.R;

public final class FundsFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final FrameLayout tabPanel;

    @NonNull
    public final TabLayout tabsSystem;

    private FundsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull RelativeLayout header, @NonNull ViewPager2 pager,
            @NonNull FrameLayout tabPanel, @NonNull TabLayout tabsSystem) {
        this.rootView = rootView;
        this.back = back;
        this.header = header;
        this.pager = pager;
        this.tabPanel = tabPanel;
        this.tabsSystem = tabsSystem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FundsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FundsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the addView call below, so a non-null parent is required only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.funds_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FundsFragmentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A failed lookup breaks out of this block with id left at that view. For example, a
        // missing tabPanel is reported even if tabsSystem is also missing.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.pager;
            // ViewPager2 and TabLayout are library widgets, so the layout must declare these exact
            // classes for these ids. Otherwise the generic result fails its cast on assignment.
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tabPanel;
            FrameLayout tabPanel = ViewBindings.findChildViewById(rootView, id);
            if (tabPanel == null) {
                break missingId;
            }

            id = R.id.tabsSystem;
            TabLayout tabsSystem = ViewBindings.findChildViewById(rootView, id);
            if (tabsSystem == null) {
                break missingId;
            }

            return new FundsFragmentBinding((RelativeLayout) rootView, back, header, pager, tabPanel,
                    tabsSystem);
        }
        // This is reached only after a break. The id is resolved to its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
