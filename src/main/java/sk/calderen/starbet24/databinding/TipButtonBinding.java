/*
 * Binds a tip-button layout that is inflated straight into an existing parent. inflate adds the
 * layout's views under parent, then bind treats parent itself as the root and looks up six child
 * views by id. This class offers no detached inflate, so a parent is always required.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class TipButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final ImageView lockT;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView tipDecr;

  @NonNull
  public final ImageView tipIncr;

  @NonNull
  public final TextView tipLabel;

  private TipButtonBinding(@NonNull View rootView, @NonNull View bottomBorder,
      @NonNull ImageView lockT, @NonNull TextView tip, @NonNull ImageView tipDecr,
      @NonNull ImageView tipIncr, @NonNull TextView tipLabel) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.lockT = lockT;
    this.tip = tip;
    this.tipDecr = tipDecr;
    this.tipIncr = tipIncr;
    this.tipLabel = tipLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks at run time because the @NonNull annotation is not enforced. A null parent stops here
    // with the message parent instead of reaching the inflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is not kept.
    // bind then searches parent's children in order, including any views parent already held
    // before this call.
    inflater.inflate(R.layout.tip_button, parent);
    return bind(parent);
  }

  @NonNull
  public static TipButtonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.bottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.lockT;
      ImageView lockT = ViewBindings.findChildViewById(rootView, id);
      if (lockT == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip_decr;
      ImageView tipDecr = ViewBindings.findChildViewById(rootView, id);
      if (tipDecr == null) {
        break missingId;
      }

      id = R.id.tip_incr;
      ImageView tipIncr = ViewBindings.findChildViewById(rootView, id);
      if (tipIncr == null) {
        break missingId;
      }

      id = R.id.tipLabel;
      TextView tipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipLabel == null) {
        break missingId;
      }

      // rootView is whatever view bind was given, typed only as View, so no cast is needed. When
      // reached through inflate, getRoot returns the parent that was passed in.
      return new TipButtonBinding(rootView, bottomBorder, lockT, tip, tipDecr, tipIncr, tipLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
