/*
 * Binds the bet item layout: a FrameLayout root that also serves as mainView, plus one required
 * name TextView. inflate loads the layout and passes it to bind. bind fails with a
 * NullPointerException naming the id when the name view cannot be found.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class BetItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final TextView name;

  private BetItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainView,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent set to false and attaches afterwards; a null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.bet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetItemBinding bind(@NonNull View rootView) {
    // mainView is the root itself, cast to FrameLayout, so this cast throws ClassCastException for
    // any other top view type.
    FrameLayout mainView = (FrameLayout) rootView;

    int id = R.id.name;
    TextView name = ViewBindings.findChildViewById(rootView, id);
    // name is the only child looked up, so it is the only view that can be reported missing.
    if (name == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // mainView and getRoot refer to the same FrameLayout.
    return new BetItemBinding((FrameLayout) rootView, mainView, name);
  }
}
