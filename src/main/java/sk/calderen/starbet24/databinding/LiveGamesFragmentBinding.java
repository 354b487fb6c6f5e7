/*
 * Holds typed references to seven views inside live_games_fragment, whose root is a
 * RelativeLayout, including a Material TabLayout and a RecyclerView. The inflate overloads build
 * the tree and pass its root to bind; bind resolves each child by ID and throws, naming the first
 * ID it cannot find. Instances exist only with every view present.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import sk.calderen.starbet24.R;

public final class LiveGamesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * emptyMsg and preloader share their IDs with views in live_fragment, but bind searches only
   * below the root it is given, so it finds the ones in this tree.
   */
  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final RecyclerView list;

  /**
   * Field names are camelCase forms of the layout IDs: logo_ball becomes logoBall, and logo_trace
   * becomes logoTrace.
   */
  @NonNull
  public final ProgressBar logoBall;

  @NonNull
  public final ImageView logoTrace;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabPanel;

  private LiveGamesFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyMsg,
      @NonNull RecyclerView list, @NonNull ProgressBar logoBall, @NonNull ImageView logoTrace,
      @NonNull LinearLayout preloader, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout tabPanel) {
    this.rootView = rootView;
    this.emptyMsg = emptyMsg;
    this.list = list;
    this.logoBall = logoBall;
    this.logoTrace = logoTrace;
    this.preloader = preloader;
    this.tabLayout = tabLayout;
    this.tabPanel = tabPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGamesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGamesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflater returns the new root and not the parent;
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.live_games_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGamesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and the first missing view breaks out with id set to its ID, so
    // the error names that view and none later in the order.
    missingId: {
      id = R.id.emptyMsg;
      TextView emptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsg == null) {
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

      id = R.id.logo_trace;
      ImageView logoTrace = ViewBindings.findChildViewById(rootView, id);
      if (logoTrace == null) {
        break missingId;
      }

      id = R.id.preloader;
      LinearLayout preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabPanel;
      FrameLayout tabPanel = ViewBindings.findChildViewById(rootView, id);
      if (tabPanel == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LiveGamesFragmentBinding((RelativeLayout) rootView, emptyMsg, list, logoBall,
          logoTrace, preloader, tabLayout, tabPanel);
    }
    // For example, a layout without tabPanel leaves id as R.id.tabPanel, and the message ends with
    // its resource name, such as package:id/tabPanel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
