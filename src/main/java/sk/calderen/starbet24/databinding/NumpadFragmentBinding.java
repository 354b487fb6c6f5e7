/*
 * Holds typed references to the views of the numpad_fragment layout, so callers can use them
 * without doing their own lookups. A caller gets an instance from one of the inflate methods,
 * which inflate the layout and hand its root to bind, or calls bind directly on a view it already
 * has. bind looks up 24 child views by id in a fixed order and passes them to the private
 * constructor, which stores them in final public fields. It throws as soon as one id cannot be
 * found, so an instance exists only when every field is non-null.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.calderen.starbet24.R;

public final class NumpadFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * FrameLayout, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds a descendant of rootView found under the R.id entry listed for
   * it in bind. The declared type must match the view's class in the layout, because the generic
   * lookup result is assigned to that type without a check.
   */
  @NonNull
  public final TextView b0;

  @NonNull
  public final TextView b1;

  @NonNull
  public final MaterialButton b100e;

  @NonNull
  public final MaterialButton b10e;

  @NonNull
  public final TextView b2;

  @NonNull
  public final MaterialButton b20e;

  @NonNull
  public final TextView b3;

  @NonNull
  public final TextView b4;

  @NonNull
  public final TextView b5;

  @NonNull
  public final MaterialButton b50e;

  @NonNull
  public final TextView b6;

  @NonNull
  public final TextView b7;

  @NonNull
  public final TextView b8;

  @NonNull
  public final TextView b9;

  @NonNull
  public final ImageView bDel;

  @NonNull
  public final TextView bPeriod;

  @NonNull
  public final MaterialButton bSave;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final LinearLayout fixedStakes;

  @NonNull
  public final LinearLayout grid1;

  @NonNull
  public final LinearLayout grid2;

  @NonNull
  public final LinearLayout grid3;

  @NonNull
  public final TextView minStakeValue;

  @NonNull
  public final TextView stakeValue;

  private NumpadFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView b0,
      @NonNull TextView b1, @NonNull MaterialButton b100e, @NonNull MaterialButton b10e,
      @NonNull TextView b2, @NonNull MaterialButton b20e, @NonNull TextView b3,
      @NonNull TextView b4, @NonNull TextView b5, @NonNull MaterialButton b50e,
      @NonNull TextView b6, @NonNull TextView b7, @NonNull TextView b8, @NonNull TextView b9,
      @NonNull ImageView bDel, @NonNull TextView bPeriod, @NonNull MaterialButton bSave,
      @NonNull MaterialButton cancel, @NonNull LinearLayout fixedStakes,
      @NonNull LinearLayout grid1, @NonNull LinearLayout grid2, @NonNull LinearLayout grid3,
      @NonNull TextView minStakeValue, @NonNull TextView stakeValue) {
    this.rootView = rootView;
    this.b0 = b0;
    this.b1 = b1;
    this.b100e = b100e;
    this.b10e = b10e;
    this.b2 = b2;
    this.b20e = b20e;
    this.b3 = b3;
    this.b4 = b4;
    this.b5 = b5;
    this.b50e = b50e;
    this.b6 = b6;
    this.b7 = b7;
    this.b8 = b8;
    this.b9 = b9;
    this.bDel = bDel;
    this.bPeriod = bPeriod;
    this.bSave = bSave;
    this.cancel = cancel;
    this.fixedStakes = fixedStakes;
    this.grid1 = grid1;
    this.grid2 = grid2;
    this.grid3 = grid3;
    this.minStakeValue = minStakeValue;
    this.stakeValue = stakeValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view that was passed to bind. It is the layout's own root, never the parent
    // given to inflate.
    return rootView;
  }

  @NonNull
  public static NumpadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no container
    // to be resolved against and the root is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumpadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted. parent still supplies layout
    // parameters for the root, and with false the inflater returns the layout root itself rather
    // than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.numpad_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumpadFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Ids are checked in the order written here, and the first absent one ends the search. For
      // example, if both b1 and bSave are missing, the exception names b1.
      id = R.id.b0;
      TextView b0 = ViewBindings.findChildViewById(rootView, id);
      if (b0 == null) {
        break missingId;
      }

      id = R.id.b1;
      TextView b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b100e;
      MaterialButton b100e = ViewBindings.findChildViewById(rootView, id);
      if (b100e == null) {
        break missingId;
      }

      id = R.id.b10e;
      MaterialButton b10e = ViewBindings.findChildViewById(rootView, id);
      if (b10e == null) {
        break missingId;
      }

      id = R.id.b2;
      TextView b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.b20e;
      MaterialButton b20e = ViewBindings.findChildViewById(rootView, id);
      if (b20e == null) {
        break missingId;
      }

      id = R.id.b3;
      TextView b3 = ViewBindings.findChildViewById(rootView, id);
      if (b3 == null) {
        break missingId;
      }

      id = R.id.b4;
      TextView b4 = ViewBindings.findChildViewById(rootView, id);
      if (b4 == null) {
        break missingId;
      }

      id = R.id.b5;
      TextView b5 = ViewBindings.findChildViewById(rootView, id);
      if (b5 == null) {
        break missingId;
      }

      id = R.id.b50e;
      MaterialButton b50e = ViewBindings.findChildViewById(rootView, id);
      if (b50e == null) {
        break missingId;
      }

      id = R.id.b6;
      TextView b6 = ViewBindings.findChildViewById(rootView, id);
      if (b6 == null) {
        break missingId;
      }

      id = R.id.b7;
      TextView b7 = ViewBindings.findChildViewById(rootView, id);
      if (b7 == null) {
        break missingId;
      }

      id = R.id.b8;
      TextView b8 = ViewBindings.findChildViewById(rootView, id);
      if (b8 == null) {
        break missingId;
      }

      id = R.id.b9;
      TextView b9 = ViewBindings.findChildViewById(rootView, id);
      if (b9 == null) {
        break missingId;
      }

      id = R.id.bDel;
      ImageView bDel = ViewBindings.findChildViewById(rootView, id);
      if (bDel == null) {
        break missingId;
      }

      id = R.id.bPeriod;
      TextView bPeriod = ViewBindings.findChildViewById(rootView, id);
      if (bPeriod == null) {
        break missingId;
      }

      id = R.id.bSave;
      MaterialButton bSave = ViewBindings.findChildViewById(rootView, id);
      if (bSave == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fixedStakes;
      LinearLayout fixedStakes = ViewBindings.findChildViewById(rootView, id);
      if (fixedStakes == null) {
        break missingId;
      }

      id = R.id.grid1;
      LinearLayout grid1 = ViewBindings.findChildViewById(rootView, id);
      if (grid1 == null) {
        break missingId;
      }

      id = R.id.grid2;
      LinearLayout grid2 = ViewBindings.findChildViewById(rootView, id);
      if (grid2 == null) {
        break missingId;
      }

      id = R.id.grid3;
      LinearLayout grid3 = ViewBindings.findChildViewById(rootView, id);
      if (grid3 == null) {
        break missingId;
      }

      id = R.id.minStakeValue;
      TextView minStakeValue = ViewBindings.findChildViewById(rootView, id);
      if (minStakeValue == null) {
        break missingId;
      }

      id = R.id.stakeValue;
      TextView stakeValue = ViewBindings.findChildViewById(rootView, id);
      if (stakeValue == null) {
        break missingId;
      }

      // The cast to FrameLayout is done only after every child was found, and it throws
      // ClassCastException if the root is of another type.
      return new NumpadFragmentBinding((FrameLayout) rootView, b0, b1, b100e, b10e, b2, b20e, b3,
          b4, b5, b50e, b6, b7, b8, b9, bDel, bPeriod, bSave, cancel, fixedStakes, grid1, grid2,
          grid3, minStakeValue, stakeValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Ending with an exception means a caller never receives a binding with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
