/*
 * Binds the games_list_item layout, whose root is a LinearLayout, to typed public fields for its
 * many child views, including three parallel tip slots. Both inflate overloads inflate the layout
 * and pass the root to bind. bind resolves every child id in a fixed order and calls the private
 * constructor only if all of them are present; otherwise it throws a NullPointerException naming
 * the first missing id. The binding stores view references and nothing else. Several ids, such as
 * main, lockT1 to lockT3 and the tip ids, are also bound by GamesItemBinding, which may give them
 * different view types.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;
import sk.calderen.starbet24.ui.views.CheckableFrameLayout;

public final class GamesListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the passed root to this type only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalScore1;

  @NonNull
  public final TextView additionalScore2;

  @NonNull
  public final LinearLayout additionalScoreBlock;

  @NonNull
  public final TextView betNow;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextView league;

  /**
   * Typed ConstraintLayout; the lookup in bind is generic, so the cast happens when the local is
   * assigned, and a layout whose league_view has another class throws ClassCastException there
   * rather than returning null.
   */
  @NonNull
  public final ConstraintLayout leagueView;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView lockT1;

  @NonNull
  public final ImageView lockT2;

  @NonNull
  public final ImageView lockT3;

  /**
   * Typed ConstraintLayout, while GamesItemBinding types the same R.id.main as RelativeLayout, so
   * each binding's type only holds for its own layout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView overUnder;

  /**
   * Declared as a plain View, unlike overUnder, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View overUnderLabel;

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
  public final LinearLayout specialBlock;

  /**
   * srv1 and srv2 are plain Views; bind checks only that they exist, not their class.
   */
  @NonNull
  public final View srv1;

  @NonNull
  public final View srv2;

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

  /**
   * Each of the three tip slots has the same five views, looked up in bind in this order: value
   * text, CheckableFrameLayout button, decrement image, increment image and label. Code that
   * handles one slot can be repeated for the others by swapping the index.
   */
  @NonNull
  public final TextView tip1;

  @NonNull
  public final CheckableFrameLayout tip1Button;

  @NonNull
  public final ImageView tip1Decr;

  @NonNull
  public final ImageView tip1Incr;

  @NonNull
  public final TextView tip1Label;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final CheckableFrameLayout tip2Button;

  @NonNull
  public final ImageView tip2Decr;

  @NonNull
  public final ImageView tip2Incr;

  @NonNull
  public final TextView tip2Label;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final CheckableFrameLayout tip3Button;

  @NonNull
  public final ImageView tip3Decr;

  @NonNull
  public final ImageView tip3Incr;

  @NonNull
  public final TextView tip3Label;

  @NonNull
  public final LinearLayout tipsBlock;

  @NonNull
  public final LinearLayout tipsNames;

  private GamesListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView additionalScore1,
      @NonNull TextView additionalScore2, @NonNull LinearLayout additionalScoreBlock,
      @NonNull TextView betNow, @NonNull ImageView dot, @NonNull TextView league,
      @NonNull ConstraintLayout leagueView, @NonNull ImageView lock, @NonNull ImageView lockT1,
      @NonNull ImageView lockT2, @NonNull ImageView lockT3, @NonNull ConstraintLayout main,
      @NonNull TextView more, @NonNull TextView overUnder, @NonNull View overUnderLabel,
      @NonNull TextView period, @NonNull TextView periods, @NonNull TextView rc1,
      @NonNull TextView rc2, @NonNull TextView score1, @NonNull TextView score2,
      @NonNull LinearLayout scoreBlock, @NonNull LinearLayout specialBlock, @NonNull View srv1,
      @NonNull View srv2, @NonNull TextView team1, @NonNull TextView team2,
      @NonNull RelativeLayout teams, @NonNull TextView time, @NonNull LinearLayout timeBlock,
      @NonNull TextView tip1, @NonNull CheckableFrameLayout tip1Button, @NonNull ImageView tip1Decr,
      @NonNull ImageView tip1Incr, @NonNull TextView tip1Label, @NonNull TextView tip2,
      @NonNull CheckableFrameLayout tip2Button, @NonNull ImageView tip2Decr,
      @NonNull ImageView tip2Incr, @NonNull TextView tip2Label, @NonNull TextView tip3,
      @NonNull CheckableFrameLayout tip3Button, @NonNull ImageView tip3Decr,
      @NonNull ImageView tip3Incr, @NonNull TextView tip3Label, @NonNull LinearLayout tipsBlock,
      @NonNull LinearLayout tipsNames) {
    this.rootView = rootView;
    this.additionalScore1 = additionalScore1;
    this.additionalScore2 = additionalScore2;
    this.additionalScoreBlock = additionalScoreBlock;
    this.betNow = betNow;
    this.dot = dot;
    this.league = league;
    this.leagueView = leagueView;
    this.lock = lock;
    this.lockT1 = lockT1;
    this.lockT2 = lockT2;
    this.lockT3 = lockT3;
    this.main = main;
    this.more = more;
    this.overUnder = overUnder;
    this.overUnderLabel = overUnderLabel;
    this.period = period;
    this.periods = periods;
    this.rc1 = rc1;
    this.rc2 = rc2;
    this.score1 = score1;
    this.score2 = score2;
    this.scoreBlock = scoreBlock;
    this.specialBlock = specialBlock;
    this.srv1 = srv1;
    this.srv2 = srv2;
    this.team1 = team1;
    this.team2 = team2;
    this.teams = teams;
    this.time = time;
    this.timeBlock = timeBlock;
    this.tip1 = tip1;
    this.tip1Button = tip1Button;
    this.tip1Decr = tip1Decr;
    this.tip1Incr = tip1Incr;
    this.tip1Label = tip1Label;
    this.tip2 = tip2;
    this.tip2Button = tip2Button;
    this.tip2Decr = tip2Decr;
    this.tip2Incr = tip2Incr;
    this.tip2Label = tip2Label;
    this.tip3 = tip3;
    this.tip3Button = tip3Button;
    this.tip3Decr = tip3Decr;
    this.tip3Incr = tip3Incr;
    this.tip3Label = tip3Label;
    this.tipsBlock = tipsBlock;
    this.tipsNames = tipsNames;
  }

  /**
   * Returns the same object bind received, already typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent LayoutParams, and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the addView below is the only attaching step;
    // passing parent still lets the root receive LayoutParams that suit it. A true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.games_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already added to parent
    // and no binding returned.
    return bind(root);
  }

  @NonNull
  public static GamesListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: every null check breaks to the error path after it, and the only normal exit
    // is the return at its end. Checks run top to bottom, so with both league and tip3 missing,
    // the exception names league, the earlier one.
    missingId: {
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null for a root that is not a ViewGroup. With such a root, this first check
      // already fails and the error names additional_score1.
      id = R.id.additional_score1;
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

      id = R.id.betNow;
      TextView betNow = ViewBindings.findChildViewById(rootView, id);
      if (betNow == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.league;
      TextView league = ViewBindings.findChildViewById(rootView, id);
      if (league == null) {
        break missingId;
      }

      id = R.id.league_view;
      ConstraintLayout leagueView = ViewBindings.findChildViewById(rootView, id);
      if (leagueView == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      // lockT1 to lockT3 use the same ids as GamesItemBinding. Each lookup is limited to this
      // root's subtree, so the same id in another inflated item does not interfere.
      id = R.id.lockT1;
      ImageView lockT1 = ViewBindings.findChildViewById(rootView, id);
      if (lockT1 == null) {
        break missingId;
      }

      id = R.id.lockT2;
      ImageView lockT2 = ViewBindings.findChildViewById(rootView, id);
      if (lockT2 == null) {
        break missingId;
      }

      id = R.id.lockT3;
      ImageView lockT3 = ViewBindings.findChildViewById(rootView, id);
      if (lockT3 == null) {
        break missingId;
      }

      id = R.id.main;
      // Another cast site: if main in this layout is not a ConstraintLayout, a ClassCastException
      // is thrown here even though a view with the id exists.
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.overUnder;
      TextView overUnder = ViewBindings.findChildViewById(rootView, id);
      if (overUnder == null) {
        break missingId;
      }

      id = R.id.overUnderLabel;
      // Only a View is required, so any widget class under this id satisfies the check.
      View overUnderLabel = ViewBindings.findChildViewById(rootView, id);
      if (overUnderLabel == null) {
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

      id = R.id.special_block;
      LinearLayout specialBlock = ViewBindings.findChildViewById(rootView, id);
      if (specialBlock == null) {
        break missingId;
      }

      id = R.id.srv1;
      // As with srv2 below, any View class passes; only a null result stops binding.
      View srv1 = ViewBindings.findChildViewById(rootView, id);
      if (srv1 == null) {
        break missingId;
      }

      id = R.id.srv2;
      View srv2 = ViewBindings.findChildViewById(rootView, id);
      if (srv2 == null) {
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

      // The tip slots are checked one after another, so a layout missing all of tip2's views
      // reports tip2, the first of that slot's ids.
      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip1Button;
      CheckableFrameLayout tip1Button = ViewBindings.findChildViewById(rootView, id);
      if (tip1Button == null) {
        break missingId;
      }

      // The resource name is tip1_decr while the field is tip1Decr; the exception reports the
      // resource form, so search the layout for that spelling.
      id = R.id.tip1_decr;
      ImageView tip1Decr = ViewBindings.findChildViewById(rootView, id);
      if (tip1Decr == null) {
        break missingId;
      }

      id = R.id.tip1_incr;
      ImageView tip1Incr = ViewBindings.findChildViewById(rootView, id);
      if (tip1Incr == null) {
        break missingId;
      }

      id = R.id.tip1Label;
      TextView tip1Label = ViewBindings.findChildViewById(rootView, id);
      if (tip1Label == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip2Button;
      CheckableFrameLayout tip2Button = ViewBindings.findChildViewById(rootView, id);
      if (tip2Button == null) {
        break missingId;
      }

      id = R.id.tip2_decr;
      ImageView tip2Decr = ViewBindings.findChildViewById(rootView, id);
      if (tip2Decr == null) {
        break missingId;
      }

      id = R.id.tip2_incr;
      ImageView tip2Incr = ViewBindings.findChildViewById(rootView, id);
      if (tip2Incr == null) {
        break missingId;
      }

      id = R.id.tip2Label;
      TextView tip2Label = ViewBindings.findChildViewById(rootView, id);
      if (tip2Label == null) {
        break missingId;
      }

      id = R.id.tip3;
      TextView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.tip3Button;
      CheckableFrameLayout tip3Button = ViewBindings.findChildViewById(rootView, id);
      if (tip3Button == null) {
        break missingId;
      }

      id = R.id.tip3_decr;
      ImageView tip3Decr = ViewBindings.findChildViewById(rootView, id);
      if (tip3Decr == null) {
        break missingId;
      }

      id = R.id.tip3_incr;
      ImageView tip3Incr = ViewBindings.findChildViewById(rootView, id);
      if (tip3Incr == null) {
        break missingId;
      }

      id = R.id.tip3Label;
      TextView tip3Label = ViewBindings.findChildViewById(rootView, id);
      if (tip3Label == null) {
        break missingId;
      }

      id = R.id.tips_block;
      LinearLayout tipsBlock = ViewBindings.findChildViewById(rootView, id);
      if (tipsBlock == null) {
        break missingId;
      }

      // The last required child; passing this check is what lets control reach the return below.
      id = R.id.tips_names;
      LinearLayout tipsNames = ViewBindings.findChildViewById(rootView, id);
      if (tipsNames == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new GamesListItemBinding((LinearLayout) rootView, additionalScore1, additionalScore2,
          additionalScoreBlock, betNow, dot, league, leagueView, lock, lockT1, lockT2, lockT3, main,
          more, overUnder, overUnderLabel, period, periods, rc1, rc2, score1, score2, scoreBlock,
          specialBlock, srv1, srv2, team1, team2, teams, time, timeBlock, tip1, tip1Button,
          tip1Decr, tip1Incr, tip1Label, tip2, tip2Button, tip2Decr, tip2Incr, tip2Label, tip3,
          tip3Button, tip3Decr, tip3Incr, tip3Label, tipsBlock, tipsNames);
    }
    // id is still the one whose lookup failed, and getResourceName renders it as
    // package:type/entry, for example sk.calderen.starbet24:id/tips_names when tips_names was the
    // first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
