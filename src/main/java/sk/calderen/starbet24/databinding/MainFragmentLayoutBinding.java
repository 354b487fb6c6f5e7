/*
 * Binds the main_fragment_layout layout, a ConstraintLayout holding a header, a notification block
 * with its text and close button, a fragment container and a bottom navigation view. Its bind
 * method is called both by the inflate overloads and by MainFragmentBinding on an already found
 * view, and it builds a further nested binding for the header. Lookups go in a fixed order, and
 * the first missing id ends the search and is reported by name in a NullPointerException.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import sk.calderen.starbet24.R;

public final class MainFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding rather than a view, so the header's own children are reached through
   * it. It is built before the remaining lookups run.
   */
  @NonNull
  public final AppHeaderBinding appHeader;

  @NonNull
  public final LinearLayout cashbackNotification;

  @NonNull
  public final MaterialButton closeCashBackPopup;

  @NonNull
  public final FragmentContainerView mainNavHostFragment;

  @NonNull
  public final LinearLayout navBar;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView notificationText;

  private MainFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppHeaderBinding appHeader, @NonNull LinearLayout cashbackNotification,
      @NonNull MaterialButton closeCashBackPopup,
      @NonNull FragmentContainerView mainNavHostFragment, @NonNull LinearLayout navBar,
      @NonNull BottomNavigationView navView, @NonNull TextView notificationText) {
    this.rootView = rootView;
    this.appHeader = appHeader;
    this.cashbackNotification = cashbackNotification;
    this.closeCashBackPopup = closeCashBackPopup;
    this.mainNavHostFragment = mainNavHostFragment;
    this.navBar = navBar;
    this.navView = navView;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand only when asked, which keeps the returned view the layout root
    // that bind later casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.main_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_header;
      // Found as a plain View because only the binding built from it on the next step is stored.
      View appHeader = ViewBindings.findChildViewById(rootView, id);
      if (appHeader == null) {
        break missingId;
      }
      AppHeaderBinding binding_appHeader = AppHeaderBinding.bind(appHeader);

      id = R.id.cashbackNotification;
      LinearLayout cashbackNotification = ViewBindings.findChildViewById(rootView, id);
      if (cashbackNotification == null) {
        break missingId;
      }

      id = R.id.closeCashBackPopup;
      MaterialButton closeCashBackPopup = ViewBindings.findChildViewById(rootView, id);
      if (closeCashBackPopup == null) {
        break missingId;
      }

      id = R.id.main_nav_host_fragment;
      FragmentContainerView mainNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainNavHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      LinearLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.notificationText;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, so a root of another type fails
      // here with ClassCastException rather than with the missing-view message.
      return new MainFragmentLayoutBinding((ConstraintLayout) rootView, binding_appHeader,
          cashbackNotification, closeCashBackPopup, mainNavHostFragment, navBar, navView,
          notificationText);
    }
    // Reached only by a break. id still holds the lookup that failed, for example a name ending in
    // id/nav_view when the bottom navigation is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
