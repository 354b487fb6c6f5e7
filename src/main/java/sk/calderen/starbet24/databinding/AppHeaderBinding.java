/*
 * Binds the app header layout: a LinearLayout root holding back, profile and side menu images, a
 * logo container with a trace image, balance, title and subtitle texts, and a titles container.
 * inflate loads the layout and passes the root to bind. bind resolves nine children by id and
 * reuses the root as the header field. If any lookup returns null, bind throws a
 * NullPointerException naming the first id it did not find, in the order the lookups appear.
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
 * Every field is final and non-null once built. header and the private root refer to the same
 * view.
 */
public final class AppHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView balance;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout logo;

  @NonNull
  public final ImageView logoTrace;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final ImageView sideMenu;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titles;

  private AppHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView balance, @NonNull LinearLayout header, @NonNull RelativeLayout logo,
      @NonNull ImageView logoTrace, @NonNull ImageView profile, @NonNull ImageView sideMenu,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull LinearLayout titles) {
    this.rootView = rootView;
    this.back = back;
    this.balance = balance;
    this.header = header;
    this.logo = logo;
    this.logoTrace = logoTrace;
    this.profile = profile;
    this.sideMenu = sideMenu;
    this.subtitle = subtitle;
    this.title = title;
    this.titles = titles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by an explicit addView after inflating, and a null parent with
    // attachToParent set to true fails at that call.
    View root = inflater.inflate(R.layout.app_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out here, skipping the constructor and leaving id set to that
    // lookup's id.
    missingId: {
      // back is checked first, so if back and title are both absent, the exception names back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      // header is the root view itself, found without any lookup, so it can never be the missing
      // view. The cast requires the layout's top view to be a LinearLayout.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.logo;
      RelativeLayout logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_trace;
      ImageView logoTrace = ViewBindings.findChildViewById(rootView, id);
      if (logoTrace == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.side_menu;
      ImageView sideMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titles;
      // titles is looked up last, so it is reported missing only after the eight views before it
      // were all found.
      LinearLayout titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      // header and getRoot return the same LinearLayout instance.
      return new AppHeaderBinding((LinearLayout) rootView, back, balance, header, logo, logoTrace,
          profile, sideMenu, subtitle, title, titles);
    }
    // The name has the form "package:type/entry", e.g. "sk.calderen.starbet24:id/side_menu".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id identifies the single view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
