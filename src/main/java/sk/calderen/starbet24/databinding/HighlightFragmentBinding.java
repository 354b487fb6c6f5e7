/*
 * Gives typed access to the views of the highlight_fragment layout: a message text, list, progress
 * indicator, image, preloader, tab strip and tab panel. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required child by ID and constructs a binding only
 * after all seven are found. It casts the root to RelativeLayout, so the layout's top element must
 * be one.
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

public final class HighlightFragmentBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot from the ViewBinding interface.
   */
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

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabPanel;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private HighlightFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyMsg,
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
  public static HighlightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout params are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighlightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than the parent.
    // Attaching happens separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.highlight_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the shared error path while id still holds the ID that was not
    // found. For example, if tabLayout is absent, id equals R.id.tabLayout when the break runs.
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

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // supplied root is not a RelativeLayout.
      return new HighlightFragmentBinding((RelativeLayout) rootView, emptyMsg, list, logoBall,
          logoTrace, preloader, tabLayout, tabPanel);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, in package:type/entry
    // form, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
