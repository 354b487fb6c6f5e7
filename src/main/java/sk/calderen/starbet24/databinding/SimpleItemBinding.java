/*
 * Binds a list-item layout rooted in a LinearLayout to five required children: two ImageViews, two
 * TextViews and a plain View held as footer. Both inflating and binding pass through bind. bind
 * checks each id in turn and throws a NullPointerException naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class SimpleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView count;

  /**
   * Typed only as View, so a widget of any class with this id satisfies the lookup, and callers
   * get no subclass-specific methods.
   */
  @NonNull
  public final View footer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private SimpleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView count, @NonNull View footer, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.back = back;
    this.count = count;
    this.footer = footer;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams. Attaching is done afterwards, so the returned binding
    // wraps the item root.
    View root = inflater.inflate(R.layout.simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run back, count, footer, icon, text. If count and text are both absent, the
      // exception names count and text is never checked.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another class surfaces as
      // ClassCastException only after every id has been found.
      return new SimpleItemBinding((LinearLayout) rootView, back, count, footer, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
