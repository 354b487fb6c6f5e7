/*
 * Binds the result_game_item layout: inflate builds the view tree and hands its root to bind,
 * which looks up seven TextViews by id in a fixed order and, if all exist, wraps them with the
 * root in an immutable holder. A missing id stops the lookups at that point and raises a
 * NullPointerException naming it, so every public field is non-null once an instance exists.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class ResultGameItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTime;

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

  /**
   * All seven view parameters are TextViews, so swapping two in the call at the end of bind would
   * compile but bind the wrong widgets.
   */
  private ResultGameItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTime,
      @NonNull TextView score1, @NonNull TextView score2, @NonNull TextView scorePer1,
      @NonNull TextView scorePer2, @NonNull TextView team1, @NonNull TextView team2) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.score1 = score1;
    this.score2 = score2;
    this.scorePer1 = scorePer1;
    this.scorePer2 = scorePer2;
    this.team1 = team1;
    this.team2 = team2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the item root itself; the parent only supplies
    // layout params, and attaching happens below only when requested, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.result_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultGameItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run as date_time, score1, score2, scorePer1, scorePer2, team1, team2; the first null
    // breaks out of this block with id set to that view's id.
    missingId: {
      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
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

      // The root must be a RelativeLayout; this cast runs only after every lookup has passed.
      return new ResultGameItemBinding((RelativeLayout) rootView, dateTime, score1, score2,
          scorePer1, scorePer2, team1, team2);
    }
    // Example: a layout lacking team2 passes six lookups, then the message ends in
    // sk.calderen.starbet24:id/team2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
