/*
 * Maps the results_fragment layout to a preloader and the container that hosts the results
 * screens. inflate inflates without attaching, attaches on request and calls bind. bind looks up
 * the preloader and then the container, and throws a NullPointerException naming the first id it
 * can't find.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

/**
 * Views of R.layout.results_fragment: the preloader and the host of the results graph.
 */
public final class ResultsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar preloader;

  @NonNull
  public final FragmentContainerView resultsNavHostFragment;

  private ResultsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar preloader,
      @NonNull FragmentContainerView resultsNavHostFragment) {
    this.rootView = rootView;
    this.preloader = preloader;
    this.resultsNavHostFragment = resultsNavHostFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's root. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.results_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The preloader is checked first, so if both views are missing, preloader is the id
      // reported.
      id = R.id.preloader;
      ProgressBar preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.results_nav_host_fragment;
      FragmentContainerView resultsNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (resultsNavHostFragment == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast fails.
      return new ResultsFragmentBinding((RelativeLayout) rootView, preloader,
          resultsNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
