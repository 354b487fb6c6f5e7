/*
 * Holds typed references to fourteen views inside the live_fragment layout, under a
 * CoordinatorLayout root. The two inflate overloads create that tree and hand its root to bind;
 * callers that already hold the tree can call bind directly. bind checks each required view in a
 * fixed order and stops at the first one it cannot find, reporting it by resource name. Because
 * the only constructor is private and called from bind alone, every instance holds non-null views.
 * The references come from one tree, so a binding must not be reused for another inflation of the
 * layout.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class LiveFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout emptyMsg;

  @NonNull
  public final LinearLayout highlights;

  @NonNull
  public final LinearLayout liveDataBlock;

  /**
   * Both liveGamesList and sportsList are RecyclerViews found under separate IDs, so each needs
   * its own adapter from the caller.
   */
  @NonNull
  public final RecyclerView liveGamesList;

  @NonNull
  public final TextView liveNoGames;

  @NonNull
  public final FrameLayout livePlaceholder;

  @NonNull
  public final ProgressBar liveProgress;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final LinearLayout soccer;

  @NonNull
  public final ToggleButton sortLive;

  @NonNull
  public final Spinner spLiveBets;

  /**
   * The Spinner and this surrounding RelativeLayout are separate required views; removing either
   * ID from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout spLiveBetsBlock;

  @NonNull
  public final RecyclerView sportsList;

  @NonNull
  public final LinearLayout today;

  /**
   * Private, so the only way to get an instance is through bind, which passes it fourteen views
   * already checked for null.
   */
  private LiveFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout emptyMsg,
      @NonNull LinearLayout highlights, @NonNull LinearLayout liveDataBlock,
      @NonNull RecyclerView liveGamesList, @NonNull TextView liveNoGames,
      @NonNull FrameLayout livePlaceholder, @NonNull ProgressBar liveProgress,
      @NonNull LinearLayout preloader, @NonNull LinearLayout soccer, @NonNull ToggleButton sortLive,
      @NonNull Spinner spLiveBets, @NonNull RelativeLayout spLiveBetsBlock,
      @NonNull RecyclerView sportsList, @NonNull LinearLayout today) {
    this.rootView = rootView;
    this.emptyMsg = emptyMsg;
    this.highlights = highlights;
    this.liveDataBlock = liveDataBlock;
    this.liveGamesList = liveGamesList;
    this.liveNoGames = liveNoGames;
    this.livePlaceholder = livePlaceholder;
    this.liveProgress = liveProgress;
    this.preloader = preloader;
    this.soccer = soccer;
    this.sortLive = sortLive;
    this.spLiveBets = spLiveBets;
    this.spLiveBetsBlock = spLiveBetsBlock;
    this.sportsList = sportsList;
    this.today = today;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and the caller must
    // add it to a container or return it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because LayoutInflater returns the parent instead of the new
    // root when attaching; bind needs the new root.
    View root = inflater.inflate(R.layout.live_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when the block is left early, id names the view
    // that was not found.
    missingId: {
      id = R.id.emptyMsg;
      LinearLayout emptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsg == null) {
        break missingId;
      }

      id = R.id.highlights;
      LinearLayout highlights = ViewBindings.findChildViewById(rootView, id);
      if (highlights == null) {
        break missingId;
      }

      id = R.id.liveDataBlock;
      LinearLayout liveDataBlock = ViewBindings.findChildViewById(rootView, id);
      if (liveDataBlock == null) {
        break missingId;
      }

      id = R.id.liveGamesList;
      // findChildViewById is generic, so the declared type of the variable picks the cast. A view
      // with this ID but another class gives ClassCastException rather than null.
      RecyclerView liveGamesList = ViewBindings.findChildViewById(rootView, id);
      if (liveGamesList == null) {
        break missingId;
      }

      id = R.id.liveNoGames;
      TextView liveNoGames = ViewBindings.findChildViewById(rootView, id);
      if (liveNoGames == null) {
        break missingId;
      }

      id = R.id.livePlaceholder;
      FrameLayout livePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (livePlaceholder == null) {
        break missingId;
      }

      id = R.id.liveProgress;
      ProgressBar liveProgress = ViewBindings.findChildViewById(rootView, id);
      if (liveProgress == null) {
        break missingId;
      }

      id = R.id.preloader;
      LinearLayout preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.soccer;
      LinearLayout soccer = ViewBindings.findChildViewById(rootView, id);
      if (soccer == null) {
        break missingId;
      }

      id = R.id.sortLive;
      ToggleButton sortLive = ViewBindings.findChildViewById(rootView, id);
      if (sortLive == null) {
        break missingId;
      }

      id = R.id.spLiveBets;
      Spinner spLiveBets = ViewBindings.findChildViewById(rootView, id);
      if (spLiveBets == null) {
        break missingId;
      }

      id = R.id.spLiveBetsBlock;
      RelativeLayout spLiveBetsBlock = ViewBindings.findChildViewById(rootView, id);
      if (spLiveBetsBlock == null) {
        break missingId;
      }

      id = R.id.sportsList;
      RecyclerView sportsList = ViewBindings.findChildViewById(rootView, id);
      if (sportsList == null) {
        break missingId;
      }

      id = R.id.today;
      LinearLayout today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a CoordinatorLayout and throws
      // ClassCastException otherwise.
      return new LiveFragmentBinding((CoordinatorLayout) rootView, emptyMsg, highlights,
          liveDataBlock, liveGamesList, liveNoGames, livePlaceholder, liveProgress, preloader,
          soccer, sortLive, spLiveBets, spLiveBetsBlock, sportsList, today);
    }
    // Only reached through a break, so id is always a lookup that returned null; getResourceName
    // gives a name such as package:id/soccer for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
