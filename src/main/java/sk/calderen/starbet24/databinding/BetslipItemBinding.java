/*
 * Binds the betslip_item layout, rooted in a RelativeLayout, to a typed object with its four
 * required children: name and value texts, a delete image and an inner RelativeLayout. The inflate
 * overloads build the root and hand it to bind. bind finds each child by id under the root and
 * throws NullPointerException naming the first one it cannot find.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class BetslipItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView betName;

  @NonNull
  public final TextView betValue;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RelativeLayout main;

  private BetslipItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView betName,
      @NonNull TextView betValue, @NonNull ImageView delete, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.betName = betName;
    this.betValue = betValue;
    this.delete = delete;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root joins parent only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.betslip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // Example: for a root where bet_name and bet_value exist but the delete image is gone, the
    // break leaves id = R.id.delete, so main is never searched.
    missingId: {
      id = R.id.bet_name;
      TextView betName = ViewBindings.findChildViewById(rootView, id);
      if (betName == null) {
        break missingId;
      }

      id = R.id.bet_value;
      TextView betValue = ViewBindings.findChildViewById(rootView, id);
      if (betValue == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // main comes from the lookup under the root, while the root itself is cast, so both must be
      // RelativeLayouts.
      return new BetslipItemBinding((RelativeLayout) rootView, betName, betValue, delete, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
