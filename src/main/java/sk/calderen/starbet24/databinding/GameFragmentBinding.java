/*
 * Gives typed access to the views of the game_fragment layout, so callers read fields instead of
 * looking children up by id. Either inflate overload inflates the layout and hands its root to
 * bind, and bind can also be called directly on a root inflated elsewhere. bind looks up 29
 * descendant views by id in a fixed order. It throws a NullPointerException naming the first one
 * it cannot find, and otherwise passes every view to the private constructor. The resulting object
 * only stores these references in final fields and does no other work with the views.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import sk.calderen.starbet24.R;

/**
 * Holds only final references, so one instance stays tied to the single view tree it was bound to;
 * a freshly inflated root needs its own call to bind.
 */
public final class GameFragmentBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root before storing it; outside code reaches it
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView additionalScore1;

  @NonNull
  public final TextView additionalScore2;

  @NonNull
  public final LinearLayout additionalScoreBlock;

  @NonNull
  public final ImageView back;

  /**
   * bigTracker and tracker are both WebView fields, found under two different ids; nothing here
   * creates their content or loads anything into them.
   */
  @NonNull
  public final WebView bigTracker;

  @NonNull
  public final ConstraintLayout gameHeader;

  @NonNull
  public final RelativeLayout headerTitle;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView periods;

  @NonNull
  public final TextView rc1;

  @NonNull
  public final TextView rc2;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final LinearLayout scoreBlock;

  @NonNull
  public final ImageView showBigTracker;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final ImageView srv1;

  @NonNull
  public final ImageView srv2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView team1;

  @NonNull
  public final TextView team2;

  @NonNull
  public final RelativeLayout teams;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeBlock;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final WebView tracker;

  @NonNull
  public final LinearLayout trackerBlock;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup succeeded; that is what keeps each public field non-null. The argument list in bind
   * must follow this parameter order, since many parameters share a type and a swap would still
   * compile.
   */
  private GameFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView additionalScore1, @NonNull TextView additionalScore2,
      @NonNull LinearLayout additionalScoreBlock, @NonNull ImageView back,
      @NonNull WebView bigTracker, @NonNull ConstraintLayout gameHeader,
      @NonNull RelativeLayout headerTitle, @NonNull ViewPager2 pager, @NonNull TextView period,
      @NonNull TextView periods, @NonNull TextView rc1, @NonNull TextView rc2,
      @NonNull TextView score1, @NonNull TextView score2, @NonNull LinearLayout scoreBlock,
      @NonNull ImageView showBigTracker, @NonNull ImageView sportIcon, @NonNull ImageView srv1,
      @NonNull ImageView srv2, @NonNull TabLayout tabLayout, @NonNull TextView team1,
      @NonNull TextView team2, @NonNull RelativeLayout teams, @NonNull TextView time,
      @NonNull LinearLayout timeBlock, @NonNull TextView title, @NonNull LinearLayout topBar,
      @NonNull WebView tracker, @NonNull LinearLayout trackerBlock) {
    this.rootView = rootView;
    this.additionalScore1 = additionalScore1;
    this.additionalScore2 = additionalScore2;
    this.additionalScoreBlock = additionalScoreBlock;
    this.back = back;
    this.bigTracker = bigTracker;
    this.gameHeader = gameHeader;
    this.headerTitle = headerTitle;
    this.pager = pager;
    this.period = period;
    this.periods = periods;
    this.rc1 = rc1;
    this.rc2 = rc2;
    this.score1 = score1;
    this.score2 = score2;
    this.scoreBlock = scoreBlock;
    this.showBigTracker = showBigTracker;
    this.sportIcon = sportIcon;
    this.srv1 = srv1;
    this.srv2 = srv2;
    this.tabLayout = tabLayout;
    this.team1 = team1;
    this.team2 = team2;
    this.teams = teams;
    this.time = time;
    this.timeBlock = timeBlock;
    this.title = title;
    this.topBar = topBar;
    this.tracker = tracker;
    this.trackerBlock = trackerBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received. inflate has either attached it to the parent already or
    // left adding it to the caller.
    return rootView;
  }

  @NonNull
  public static GameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's own layout_ attributes from the
    // XML have no parent to be resolved against and the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent, while the explicit addView below does the attaching. Either way the call
    // returns the layout's own root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.game_fragment, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated game_fragment root. The lookups run from additional_score1 to
   * trackerBlock, so a layout lacking both pager and tracker is reported as missing pager, because
   * pager is checked first.
   */
  @NonNull
  public static GameFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.additional_score1;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // The declared variable type fixes its generic result, so a view of another class under this
      // id would fail with ClassCastException instead of reaching the null check.
      TextView additionalScore1 = ViewBindings.findChildViewById(rootView, id);
      if (additionalScore1 == null) {
        break missingId;
      }

      id = R.id.additional_score2;
      TextView additionalScore2 = ViewBindings.findChildViewById(rootView, id);
      if (additionalScore2 == null) {
        break missingId;
      }

      id = R.id.additional_score_block;
      LinearLayout additionalScoreBlock = ViewBindings.findChildViewById(rootView, id);
      if (additionalScoreBlock == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.big_tracker;
      WebView bigTracker = ViewBindings.findChildViewById(rootView, id);
      if (bigTracker == null) {
        break missingId;
      }

      id = R.id.gameHeader;
      ConstraintLayout gameHeader = ViewBindings.findChildViewById(rootView, id);
      if (gameHeader == null) {
        break missingId;
      }

      id = R.id.header_title;
      RelativeLayout headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.periods;
      TextView periods = ViewBindings.findChildViewById(rootView, id);
      if (periods == null) {
        break missingId;
      }

      id = R.id.rc1;
      TextView rc1 = ViewBindings.findChildViewById(rootView, id);
      if (rc1 == null) {
        break missingId;
      }

      id = R.id.rc2;
      TextView rc2 = ViewBindings.findChildViewById(rootView, id);
      if (rc2 == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.score_block;
      LinearLayout scoreBlock = ViewBindings.findChildViewById(rootView, id);
      if (scoreBlock == null) {
        break missingId;
      }

      id = R.id.showBigTracker;
      ImageView showBigTracker = ViewBindings.findChildViewById(rootView, id);
      if (showBigTracker == null) {
        break missingId;
      }

      id = R.id.sportIcon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.srv1;
      ImageView srv1 = ViewBindings.findChildViewById(rootView, id);
      if (srv1 == null) {
        break missingId;
      }

      id = R.id.srv2;
      ImageView srv2 = ViewBindings.findChildViewById(rootView, id);
      if (srv2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.team1;
      TextView team1 = ViewBindings.findChildViewById(rootView, id);
      if (team1 == null) {
        break missingId;
      }

      id = R.id.team2;
      TextView team2 = ViewBindings.findChildViewById(rootView, id);
      if (team2 == null) {
        break missingId;
      }

      id = R.id.teams;
      RelativeLayout teams = ViewBindings.findChildViewById(rootView, id);
      if (teams == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_block;
      LinearLayout timeBlock = ViewBindings.findChildViewById(rootView, id);
      if (timeBlock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tracker;
      WebView tracker = ViewBindings.findChildViewById(rootView, id);
      if (tracker == null) {
        break missingId;
      }

      id = R.id.trackerBlock;
      LinearLayout trackerBlock = ViewBindings.findChildViewById(rootView, id);
      if (trackerBlock == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned a view. The root must be a RelativeLayout,
      // matching getRoot's return type, or this cast throws ClassCastException.
      return new GameFragmentBinding((RelativeLayout) rootView, additionalScore1, additionalScore2,
          additionalScoreBlock, back, bigTracker, gameHeader, headerTitle, pager, period, periods,
          rc1, rc2, score1, score2, scoreBlock, showBigTracker, sportIcon, srv1, srv2, tabLayout,
          team1, team2, teams, time, timeBlock, title, topBar, tracker, trackerBlock);
    }
    // getResourceName gives package:type/entry, so a missing score1 throws "Missing required view
    // with ID: sk.calderen.starbet24:id/score1".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, inside bind, means no instance ever exists with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
