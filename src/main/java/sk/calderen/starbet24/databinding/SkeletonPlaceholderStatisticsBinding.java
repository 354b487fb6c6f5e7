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
 * Wraps R.layout.skeleton_placeholder_statistics by its root alone. No child views are looked up
 * or exposed.
 */
public final class SkeletonPlaceholderStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonPlaceholderStatisticsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonPlaceholderStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonPlaceholderStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_placeholder_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonPlaceholderStatisticsBinding bind(@NonNull View rootView) {
    // Explicit null check, since casting null to LinearLayout would not throw on its own.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a LinearLayout.
    return new SkeletonPlaceholderStatisticsBinding((LinearLayout) rootView);
  }
}
