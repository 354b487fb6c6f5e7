/*
 * Binds the outright_item layout, whose RelativeLayout root is exposed twice: through getRoot and
 * through the public field item. bind takes item directly from the view it is given, then looks up
 * text, tip and tipButton, the last of which is of type CheckableFrameLayout. A missing child
 * makes bind throw NullPointerException with the child's resource name. A root that is not a
 * RelativeLayout fails the very first cast with ClassCastException.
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
import sk.calderen.starbet24.ui.views.CheckableFrameLayout;

public final class OutrightItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; no lookup is done for it.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tip;

  @NonNull
  public final CheckableFrameLayout tipButton;

  private OutrightItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout item,
      @NonNull TextView text, @NonNull TextView tip, @NonNull CheckableFrameLayout tipButton) {
    this.rootView = rootView;
    this.item = item;
    this.text = text;
    this.tip = tip;
    this.tipButton = tipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutrightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutrightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the item's own view, and it is added to
    // parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.outright_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutrightItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // This cast comes before any lookup, so a wrong root type fails here even if every child
      // exists. id is still unassigned at this point, which compiles because no break precedes the
      // first assignment below.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tipButton;
      // The lookup result is assigned to CheckableFrameLayout, so a view of another class under
      // this id throws ClassCastException rather than producing null.
      CheckableFrameLayout tipButton = ViewBindings.findChildViewById(rootView, id);
      if (tipButton == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through item, as a field, so both refer to one
      // view.
      return new OutrightItemBinding((RelativeLayout) rootView, item, text, tip, tipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
