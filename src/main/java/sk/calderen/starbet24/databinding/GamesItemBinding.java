/*
 * Gives typed access to the views of the games_item layout, whose root must be a RelativeLayout.
 * Both inflate overloads finish by calling bind, and bind is the only path to the private
 * constructor. bind resolves every required child by id against the root and builds the binding
 * only when all of them are found, so a binding never holds a null field. Lookups happen once, so
 * the public final fields keep pointing at the views that were found at bind time for the life of
 * the object.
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
import sk.calderen.starbet24.ui.views.CheckableFrameLayout;

public final class GamesItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView betType;

  /**
   * Declared as a plain View, so bind only checks that a view with this id exists, not its class.
   */
  @NonNull
  public final View footer;

  @NonNull
  public final ImageView lockT1;

  @NonNull
  public final ImageView lockT2;

  @NonNull
  public final ImageView lockT3;

  /**
   * Typed RelativeLayout here, while GamesListItemBinding types the same R.id.main as
   * ConstraintLayout, so the type only holds for this layout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final CheckableFrameLayout tip1Button;

  @NonNull
  public final TextView tip1Label;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final CheckableFrameLayout tip2Button;

  @NonNull
  public final TextView tip2Label;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final CheckableFrameLayout tip3Button;

  @NonNull
  public final TextView tip3Label;

  @NonNull
  public final LinearLayout tipsBlock;

  private GamesItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView betType,
      @NonNull View footer, @NonNull ImageView lockT1, @NonNull ImageView lockT2,
      @NonNull ImageView lockT3, @NonNull RelativeLayout main, @NonNull TextView tip1,
      @NonNull CheckableFrameLayout tip1Button, @NonNull TextView tip1Label, @NonNull TextView tip2,
      @NonNull CheckableFrameLayout tip2Button, @NonNull TextView tip2Label, @NonNull TextView tip3,
      @NonNull CheckableFrameLayout tip3Button, @NonNull TextView tip3Label,
      @NonNull LinearLayout tipsBlock) {
    this.rootView = rootView;
    this.betType = betType;
    this.footer = footer;
    this.lockT1 = lockT1;
    this.lockT2 = lockT2;
    this.lockT3 = lockT3;
    this.main = main;
    this.tip1 = tip1;
    this.tip1Button = tip1Button;
    this.tip1Label = tip1Label;
    this.tip2 = tip2;
    this.tip2Button = tip2Button;
    this.tip2Label = tip2Label;
    this.tip3 = tip3;
    this.tip3Button = tip3Button;
    this.tip3Label = tip3Label;
    this.tipsBlock = tipsBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root gets no parent-derived LayoutParams and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the addView below is the only attaching step
    // and the root is added at most once; parent is still passed so the root gets matching
    // LayoutParams. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.games_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static GamesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every failed check breaks out of this block to the error path after it, and the block's only
    // normal exit is the return at its end. Checks run top to bottom and stop at the first miss,
    // so if both footer and tip2 are absent, only footer is reported.
    missingId: {
      id = R.id.bet_type;
      TextView betType = ViewBindings.findChildViewById(rootView, id);
      if (betType == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.lockT1;
      ImageView lockT1 = ViewBindings.findChildViewById(rootView, id);
      if (lockT1 == null) {
        break missingId;
      }

      id = R.id.lockT2;
      ImageView lockT2 = ViewBindings.findChildViewById(rootView, id);
      if (lockT2 == null) {
        break missingId;
      }

      id = R.id.lockT3;
      ImageView lockT3 = ViewBindings.findChildViewById(rootView, id);
      if (lockT3 == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip1Button;
      CheckableFrameLayout tip1Button = ViewBindings.findChildViewById(rootView, id);
      if (tip1Button == null) {
        break missingId;
      }

      id = R.id.tip1Label;
      TextView tip1Label = ViewBindings.findChildViewById(rootView, id);
      if (tip1Label == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip2Button;
      CheckableFrameLayout tip2Button = ViewBindings.findChildViewById(rootView, id);
      if (tip2Button == null) {
        break missingId;
      }

      id = R.id.tip2Label;
      TextView tip2Label = ViewBindings.findChildViewById(rootView, id);
      if (tip2Label == null) {
        break missingId;
      }

      id = R.id.tip3;
      TextView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.tip3Button;
      CheckableFrameLayout tip3Button = ViewBindings.findChildViewById(rootView, id);
      if (tip3Button == null) {
        break missingId;
      }

      id = R.id.tip3Label;
      TextView tip3Label = ViewBindings.findChildViewById(rootView, id);
      if (tip3Label == null) {
        break missingId;
      }

      id = R.id.tips_block;
      LinearLayout tipsBlock = ViewBindings.findChildViewById(rootView, id);
      if (tipsBlock == null) {
        break missingId;
      }

      // The cast happens only after every child has been found, so a root that is not a
      // RelativeLayout fails here with a ClassCastException instead of the missing-view error.
      return new GamesItemBinding((RelativeLayout) rootView, betType, footer, lockT1, lockT2,
          lockT3, main, tip1, tip1Button, tip1Label, tip2, tip2Button, tip2Label, tip3, tip3Button,
          tip3Label, tipsBlock);
    }
    // id still holds the lookup that failed, and getResourceName renders it as package:type/entry,
    // for example sk.calderen.starbet24:id/footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
