/*
 * Maps the four views of one news_featured_item card to final fields. inflate inflates the card
 * without attaching it, adds it to the parent only when asked, and passes the root to bind. bind
 * looks up category, image, title and updated in that order and throws a NullPointerException
 * naming the first id it can't find.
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

/**
 * One card of the featured articles list, R.layout.news_featured_item.
 */
public final class NewsFeaturedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updated;

  private NewsFeaturedItemBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull ImageView image, @NonNull TextView title, @NonNull TextView updated) {
    this.rootView = rootView;
    this.category = category;
    this.image = image;
    this.title = title;
    this.updated = updated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFeaturedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFeaturedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the card's root. The parent still supplies layout params,
    // and attachToParent true requires that parent to be non-null.
    View root = inflater.inflate(R.layout.news_featured_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFeaturedItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return. id then holds the
    // missing view's id.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updated;
      TextView updated = ViewBindings.findChildViewById(rootView, id);
      if (updated == null) {
        break missingId;
      }

      // The card's root must be a LinearLayout or the cast fails.
      return new NewsFeaturedItemBinding((LinearLayout) rootView, category, image, title, updated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
