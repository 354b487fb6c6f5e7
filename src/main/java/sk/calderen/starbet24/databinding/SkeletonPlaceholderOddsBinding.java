package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.calderen.starbet24.R;

/**
 * Binding for R.layout.skeleton_placeholder_odds. No child has a required ID, so only the root is
 * exposed.
 */
public final class SkeletonPlaceholderOddsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonPlaceholderOddsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonPlaceholderOddsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonPlaceholderOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_placeholder_odds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonPlaceholderOddsBinding bind(@NonNull View rootView) {
    // This is the only guard here. With no child lookups, a null root would otherwise pass the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new SkeletonPlaceholderOddsBinding((LinearLayout) rootView);
  }
}
