/*
 * Binds the betslip_fragment layout to a typed object holding its root, which must be a
 * RelativeLayout, and one required child, a FragmentContainerView. Both inflate overloads create
 * the root and hand it to bind. bind looks up the child and throws NullPointerException, naming
 * the id, if the child is absent.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class BetslipFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView betslipNavHostFragment;

  private BetslipFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView betslipNavHostFragment) {
    this.rootView = rootView;
    this.betslipNavHostFragment = betslipNavHostFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built detached, with no parent to create layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without adding the root. The
    // add happens below only when asked, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.betslip_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipFragmentBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    missingId: {
      id = R.id.betslip_nav_host_fragment;
      FragmentContainerView betslipNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (betslipNavHostFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new BetslipFragmentBinding((RelativeLayout) rootView, betslipNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
