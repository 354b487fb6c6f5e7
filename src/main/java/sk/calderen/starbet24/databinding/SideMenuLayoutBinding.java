/*
 * Holds direct references to the ten required child views of the side menu layout, whose root must
 * be a LinearLayout, so callers do not repeat id lookups. Both inflate overloads build the view
 * tree and pass it to bind, and callers may also call bind on a view they already have. bind
 * resolves every id in a fixed order and builds the instance only when all are present. At the
 * first gap it stops and throws a NullPointerException naming that id.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class SideMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contacts;

  @NonNull
  public final TextView elcid;

  @NonNull
  public final RelativeLayout gambling;

  @NonNull
  public final RelativeLayout impressum;

  @NonNull
  public final RelativeLayout licence;

  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final RelativeLayout selftest;

  @NonNull
  public final RelativeLayout settings;

  @NonNull
  public final RelativeLayout terms;

  @NonNull
  public final TextView version;

  /**
   * Private, so each instance comes from bind, which ensures every argument was found in the same
   * view tree.
   */
  private SideMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout contacts,
      @NonNull TextView elcid, @NonNull RelativeLayout gambling, @NonNull RelativeLayout impressum,
      @NonNull RelativeLayout licence, @NonNull RelativeLayout privacy,
      @NonNull RelativeLayout selftest, @NonNull RelativeLayout settings,
      @NonNull RelativeLayout terms, @NonNull TextView version) {
    this.rootView = rootView;
    this.contacts = contacts;
    this.elcid = elcid;
    this.gambling = gambling;
    this.impressum = impressum;
    this.licence = licence;
    this.privacy = privacy;
    this.selftest = selftest;
    this.settings = settings;
    this.terms = terms;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to supply LayoutParams, so the root's own layout_
    // attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true. The parent still supplies matching
    // LayoutParams, while attaching happens separately so that the inflated root, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.side_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first id that was not found. The
    // labeled block lets every failure share one throw site.
    missingId: {
      // Lookup order decides which id is reported when several are absent: if both contacts and
      // version are missing, only contacts is named.
      id = R.id.contacts;
      RelativeLayout contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.elcid;
      TextView elcid = ViewBindings.findChildViewById(rootView, id);
      if (elcid == null) {
        break missingId;
      }

      id = R.id.gambling;
      RelativeLayout gambling = ViewBindings.findChildViewById(rootView, id);
      if (gambling == null) {
        break missingId;
      }

      id = R.id.impressum;
      RelativeLayout impressum = ViewBindings.findChildViewById(rootView, id);
      if (impressum == null) {
        break missingId;
      }

      id = R.id.licence;
      RelativeLayout licence = ViewBindings.findChildViewById(rootView, id);
      if (licence == null) {
        break missingId;
      }

      id = R.id.privacy;
      RelativeLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.selftest;
      RelativeLayout selftest = ViewBindings.findChildViewById(rootView, id);
      if (selftest == null) {
        break missingId;
      }

      id = R.id.settings;
      RelativeLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.terms;
      RelativeLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root is cast only after all ten views are found, so a root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-id message.
      return new SideMenuLayoutBinding((LinearLayout) rootView, contacts, elcid, gambling, impressum,
          licence, privacy, selftest, settings, terms, version);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in id/elcid when elcid was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
