/*
 * Binds the main_fragment layout, whose root is a DrawerLayout, to typed references: the
 * navigation drawer view and a nested binding for the main content. bind casts the root, looks up
 * both children by id and builds the inner binding from the second. A missing view inside the
 * content layout therefore fails in MainFragmentLayoutBinding.bind, with that layout's own id in
 * the message.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import sk.calderen.starbet24.R;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView drawerView;

  @NonNull
  public final MainFragmentLayoutBinding mainLayout;

  private MainFragmentBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView drawerView, @NonNull MainFragmentLayoutBinding mainLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.drawerView = drawerView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the drawer layout, so it is cast rather than looked up. This cast runs
      // before any id check, so a wrong root type throws ClassCastException before the
      // missing-view path is reached.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_view;
      NavigationView drawerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      View mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      // Delegates to the nested binding, which does its own lookups and also requires this view to
      // be a ConstraintLayout.
      MainFragmentLayoutBinding binding_mainLayout = MainFragmentLayoutBinding.bind(mainLayout);

      return new MainFragmentBinding((DrawerLayout) rootView, drawerLayout, drawerView,
          binding_mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
