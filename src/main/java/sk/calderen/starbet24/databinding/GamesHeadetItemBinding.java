/*
 * Gives typed access to the views of the games_headet_item layout, a LinearLayout root with 20
 * descendant views read by id. inflate creates the layout, optionally adds it to a parent and
 * hands the root to bind. bind resolves the ids in a fixed order and either throws a
 * NullPointerException naming the first absent view or builds an instance holding all of them.
 * Most fields are TextViews, and only leagueView is a RelativeLayout. The instance keeps the
 * references in final fields and changes nothing in the views.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

/**
 * Field names follow the ids with underscores turned into camel case, so date_time becomes
 * dateTime and league_view becomes leagueView, while ids already in camel case such as scorePer1
 * keep their spelling.
 */
public final class GamesHeadetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView dayDate;

  @NonNull
  public final TextView gameId;

  @NonNull
  public final TextView league;

  @NonNull
  public final RelativeLayout leagueView;

  @NonNull
  public final TextView live;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView more;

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
  public final TextView scorePer1;

  @NonNull
  public final TextView scorePer2;

  @NonNull
  public final TextView team1;

  @NonNull
  public final TextView team2;

  @NonNull
  public final TextView yc1;

  @NonNull
  public final TextView yc2;

  /**
   * Private and called only from bind after every lookup returned a view, so all public fields are
   * non-null. Its parameter order must match the argument list in bind, since almost every
   * parameter is a TextView and a swap would still compile.
   */
  private GamesHeadetItemBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView dateTime, @NonNull TextView dayDate, @NonNull TextView gameId,
      @NonNull TextView league, @NonNull RelativeLayout leagueView, @NonNull TextView live,
      @NonNull TextView minute, @NonNull TextView more, @NonNull TextView periods, @NonNull TextView rc1,
      @NonNull TextView rc2, @NonNull TextView score1, @NonNull TextView score2,
      @NonNull TextView scorePer1, @NonNull TextView scorePer2, @NonNull TextView team1,
      @NonNull TextView team2, @NonNull TextView yc1, @NonNull TextView yc2) {
    this.rootView = rootView;
    this.count = count;
    this.dateTime = dateTime;
    this.dayDate = dayDate;
    this.gameId = gameId;
    this.league = league;
    this.leagueView = leagueView;
    this.live = live;
    this.minute = minute;
    this.more = more;
    this.periods = periods;
    this.rc1 = rc1;
    this.rc2 = rc2;
    this.score1 = score1;
    this.score2 = score2;
    this.scorePer1 = scorePer1;
    this.scorePer2 = scorePer2;
    this.team1 = team1;
    this.team2 = team2;
    this.yc1 = yc1;
    this.yc2 = yc2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root bind received, which bind has already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static GamesHeadetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where getRoot() is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamesHeadetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // attachToRoot stays false so the call returns the layout's own root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.games_headet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks 20 ids from count to yc2. A layout missing both minute and yc1, for example, is
   * reported as missing minute, because minute is checked first.
   */
  @NonNull
  public static GamesHeadetItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.count;
      // findChildViewById returns null when no view below rootView has the id. A view of another
      // class under that id would instead fail the implicit cast to TextView with a
      // ClassCastException.
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.day_date;
      TextView dayDate = ViewBindings.findChildViewById(rootView, id);
      if (dayDate == null) {
        break missingId;
      }

      id = R.id.game_id;
      TextView gameId = ViewBindings.findChildViewById(rootView, id);
      if (gameId == null) {
        break missingId;
      }

      id = R.id.league;
      TextView league = ViewBindings.findChildViewById(rootView, id);
      if (league == null) {
        break missingId;
      }

      id = R.id.league_view;
      RelativeLayout leagueView = ViewBindings.findChildViewById(rootView, id);
      if (leagueView == null) {
        break missingId;
      }

      id = R.id.live;
      TextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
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

      id = R.id.scorePer1;
      TextView scorePer1 = ViewBindings.findChildViewById(rootView, id);
      if (scorePer1 == null) {
        break missingId;
      }

      id = R.id.scorePer2;
      TextView scorePer2 = ViewBindings.findChildViewById(rootView, id);
      if (scorePer2 == null) {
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

      id = R.id.yc1;
      TextView yc1 = ViewBindings.findChildViewById(rootView, id);
      if (yc1 == null) {
        break missingId;
      }

      id = R.id.yc2;
      TextView yc2 = ViewBindings.findChildViewById(rootView, id);
      if (yc2 == null) {
        break missingId;
      }

      // Only reached when all 20 lookups found a view. rootView must be a LinearLayout here or the
      // cast throws ClassCastException.
      return new GamesHeadetItemBinding((LinearLayout) rootView, count, dateTime, dayDate, gameId,
          league, leagueView, live, minute, more, periods, rc1, rc2, score1, score2, scorePer1,
          scorePer2, team1, team2, yc1, yc2);
    }
    // A missing yc2, for example, is reported as "Missing required view with ID:
    // sk.calderen.starbet24:id/yc2".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing during bind keeps any partly filled binding from ever reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
