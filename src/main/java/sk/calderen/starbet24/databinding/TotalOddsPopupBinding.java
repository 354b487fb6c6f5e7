/*
 * Binds the total-odds popup layout. Its root view doubles as the goToBetslip field, and two text
 * views for the odds title and value are looked up by id. inflate builds R.layout.total_odds_popup
 * and passes the root to bind, which throws naming the first absent id.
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

public final class TotalOddsPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout goToBetslip;

  @NonNull
  public final TextView oddsTitle;

  @NonNull
  public final TextView oddsValue;

  private TotalOddsPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout goToBetslip, @NonNull TextView oddsTitle,
      @NonNull TextView oddsValue) {
    this.rootView = rootView;
    this.goToBetslip = goToBetslip;
    this.oddsTitle = oddsTitle;
    this.oddsValue = oddsValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalOddsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalOddsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.total_odds_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalOddsPopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // The root itself becomes goToBetslip, taken by cast rather than looked up, since
      // findChildViewById searches only beneath rootView. goToBetslip and getRoot() therefore
      // return the same object. A root of another class throws ClassCastException before any
      // lookup.
      RelativeLayout goToBetslip = (RelativeLayout) rootView;

      id = R.id.oddsTitle;
      TextView oddsTitle = ViewBindings.findChildViewById(rootView, id);
      if (oddsTitle == null) {
        break missingId;
      }

      id = R.id.oddsValue;
      TextView oddsValue = ViewBindings.findChildViewById(rootView, id);
      if (oddsValue == null) {
        break missingId;
      }

      // The same root was already cast successfully above, so this second cast cannot fail once
      // the two lookups pass.
      return new TotalOddsPopupBinding((RelativeLayout) rootView, goToBetslip, oddsTitle,
          oddsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
