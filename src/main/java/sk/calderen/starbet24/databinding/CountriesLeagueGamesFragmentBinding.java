/*
 * Maps the countries_league_games_fragment layout onto typed references, including a ComposeView,
 * a Spinner, a ToggleButton and a ProgressBar beside plain layouts and text views. inflate creates
 * the tree and always finishes by calling bind. bind checks ten required children in a fixed order
 * and throws with the first missing id's resource name. Otherwise it builds the binding, whose
 * fields are final and point into that one tree.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

/**
 * Each field refers to a view inside the RelativeLayout root, and none of them is ever null after
 * construction.
 */
public final class CountriesLeagueGamesFragmentBinding implements ViewBinding {
  /**
   * Root handed to bind, cast to RelativeLayout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RelativeLayout headerTitle;

  @NonNull
  public final TextView liveNoGames;

  @NonNull
  public final FrameLayout livePlaceholder;

  @NonNull
  public final ProgressBar liveProgress;

  @NonNull
  public final ToggleButton sort;

  @NonNull
  public final Spinner spBets;

  @NonNull
  public final RelativeLayout spBetsBlock;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, once all ten child lookups have returned non-null views.
   */
  private CountriesLeagueGamesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull ComposeView composeView,
      @NonNull RelativeLayout headerTitle, @NonNull TextView liveNoGames,
      @NonNull FrameLayout livePlaceholder, @NonNull ProgressBar liveProgress,
      @NonNull ToggleButton sort, @NonNull Spinner spBets, @NonNull RelativeLayout spBetsBlock,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.composeView = composeView;
    this.headerTitle = headerTitle;
    this.liveNoGames = liveNoGames;
    this.livePlaceholder = livePlaceholder;
    this.liveProgress = liveProgress;
    this.sort = sort;
    this.spBets = spBets;
    this.spBetsBlock = spBetsBlock;
    this.title = title;
  }

  /**
   * Returns the stored root; the binding creates no new views after bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach, so the caller must attach the returned
   * root itself.
   */
  @NonNull
  public static CountriesLeagueGamesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called directly.
   */
  @NonNull
  public static CountriesLeagueGamesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the explicit addView below is the only place the root
    // joins parent.
    View root = inflater.inflate(R.layout.countries_league_games_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountriesLeagueGamesFragmentBinding bind(@NonNull View rootView) {
    // Holds the id under test, so a break leaves it naming the missing view.
    int id;
    // A null lookup breaks out of this block to the throw below; the return inside runs only when
    // all lookups succeed.
    missingId: {
      // If several ids are absent, the first in this order (back, then composeView, and so on) is
      // the one reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.header_title;
      RelativeLayout headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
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

      id = R.id.sort;
      ToggleButton sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.spBets;
      Spinner spBets = ViewBindings.findChildViewById(rootView, id);
      if (spBets == null) {
        break missingId;
      }

      id = R.id.spBetsBlock;
      RelativeLayout spBetsBlock = ViewBindings.findChildViewById(rootView, id);
      if (spBetsBlock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root passed to bind is not a RelativeLayout.
      return new CountriesLeagueGamesFragmentBinding((RelativeLayout) rootView, back, composeView,
          headerTitle, liveNoGames, livePlaceholder, liveProgress, sort, spBets, spBetsBlock,
          title);
    }
    // For a missing spBets view, for example, this yields "sk.calderen.starbet24:id/spBets".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException with the resource name appended to this
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
