/*
 * Binds the settings_fragment layout: an included header and a FragmentContainerView that hosts
 * fragments. bind first finds the header's root view by id and passes it to AppHeaderBinding.bind,
 * so the header's own views are looked up inside it. A failure in that step is thrown from the
 * nested bind rather than reported with this class's message. The container is looked up next, and
 * a missing container raises a NullPointerException naming settings_nav_host_fragment.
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

/**
 * Views of R.layout.settings_fragment. header is a nested binding over the included app_header.
 */
public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding: the header's views are reached as header fields, found inside the view whose
   * id is header.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final FragmentContainerView settingsNavHostFragment;

  private SettingsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppHeaderBinding header, @NonNull FragmentContainerView settingsNavHostFragment) {
    this.rootView = rootView;
    this.header = header;
    this.settingsNavHostFragment = settingsNavHostFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // This is only the included layout's root view, held as a plain View because its inner views
      // are bound separately.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the container lookup. A broken header therefore fails first, even when the
      // container is also missing.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.settings_nav_host_fragment;
      FragmentContainerView settingsNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (settingsNavHostFragment == null) {
        break missingId;
      }

      // The header is passed as its binding, not as the raw view found above.
      return new SettingsFragmentBinding((RelativeLayout) rootView, binding_header,
          settingsNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
