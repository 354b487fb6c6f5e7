/*
 * Holds typed references to the ten child views of one league_table_item row, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and callers can also pass an already inflated
 * row straight to bind. bind looks up every child by ID and builds the object only when all
 * lookups succeed, so a binding never holds a null view. Every field is final, so the references
 * stay fixed for the object's life.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class LeagueTableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView decr;

  @NonNull
  public final TextView games;

  @NonNull
  public final TextView goals;

  @NonNull
  public final ImageView incr;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView totalD;

  @NonNull
  public final TextView totalL;

  @NonNull
  public final TextView totalW;

  private LeagueTableItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView decr,
      @NonNull TextView games, @NonNull TextView goals, @NonNull ImageView incr,
      @NonNull TextView points, @NonNull TextView rank, @NonNull TextView teamName,
      @NonNull TextView totalD, @NonNull TextView totalL, @NonNull TextView totalW) {
    this.rootView = rootView;
    this.decr = decr;
    this.games = games;
    this.goals = goals;
    this.incr = incr;
    this.points = points;
    this.rank = rank;
    this.teamName = teamName;
    this.totalD = totalD;
    this.totalL = totalL;
    this.totalW = totalW;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeagueTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the row is returned free-standing; layout_* attributes on
    // its root are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand below, because LayoutInflater returns
    // the parent, not the row, when asked to attach; bind must receive the row itself.
    View root = inflater.inflate(R.layout.league_table_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueTableItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null leaves the labeled block with id still
    // holding that view's ID. If both games and rank are absent, the error names games, because it
    // is checked first.
    missingId: {
      id = R.id.decr;
      ImageView decr = ViewBindings.findChildViewById(rootView, id);
      if (decr == null) {
        break missingId;
      }

      id = R.id.games;
      TextView games = ViewBindings.findChildViewById(rootView, id);
      if (games == null) {
        break missingId;
      }

      id = R.id.goals;
      TextView goals = ViewBindings.findChildViewById(rootView, id);
      if (goals == null) {
        break missingId;
      }

      id = R.id.incr;
      ImageView incr = ViewBindings.findChildViewById(rootView, id);
      if (incr == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.total_d;
      TextView totalD = ViewBindings.findChildViewById(rootView, id);
      if (totalD == null) {
        break missingId;
      }

      id = R.id.total_l;
      TextView totalL = ViewBindings.findChildViewById(rootView, id);
      if (totalL == null) {
        break missingId;
      }

      id = R.id.total_w;
      TextView totalW = ViewBindings.findChildViewById(rootView, id);
      if (totalW == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout; none
      // of the lookups above check the root's type.
      return new LeagueTableItemBinding((LinearLayout) rootView, decr, games, goals, incr, points,
          rank, teamName, totalD, totalL, totalW);
    }
    // Worked case: if the goals lookup fails, id is R.id.goals, and getResourceName turns it into
    // a name of the form package:id/goals, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
