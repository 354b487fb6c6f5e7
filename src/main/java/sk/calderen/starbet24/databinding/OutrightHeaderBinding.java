/*
 * Binds the outright_header layout, exposing its RelativeLayout root together with an arrow
 * ImageView and two TextViews, date and title. bind finds the three children by id in that order
 * and throws NullPointerException naming the first absent one. Both inflate overloads route
 * through bind.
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

public final class OutrightHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  private OutrightHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView date, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.date = date;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, which is the layout's root rather than any parent passed to
    // inflate.
    return rootView;
  }

  @NonNull
  public static OutrightHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutrightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the header root. The addView below
    // attaches it only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.outright_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutrightHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // arrow is checked first, so if all three children are missing, the message names arrow.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only when all three lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new OutrightHeaderBinding((RelativeLayout) rootView, arrow, date, title);
    }
    // Converts the stored id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
