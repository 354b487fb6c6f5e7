/*
 * Binds the settings_main_fragment layout: two LinearLayout sections, a back ImageView and a
 * version TextView. bind resolves additional_settings, app_settings, back and version in that
 * order. It throws a NullPointerException with the resource name of the first one missing. inflate
 * only builds the tree and delegates to bind. The root view becomes the binding's root after a
 * cast to RelativeLayout.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

/**
 * Views of R.layout.settings_main_fragment.
 */
public final class SettingsMainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a LinearLayout, so the layout must declare this id on a LinearLayout or one of its
   * subclasses.
   */
  @NonNull
  public final LinearLayout additionalSettings;

  @NonNull
  public final LinearLayout appSettings;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView version;

  private SettingsMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout additionalSettings, @NonNull LinearLayout appSettings,
      @NonNull ImageView back, @NonNull TextView version) {
    this.rootView = rootView;
    this.additionalSettings = additionalSettings;
    this.appSettings = appSettings;
    this.back = back;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; attaching is done only through parent.addView.
    View root = inflater.inflate(R.layout.settings_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so later ids are not searched once one is missing.
    missingId: {
      id = R.id.additional_settings;
      LinearLayout additionalSettings = ViewBindings.findChildViewById(rootView, id);
      if (additionalSettings == null) {
        break missingId;
      }

      id = R.id.app_settings;
      LinearLayout appSettings = ViewBindings.findChildViewById(rootView, id);
      if (appSettings == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Every argument is non-null here because each lookup above either found its view or broke
      // out.
      return new SettingsMainFragmentBinding((RelativeLayout) rootView, additionalSettings,
          appSettings, back, version);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view of the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
