/*
 * Binds the today screen's layout to typed fields. inflate builds R.layout.today_fragment and, on
 * request, adds it to parent. bind fetches seven child views by id, from the list and tab layout
 * to the preloader pieces, and constructs the holder with the root cast to RelativeLayout. Any id
 * the layout lacks ends bind with a NullPointerException naming it, so callers never see a
 * half-filled binding.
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

public final class TodayFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar logoBall;

  @NonNull
  public final ImageView logoTrace;

  @NonNull
  public final LinearLayout preloader;

  /**
   * TabLayout comes from the Material Components library. The view under this id must be of that
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Here tabPanel is a FrameLayout, while the ticket list binding types the same id name as
   * RelativeLayout. Each binding's field type follows its own layout, not the shared id.
   */
  @NonNull
  public final FrameLayout tabPanel;

  private TodayFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyMsg,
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
  public static TodayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The root is added to parent afterwards, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.today_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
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
      // A ProgressBar is expected under logo_ball and an ImageView under logo_trace. A view of
      // another class under either id fails the implicit cast at its assignment rather than the
      // null check.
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

      // Runs only after all seven lookups succeed. The root must be a RelativeLayout, or this cast
      // throws.
      return new TodayFragmentBinding((RelativeLayout) rootView, emptyMsg, list, logoBall,
          logoTrace, preloader, tabLayout, tabPanel);
    }
    // Uses the last id tried. For example, a layout that has the first five ids but not tabLayout
    // gives a message naming tabLayout, and tabPanel is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
