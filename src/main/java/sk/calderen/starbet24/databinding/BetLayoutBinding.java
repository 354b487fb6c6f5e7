/*
 * Looks up the two required child views of the bet_layout resource by id and keeps them in final
 * fields next to the root, so callers reach them without repeated lookups. inflate puts the
 * layout's views straight into the given parent and then binds that same parent, so here the root
 * is the parent group itself.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class BetLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView betName;

  @NonNull
  public final LinearLayout tipsLayout;

  private BetLayoutBinding(@NonNull View rootView, @NonNull TextView betName,
      @NonNull LinearLayout tipsLayout) {
    this.rootView = rootView;
    this.betName = betName;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are inflated into it and then searched for under it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bet_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BetLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // Each lookup stores its id before testing the result, so a break leaves id naming the missing
    // view. Reaching the return means both views were found.
    missingId: {
      id = R.id.bet_name;
      TextView betName = ViewBindings.findChildViewById(rootView, id);
      if (betName == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      return new BetLayoutBinding(rootView, betName, tipsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
