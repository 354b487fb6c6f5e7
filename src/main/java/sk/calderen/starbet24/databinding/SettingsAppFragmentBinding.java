/*
 * Binds the settings_app_fragment layout's back ImageView, two SwitchCompat toggles and two
 * Spinners to typed fields. inflate creates the tree and calls bind. bind looks up each view in
 * the fixed order auto_accept, back, hide_balance, sp_format, sp_lang, and stops at the first one
 * that is absent, throwing a NullPointerException with that view's resource name. It builds the
 * binding only when all five are found, so every field is non-null afterwards. The root is cast to
 * RelativeLayout, so the layout's top element must be one.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

/**
 * Views of R.layout.settings_app_fragment: the two switches and the odds format and language spinners.
 */
public final class SettingsAppFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat autoAccept;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SwitchCompat hideBalance;

  @NonNull
  public final Spinner spFormat;

  @NonNull
  public final Spinner spLang;

  private SettingsAppFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat autoAccept, @NonNull ImageView back, @NonNull SwitchCompat hideBalance,
      @NonNull Spinner spFormat, @NonNull Spinner spLang) {
    this.rootView = rootView;
    this.autoAccept = autoAccept;
    this.back = back;
    this.hideBalance = hideBalance;
    this.spFormat = spFormat;
    this.spLang = spLang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached manually only when asked. attachToParent true requires a non-null
    // parent, since parent.addView is called on it.
    View root = inflater.inflate(R.layout.settings_app_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAppFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order only decides which id the error reports. If both switches were missing, the
    // message would name auto_accept, the first one checked.
    missingId: {
      id = R.id.auto_accept;
      SwitchCompat autoAccept = ViewBindings.findChildViewById(rootView, id);
      if (autoAccept == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.hide_balance;
      SwitchCompat hideBalance = ViewBindings.findChildViewById(rootView, id);
      if (hideBalance == null) {
        break missingId;
      }

      id = R.id.sp_format;
      Spinner spFormat = ViewBindings.findChildViewById(rootView, id);
      if (spFormat == null) {
        break missingId;
      }

      id = R.id.sp_lang;
      Spinner spLang = ViewBindings.findChildViewById(rootView, id);
      if (spLang == null) {
        break missingId;
      }

      // A root of another view type fails here with a ClassCastException, not with the
      // NullPointerException below.
      return new SettingsAppFragmentBinding((RelativeLayout) rootView, autoAccept, back,
          hideBalance, spFormat, spLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
