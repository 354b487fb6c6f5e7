/*
 * Binds the outrights_fragment layout: a FrameLayout root holding one FragmentContainerView, which
 * is found under R.id._results_nav_host_fragment and exposed as ResultsNavHostFragment. inflate
 * passes the new root to bind, and bind throws NullPointerException with the id's resource name
 * when that view is absent.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class OutrightsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name differs from the id name, so code that looks the view up itself must use
   * R.id._results_nav_host_fragment.
   */
  @NonNull
  public final FragmentContainerView ResultsNavHostFragment;

  private OutrightsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView ResultsNavHostFragment) {
    this.rootView = rootView;
    this.ResultsNavHostFragment = ResultsNavHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutrightsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutrightsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here, and attaching is done below only on request,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.outrights_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutrightsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block with a single lookup. Breaking out of it leaves id set to the container's id
    // for the message below.
    missingId: {
      id = R.id._results_nav_host_fragment;
      FragmentContainerView _results_nav_host_fragment = ViewBindings.findChildViewById(rootView, id);
      if (_results_nav_host_fragment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even when the container was
      // found.
      return new OutrightsFragmentBinding((FrameLayout) rootView, _results_nav_host_fragment);
    }
    // The resource name of the container's id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
