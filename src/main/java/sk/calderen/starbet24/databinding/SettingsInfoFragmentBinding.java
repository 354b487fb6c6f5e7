/*
 * Binds the settings_info_fragment layout: a back ImageView and six TextViews, one for each
 * document row (gambling, licence, privacy, promotion, refund, terms). inflate creates the tree
 * and calls bind, which looks up the seven ids in that order through
 * ViewBindings.findChildViewById. The first id that is not found breaks out of the labelled block,
 * and its resource name goes into a NullPointerException, so no partly filled binding is ever
 * returned. With all seven present, the root is cast to RelativeLayout and each view is kept in a
 * final field.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

/**
 * Views of R.layout.settings_info_fragment: one row per document.
 */
public final class SettingsInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Each row is a plain TextView; click handling is attached by whoever holds the binding.
   */
  @NonNull
  public final TextView gambling;

  @NonNull
  public final TextView licence;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView promotion;

  @NonNull
  public final TextView refund;

  @NonNull
  public final TextView terms;

  private SettingsInfoFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView gambling, @NonNull TextView licence, @NonNull TextView privacy,
      @NonNull TextView promotion, @NonNull TextView refund, @NonNull TextView terms) {
    this.rootView = rootView;
    this.back = back;
    this.gambling = gambling;
    this.licence = licence;
    this.privacy = privacy;
    this.promotion = promotion;
    this.refund = refund;
    this.terms = terms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false avoids a double add when the root is attached by hand
    // below.
    View root = inflater.inflate(R.layout.settings_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view just missed. For
    // example, if only refund is absent, back through promotion are found and the message names
    // refund's resource.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.gambling;
      TextView gambling = ViewBindings.findChildViewById(rootView, id);
      if (gambling == null) {
        break missingId;
      }

      id = R.id.licence;
      TextView licence = ViewBindings.findChildViewById(rootView, id);
      if (licence == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.promotion;
      TextView promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.refund;
      TextView refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // All seven views were found by this point. The cast assumes the layout's top element is a
      // RelativeLayout.
      return new SettingsInfoFragmentBinding((RelativeLayout) rootView, back, gambling, licence,
          privacy, promotion, refund, terms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
