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
 * Root-only binding for R.layout.skeleton_placeholder_table. Callers reach any children through
 * getRoot().
 */
public final class SkeletonPlaceholderTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonPlaceholderTableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonPlaceholderTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonPlaceholderTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. The inflater never attaches; addView below does so when
    // requested.
    View root = inflater.inflate(R.layout.skeleton_placeholder_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonPlaceholderTableBinding bind(@NonNull View rootView) {
    // Null is rejected here because the cast below accepts null without complaint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SkeletonPlaceholderTableBinding((LinearLayout) rootView);
  }
}
