/*
 * Binds the splash screen layout, rooted in a RelativeLayout, to seven required children. These
 * are two block containers, a ProgressBar, an ImageView, two TextViews and an inner RelativeLayout
 * held as main. Inflating passes the new tree to bind, and bind can also wrap an existing view.
 * bind checks ids in a fixed order and builds the binding only if every view is found. Otherwise
 * it throws a NullPointerException with the resource name of the first absent id.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class SplashFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout downloadBlock;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ImageView logo;

  /**
   * A child RelativeLayout with its own id, separate from the root returned by getRoot even though
   * both share the same class.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView periods;

  @NonNull
  public final RelativeLayout shutdownBlock;

  @NonNull
  public final TextView shutdownNotification;

  private SplashFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout downloadBlock, @NonNull ProgressBar downloadProgress,
      @NonNull ImageView logo, @NonNull RelativeLayout main, @NonNull TextView periods,
      @NonNull RelativeLayout shutdownBlock, @NonNull TextView shutdownNotification) {
    this.rootView = rootView;
    this.downloadBlock = downloadBlock;
    this.downloadProgress = downloadProgress;
    this.logo = logo;
    this.main = main;
    this.periods = periods;
    this.shutdownBlock = shutdownBlock;
    this.shutdownNotification = shutdownNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams. Attaching is a separate addView, so bind always
    // gets the splash root.
    View root = inflater.inflate(R.layout.splash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order is download_block, download_progress, logo, main, periods, shutdown_block,
    // shutdown_notification. If logo and periods are both missing, the message names logo.
    missingId: {
      id = R.id.download_block;
      RelativeLayout downloadBlock = ViewBindings.findChildViewById(rootView, id);
      if (downloadBlock == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The same id name main is looked up in the skeleton placeholder layout as a
      // ConstraintLayout. Each binding enforces its own type, so here it must be a RelativeLayout
      // or the assignment throws ClassCastException.
      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.periods;
      TextView periods = ViewBindings.findChildViewById(rootView, id);
      if (periods == null) {
        break missingId;
      }

      id = R.id.shutdown_block;
      RelativeLayout shutdownBlock = ViewBindings.findChildViewById(rootView, id);
      if (shutdownBlock == null) {
        break missingId;
      }

      id = R.id.shutdown_notification;
      TextView shutdownNotification = ViewBindings.findChildViewById(rootView, id);
      if (shutdownNotification == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven children are found, so a wrong
      // root class is reported after id checks.
      return new SplashFragmentBinding((RelativeLayout) rootView, downloadBlock, downloadProgress,
          logo, main, periods, shutdownBlock, shutdownNotification);
    }
    // The id holds the value from the step that broke out, so the resource name here identifies
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
