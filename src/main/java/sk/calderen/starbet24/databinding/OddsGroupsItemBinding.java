/*
 * Binds the odds_groups_item layout, whose root is a RelativeLayout. Callers either inflate the
 * layout through one of the inflate methods or pass an existing root to bind; both paths end in
 * bind. bind looks up arrow, bet_type, main, tipsLayout and topBetName and hands them to the
 * private constructor. A missing id ends bind with a NullPointerException that names it.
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

public final class OddsGroupsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView betType;

  /**
   * Typed as LinearLayout here, while the field of the same name in OddsItemBinding is a
   * RelativeLayout, so code that uses main must go through the matching binding class.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final RelativeLayout topBetName;

  private OddsGroupsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView betType, @NonNull LinearLayout main, @NonNull LinearLayout tipsLayout,
      @NonNull RelativeLayout topBetName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.betType = betType;
    this.main = main;
    this.tipsLayout = tipsLayout;
    this.topBetName = topBetName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OddsGroupsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OddsGroupsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.odds_groups_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OddsGroupsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The resource id uses an underscore while the field uses camel case, so renaming the view
      // in the layout requires changing R.id.bet_type on this line.
      id = R.id.bet_type;
      TextView betType = ViewBindings.findChildViewById(rootView, id);
      if (betType == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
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

      // The cast happens after all five lookups, and it throws ClassCastException if the root is
      // not a RelativeLayout.
      return new OddsGroupsItemBinding((RelativeLayout) rootView, arrow, betType, main, tipsLayout,
          topBetName);
    }
    // Reports the id of the first absent view in the order above, for example bet_type when both
    // bet_type and topBetName are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
