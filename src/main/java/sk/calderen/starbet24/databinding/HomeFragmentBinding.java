/*
 * Binds the views of the home_fragment layout so callers get typed references instead of repeated
 * findViewById calls. Either inflate overload inflates the layout and hands the root to bind, or a
 * caller passes an already inflated root to bind directly. bind looks up each required child ID in
 * a fixed order and stops at the first one it cannot find, reporting that ID by resource name.
 * Only bind calls the private constructor, so every field of a binding that exists has passed
 * those null checks.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import sk.calderen.starbet24.R;

/**
 * Holds 45 child views of the home layout plus its CoordinatorLayout root, all final and set once
 * in the constructor. The views stay owned by the view hierarchy; the binding only keeps
 * references to them.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same View object that was passed to bind,
   * cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView betsList;

  /**
   * highlightsBlock through highlightsTitle form one group of ten views. The live and today fields
   * below repeat it one for one: two LinearLayouts (block and data block), count and bottom-count
   * TextViews, a RecyclerView, a no-games TextView, a FrameLayout placeholder, a ProgressBar, a
   * TabLayout and a title TextView.
   */
  @NonNull
  public final LinearLayout highlightsBlock;

  @NonNull
  public final TextView highlightsCount;

  @NonNull
  public final TextView highlightsCountBottom;

  @NonNull
  public final LinearLayout highlightsDataBlock;

  @NonNull
  public final RecyclerView highlightsGamesList;

  @NonNull
  public final TextView highlightsNoGames;

  @NonNull
  public final FrameLayout highlightsPlaceholder;

  @NonNull
  public final ProgressBar highlightsProgress;

  @NonNull
  public final TabLayout highlightsSports;

  @NonNull
  public final TextView highlightsTitle;

  /**
   * Bound from R.id.home_nav_host_fragment; the field name is the camel-case form of that
   * snake_case XML ID, so searching the layout for the field name will not find it.
   */
  @NonNull
  public final FragmentContainerView homeNavHostFragment;

  @NonNull
  public final LinearLayout liveBlock;

  @NonNull
  public final TextView liveCount;

  @NonNull
  public final TextView liveCountBottom;

  @NonNull
  public final LinearLayout liveDataBlock;

  @NonNull
  public final RecyclerView liveGamesList;

  @NonNull
  public final TextView liveNoGames;

  @NonNull
  public final FrameLayout livePlaceholder;

  @NonNull
  public final ProgressBar liveProgress;

  @NonNull
  public final TabLayout liveSports;

  @NonNull
  public final TextView liveTitle;

  /**
   * Bound from R.id.main_layout, following the same snake_case to camel-case naming as
   * homeNavHostFragment.
   */
  @NonNull
  public final NestedScrollView mainLayout;

  @NonNull
  public final LinearLayout preloader;

  /**
   * One ToggleButton per group (highlights, live, today), looked up by R.id.sortHighlights,
   * R.id.sortLive and R.id.sortToday.
   */
  @NonNull
  public final ToggleButton sortHighlights;

  @NonNull
  public final ToggleButton sortLive;

  @NonNull
  public final ToggleButton sortToday;

  /**
   * Each Spinner is paired with a RelativeLayout whose ID adds the suffix Block; both halves of
   * each pair are required by bind.
   */
  @NonNull
  public final Spinner spHighlightsBets;

  @NonNull
  public final RelativeLayout spHighlightsBetsBlock;

  @NonNull
  public final Spinner spLiveBets;

  @NonNull
  public final RelativeLayout spLiveBetsBlock;

  @NonNull
  public final Spinner spTodayBets;

  @NonNull
  public final RelativeLayout spTodayBetsBlock;

  /**
   * Bound from R.id.sport, which is a RelativeLayout, separate from the sportsList RecyclerView
   * below.
   */
  @NonNull
  public final RelativeLayout sport;

  @NonNull
  public final RecyclerView sportsList;

  @NonNull
  public final LinearLayout todayBlock;

  @NonNull
  public final TextView todayCount;

  @NonNull
  public final TextView todayCountBottom;

  @NonNull
  public final LinearLayout todayDataBlock;

  @NonNull
  public final RecyclerView todayGamesList;

  @NonNull
  public final TextView todayNoGames;

  @NonNull
  public final FrameLayout todayPlaceholder;

  @NonNull
  public final ProgressBar todayProgress;

  @NonNull
  public final TabLayout todaySports;

  @NonNull
  public final TextView todayTitle;

  /**
   * Private, so bind is the only way to build an instance. The 46 parameters follow the field
   * order, and many adjacent ones share a type (for example four TextViews in a row), so swapping
   * two arguments still compiles but binds fields to the wrong views.
   */
  private HomeFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView betsList,
      @NonNull LinearLayout highlightsBlock, @NonNull TextView highlightsCount,
      @NonNull TextView highlightsCountBottom, @NonNull LinearLayout highlightsDataBlock,
      @NonNull RecyclerView highlightsGamesList, @NonNull TextView highlightsNoGames,
      @NonNull FrameLayout highlightsPlaceholder, @NonNull ProgressBar highlightsProgress,
      @NonNull TabLayout highlightsSports, @NonNull TextView highlightsTitle,
      @NonNull FragmentContainerView homeNavHostFragment, @NonNull LinearLayout liveBlock,
      @NonNull TextView liveCount, @NonNull TextView liveCountBottom,
      @NonNull LinearLayout liveDataBlock, @NonNull RecyclerView liveGamesList,
      @NonNull TextView liveNoGames, @NonNull FrameLayout livePlaceholder,
      @NonNull ProgressBar liveProgress, @NonNull TabLayout liveSports, @NonNull TextView liveTitle,
      @NonNull NestedScrollView mainLayout, @NonNull LinearLayout preloader,
      @NonNull ToggleButton sortHighlights, @NonNull ToggleButton sortLive,
      @NonNull ToggleButton sortToday, @NonNull Spinner spHighlightsBets,
      @NonNull RelativeLayout spHighlightsBetsBlock, @NonNull Spinner spLiveBets,
      @NonNull RelativeLayout spLiveBetsBlock, @NonNull Spinner spTodayBets,
      @NonNull RelativeLayout spTodayBetsBlock, @NonNull RelativeLayout sport,
      @NonNull RecyclerView sportsList, @NonNull LinearLayout todayBlock,
      @NonNull TextView todayCount, @NonNull TextView todayCountBottom,
      @NonNull LinearLayout todayDataBlock, @NonNull RecyclerView todayGamesList,
      @NonNull TextView todayNoGames, @NonNull FrameLayout todayPlaceholder,
      @NonNull ProgressBar todayProgress, @NonNull TabLayout todaySports,
      @NonNull TextView todayTitle) {
    // Plain reference copies; no view is inspected or changed here.
    this.rootView = rootView;
    this.betsList = betsList;
    this.highlightsBlock = highlightsBlock;
    this.highlightsCount = highlightsCount;
    this.highlightsCountBottom = highlightsCountBottom;
    this.highlightsDataBlock = highlightsDataBlock;
    this.highlightsGamesList = highlightsGamesList;
    this.highlightsNoGames = highlightsNoGames;
    this.highlightsPlaceholder = highlightsPlaceholder;
    this.highlightsProgress = highlightsProgress;
    this.highlightsSports = highlightsSports;
    this.highlightsTitle = highlightsTitle;
    this.homeNavHostFragment = homeNavHostFragment;
    this.liveBlock = liveBlock;
    this.liveCount = liveCount;
    this.liveCountBottom = liveCountBottom;
    this.liveDataBlock = liveDataBlock;
    this.liveGamesList = liveGamesList;
    this.liveNoGames = liveNoGames;
    this.livePlaceholder = livePlaceholder;
    this.liveProgress = liveProgress;
    this.liveSports = liveSports;
    this.liveTitle = liveTitle;
    this.mainLayout = mainLayout;
    this.preloader = preloader;
    this.sortHighlights = sortHighlights;
    this.sortLive = sortLive;
    this.sortToday = sortToday;
    this.spHighlightsBets = spHighlightsBets;
    this.spHighlightsBetsBlock = spHighlightsBetsBlock;
    this.spLiveBets = spLiveBets;
    this.spLiveBetsBlock = spLiveBetsBlock;
    this.spTodayBets = spTodayBets;
    this.spTodayBetsBlock = spTodayBetsBlock;
    this.sport = sport;
    this.sportsList = sportsList;
    this.todayBlock = todayBlock;
    this.todayCount = todayCount;
    this.todayCountBottom = todayCountBottom;
    this.todayDataBlock = todayDataBlock;
    this.todayGamesList = todayGamesList;
    this.todayNoGames = todayNoGames;
    this.todayPlaceholder = todayPlaceholder;
    this.todayProgress = todayProgress;
    this.todaySports = todaySports;
    this.todayTitle = todayTitle;
  }

  /**
   * The covariant CoordinatorLayout return type lets callers use the root's own methods without
   * casting the View that the ViewBinding interface promises.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root element has no parent to build LayoutParams from,
   * and its layout_* attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets LayoutParams of the parent's type, but always with
    // attachToRoot false. With true, LayoutInflater would return the parent rather than the layout
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same checks run whether the root came from inflate or from a caller, so a partly
    // matching layout fails here rather than at first use.
    return bind(root);
  }

  /**
   * Searches the children of rootView for each ID and returns a binding only if all 45 are found.
   * Otherwise it throws a NullPointerException naming the first missing ID.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the only normal exit is the
    // return at the end of the block.
    missingId: {
      // The checks run in this order, so when several views are missing only the first one in this
      // sequence is reported. For example, if betsList and todayTitle are both absent, the message
      // names betsList.
      id = R.id.betsList;
      RecyclerView betsList = ViewBindings.findChildViewById(rootView, id);
      if (betsList == null) {
        break missingId;
      }

      id = R.id.highlightsBlock;
      LinearLayout highlightsBlock = ViewBindings.findChildViewById(rootView, id);
      if (highlightsBlock == null) {
        break missingId;
      }

      id = R.id.highlightsCount;
      TextView highlightsCount = ViewBindings.findChildViewById(rootView, id);
      if (highlightsCount == null) {
        break missingId;
      }

      id = R.id.highlightsCountBottom;
      TextView highlightsCountBottom = ViewBindings.findChildViewById(rootView, id);
      if (highlightsCountBottom == null) {
        break missingId;
      }

      id = R.id.highlightsDataBlock;
      LinearLayout highlightsDataBlock = ViewBindings.findChildViewById(rootView, id);
      if (highlightsDataBlock == null) {
        break missingId;
      }

      id = R.id.highlightsGamesList;
      RecyclerView highlightsGamesList = ViewBindings.findChildViewById(rootView, id);
      if (highlightsGamesList == null) {
        break missingId;
      }

      id = R.id.highlightsNoGames;
      TextView highlightsNoGames = ViewBindings.findChildViewById(rootView, id);
      if (highlightsNoGames == null) {
        break missingId;
      }

      id = R.id.highlightsPlaceholder;
      FrameLayout highlightsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (highlightsPlaceholder == null) {
        break missingId;
      }

      id = R.id.highlightsProgress;
      ProgressBar highlightsProgress = ViewBindings.findChildViewById(rootView, id);
      if (highlightsProgress == null) {
        break missingId;
      }

      id = R.id.highlightsSports;
      TabLayout highlightsSports = ViewBindings.findChildViewById(rootView, id);
      if (highlightsSports == null) {
        break missingId;
      }

      id = R.id.highlightsTitle;
      TextView highlightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightsTitle == null) {
        break missingId;
      }

      // Looks up the snake_case ID home_nav_host_fragment, unlike the camel-case IDs around it.
      id = R.id.home_nav_host_fragment;
      FragmentContainerView homeNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeNavHostFragment == null) {
        break missingId;
      }

      id = R.id.liveBlock;
      LinearLayout liveBlock = ViewBindings.findChildViewById(rootView, id);
      if (liveBlock == null) {
        break missingId;
      }

      id = R.id.liveCount;
      TextView liveCount = ViewBindings.findChildViewById(rootView, id);
      if (liveCount == null) {
        break missingId;
      }

      id = R.id.liveCountBottom;
      TextView liveCountBottom = ViewBindings.findChildViewById(rootView, id);
      if (liveCountBottom == null) {
        break missingId;
      }

      id = R.id.liveDataBlock;
      LinearLayout liveDataBlock = ViewBindings.findChildViewById(rootView, id);
      if (liveDataBlock == null) {
        break missingId;
      }

      id = R.id.liveGamesList;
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

      id = R.id.liveSports;
      TabLayout liveSports = ViewBindings.findChildViewById(rootView, id);
      if (liveSports == null) {
        break missingId;
      }

      id = R.id.liveTitle;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      // Looks up the snake_case ID main_layout.
      id = R.id.main_layout;
      NestedScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.preloader;
      LinearLayout preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.sortHighlights;
      ToggleButton sortHighlights = ViewBindings.findChildViewById(rootView, id);
      if (sortHighlights == null) {
        break missingId;
      }

      id = R.id.sortLive;
      ToggleButton sortLive = ViewBindings.findChildViewById(rootView, id);
      if (sortLive == null) {
        break missingId;
      }

      id = R.id.sortToday;
      ToggleButton sortToday = ViewBindings.findChildViewById(rootView, id);
      if (sortToday == null) {
        break missingId;
      }

      id = R.id.spHighlightsBets;
      Spinner spHighlightsBets = ViewBindings.findChildViewById(rootView, id);
      if (spHighlightsBets == null) {
        break missingId;
      }

      id = R.id.spHighlightsBetsBlock;
      RelativeLayout spHighlightsBetsBlock = ViewBindings.findChildViewById(rootView, id);
      if (spHighlightsBetsBlock == null) {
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

      id = R.id.spTodayBets;
      Spinner spTodayBets = ViewBindings.findChildViewById(rootView, id);
      if (spTodayBets == null) {
        break missingId;
      }

      id = R.id.spTodayBetsBlock;
      RelativeLayout spTodayBetsBlock = ViewBindings.findChildViewById(rootView, id);
      if (spTodayBetsBlock == null) {
        break missingId;
      }

      // This lookup is typed as RelativeLayout; if the view with this ID has another class, the
      // generic assignment throws a ClassCastException at this line.
      id = R.id.sport;
      RelativeLayout sport = ViewBindings.findChildViewById(rootView, id);
      if (sport == null) {
        break missingId;
      }

      id = R.id.sportsList;
      RecyclerView sportsList = ViewBindings.findChildViewById(rootView, id);
      if (sportsList == null) {
        break missingId;
      }

      id = R.id.todayBlock;
      LinearLayout todayBlock = ViewBindings.findChildViewById(rootView, id);
      if (todayBlock == null) {
        break missingId;
      }

      id = R.id.todayCount;
      TextView todayCount = ViewBindings.findChildViewById(rootView, id);
      if (todayCount == null) {
        break missingId;
      }

      id = R.id.todayCountBottom;
      TextView todayCountBottom = ViewBindings.findChildViewById(rootView, id);
      if (todayCountBottom == null) {
        break missingId;
      }

      id = R.id.todayDataBlock;
      LinearLayout todayDataBlock = ViewBindings.findChildViewById(rootView, id);
      if (todayDataBlock == null) {
        break missingId;
      }

      id = R.id.todayGamesList;
      RecyclerView todayGamesList = ViewBindings.findChildViewById(rootView, id);
      if (todayGamesList == null) {
        break missingId;
      }

      id = R.id.todayNoGames;
      TextView todayNoGames = ViewBindings.findChildViewById(rootView, id);
      if (todayNoGames == null) {
        break missingId;
      }

      id = R.id.todayPlaceholder;
      FrameLayout todayPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (todayPlaceholder == null) {
        break missingId;
      }

      id = R.id.todayProgress;
      ProgressBar todayProgress = ViewBindings.findChildViewById(rootView, id);
      if (todayProgress == null) {
        break missingId;
      }

      id = R.id.todaySports;
      TabLayout todaySports = ViewBindings.findChildViewById(rootView, id);
      if (todaySports == null) {
        break missingId;
      }

      id = R.id.todayTitle;
      TextView todayTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The cast of rootView to CoordinatorLayout
      // throws a ClassCastException if the caller bound a root of another type, even though all
      // children were found.
      return new HomeFragmentBinding((CoordinatorLayout) rootView, betsList, highlightsBlock,
          highlightsCount, highlightsCountBottom, highlightsDataBlock, highlightsGamesList,
          highlightsNoGames, highlightsPlaceholder, highlightsProgress, highlightsSports,
          highlightsTitle, homeNavHostFragment, liveBlock, liveCount, liveCountBottom, liveDataBlock,
          liveGamesList, liveNoGames, livePlaceholder, liveProgress, liveSports, liveTitle,
          mainLayout, preloader, sortHighlights, sortLive, sortToday, spHighlightsBets,
          spHighlightsBetsBlock, spLiveBets, spLiveBetsBlock, spTodayBets, spTodayBetsBlock, sport,
          sportsList, todayBlock, todayCount, todayCountBottom, todayDataBlock, todayGamesList,
          todayNoGames, todayPlaceholder, todayProgress, todaySports, todayTitle);
    }
    // Builds the name only on failure. getResourceName returns the package:type/entry form, so a
    // missing highlightsCount gives a message ending in sk.calderen.starbet24:id/highlightsCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
