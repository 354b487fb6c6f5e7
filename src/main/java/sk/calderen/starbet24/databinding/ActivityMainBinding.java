/*
 * Binds the main activity layout: a ConstraintLayout root holding a fragment container and a
 * network notification TextView. The inflate methods load the layout and then pass it to bind,
 * which looks up both children by id and builds the binding only when both exist. If a child is
 * missing, bind throws a NullPointerException that names the missing view's resource id.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView networkNotification;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull TextView networkNotification) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.networkNotification = networkNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false so the parent can still supply layout params; it
    // is attached separately below. When attachToParent is true, parent must not be null, or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.network_notification;
      TextView networkNotification = ViewBindings.findChildViewById(rootView, id);
      if (networkNotification == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top view is a different type
      // throws ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, navHostFragment,
          networkNotification);
    }
    // The name has the form "package:type/entry", e.g.
    // "sk.calderen.starbet24:id/network_notification".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id still holding the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
