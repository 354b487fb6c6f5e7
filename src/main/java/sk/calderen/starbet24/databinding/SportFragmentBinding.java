/*
 * Binds the sport screen layout: a RelativeLayout root holding a header view, wrapped in its own
 * AppHeaderBinding, and a FragmentContainerView. bind finds both by id, builds the nested header
 * binding along the way, and throws a NullPointerException naming the first id that is absent.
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

public final class SportFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding object built from the header view, not the view itself.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final FragmentContainerView ticketsNavHostFragment;

  private SportFragmentBinding(@NonNull RelativeLayout rootView, @NonNull AppHeaderBinding header,
      @NonNull FragmentContainerView ticketsNavHostFragment) {
    this.rootView = rootView;
    this.header = header;
    this.ticketsNavHostFragment = ticketsNavHostFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View because it is handed straight to AppHeaderBinding.bind, which
      // builds the nested binding from it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs before the container lookup. Any exception thrown by AppHeaderBinding.bind
      // propagates unchanged, and tickets_nav_host_fragment is never checked in that case.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.tickets_nav_host_fragment;
      FragmentContainerView ticketsNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (ticketsNavHostFragment == null) {
        break missingId;
      }

      // Reached only when both the header binding and the container exist. The RelativeLayout cast
      // of the root is the last check.
      return new SportFragmentBinding((RelativeLayout) rootView, binding_header,
          ticketsNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
