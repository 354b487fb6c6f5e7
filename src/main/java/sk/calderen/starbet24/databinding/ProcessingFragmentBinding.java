/*
 * Binds the child views of the processing_fragment layout to typed public fields. inflate builds
 * the layout detached, adds it to the parent only when asked, and hands the root to bind. bind
 * looks up each view by ID in a fixed order and builds the object only if all are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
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

import com.google.android.material.button.MaterialButton;

import sk.calderen.starbet24.R;

public final class ProcessingFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field is non-null, set once by the private constructor from the views bind found.
   */
  @NonNull
  public final MaterialButton backToFunds;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final MaterialButton goToSports;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBackground;

  @NonNull
  public final RelativeLayout iconBlock;

  @NonNull
  public final TextView status;

  private ProcessingFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton backToFunds, @NonNull TextView errorMessage,
      @NonNull MaterialButton goToSports, @NonNull ImageView icon,
      @NonNull ImageView iconBackground, @NonNull RelativeLayout iconBlock,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.backToFunds = backToFunds;
    this.errorMessage = errorMessage;
    this.goToSports = goToSports;
    this.icon = icon;
    this.iconBackground = iconBackground;
    this.iconBlock = iconBlock;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so LayoutInflater returns the inflated root rather than the parent; when
    // attachToParent is true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.processing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view in id.
    int id;
    missingId: {
      id = R.id.back_to_funds;
      // Setting id before each lookup means a break leaves the failing ID behind: if only
      // R.id.status is missing, all six earlier lookups succeed and the message names status.
      MaterialButton backToFunds = ViewBindings.findChildViewById(rootView, id);
      if (backToFunds == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.go_to_sports;
      MaterialButton goToSports = ViewBindings.findChildViewById(rootView, id);
      if (goToSports == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_background;
      ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.icon_block;
      RelativeLayout iconBlock = ViewBindings.findChildViewById(rootView, id);
      if (iconBlock == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a root of another type throws
      // ClassCastException here.
      return new ProcessingFragmentBinding((RelativeLayout) rootView, backToFunds, errorMessage,
          goToSports, icon, iconBackground, iconBlock, status);
    }
    // The message carries the resource name, such as "sk.calderen.starbet24:id/status", rather than
    // the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
