/*
 * Binds the betslip_header_item layout, rooted in a LinearLayout, to a typed object with final
 * references to its seven required children: an arrow image, a bank toggle button, period, team
 * and time texts, and the block around the time. inflate creates the root, adds it to the parent
 * only on request, and passes it to bind. bind looks the children up in a fixed order and stops at
 * the first one that is missing.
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
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class BetslipHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final AppCompatToggleButton bank;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView team1;

  @NonNull
  public final TextView team2;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeBlock;

  private BetslipHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull AppCompatToggleButton bank, @NonNull TextView period, @NonNull TextView team1,
      @NonNull TextView team2, @NonNull TextView time, @NonNull LinearLayout timeBlock) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bank = bank;
    this.period = period;
    this.team1 = team1;
    this.team2 = team2;
    this.time = time;
    this.timeBlock = timeBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent.
    View root = inflater.inflate(R.layout.betslip_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipHeaderItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // Lookups run in field order, so when several views are absent the error names the first one.
    // For example, if team1 and time are both missing, id stops at R.id.team1 and time is never
    // searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bank;
      AppCompatToggleButton bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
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

      // The root cast assumes the layout's top view is a LinearLayout. Any other view passed to
      // bind fails here with ClassCastException, not in the lookups above.
      return new BetslipHeaderItemBinding((LinearLayout) rootView, arrow, bank, period, team1,
          team2, time, timeBlock);
    }
    // getResourceName turns the stored int id into a readable name of the form package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
