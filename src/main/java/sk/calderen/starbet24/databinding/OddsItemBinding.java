/*
 * Binds the odds_item layout to a holder with seven typed child views plus its RelativeLayout
 * root. inflate creates the views and passes the root to bind. bind fetches arrow, bet_type,
 * bet_type2, main, tipsAndBetName, tipsLayout and topBetName in that order, and it constructs the
 * holder only when all seven exist. Compared with OddsGroupsItemBinding, it adds betType2 and
 * tipsAndBetName, and its main is a RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class OddsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView betType;

  /**
   * Found under R.id.bet_type2, separately from betType, which uses R.id.bet_type.
   */
  @NonNull
  public final TextView betType2;

  /**
   * Declared as RelativeLayout. If the layout's main view were of another class, the assignment in
   * bind would throw ClassCastException rather than produce null.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout tipsAndBetName;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final RelativeLayout topBetName;

  private OddsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView betType, @NonNull TextView betType2, @NonNull RelativeLayout main,
      @NonNull LinearLayout tipsAndBetName, @NonNull LinearLayout tipsLayout,
      @NonNull RelativeLayout topBetName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.betType = betType;
    this.betType2 = betType2;
    this.main = main;
    this.tipsAndBetName = tipsAndBetName;
    this.tipsLayout = tipsLayout;
    this.topBetName = topBetName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OddsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OddsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters, and attaching happens below through addView. This
    // keeps root pointing at the inflated layout, because attaching through the inflater would
    // return parent instead.
    View root = inflater.inflate(R.layout.odds_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OddsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bet_type;
      TextView betType = ViewBindings.findChildViewById(rootView, id);
      if (betType == null) {
        break missingId;
      }

      // If this lookup fails, bind stops here, and the later views main through topBetName are
      // never searched for.
      id = R.id.bet_type2;
      TextView betType2 = ViewBindings.findChildViewById(rootView, id);
      if (betType2 == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tipsAndBetName;
      LinearLayout tipsAndBetName = ViewBindings.findChildViewById(rootView, id);
      if (tipsAndBetName == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.topBetName;
      RelativeLayout topBetName = ViewBindings.findChildViewById(rootView, id);
      if (topBetName == null) {
        break missingId;
      }

      // The root is cast only once all seven children are found, and it throws ClassCastException
      // if the root is not a RelativeLayout.
      return new OddsItemBinding((RelativeLayout) rootView, arrow, betType, betType2, main,
          tipsAndBetName, tipsLayout, topBetName);
    }
    // The message names the resource for the id at which the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
