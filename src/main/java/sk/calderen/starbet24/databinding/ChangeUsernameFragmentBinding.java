/*
 * Binds the change_username_fragment layout to final, typed view references so callers skip manual
 * id lookups. The two inflate methods create the view tree and pass it to bind. bind looks up
 * every required child by id in a fixed order and either builds the binding through the private
 * constructor or throws with the name of the first missing view. The root must be a
 * RelativeLayout, and the binding keeps a reference to it for getRoot. The field set matches the
 * password binding's views plus passwordInfo.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.calderen.starbet24.R;

/**
 * One instance wraps exactly one inflated tree, and its public fields point into that tree for as
 * long as the tree lives.
 */
public final class ChangeUsernameFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton changePassword;

  @NonNull
  public final RelativeLayout changePasswordBlock;

  @NonNull
  public final FrameLayout circles;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextInputEditText passwordEditText;

  /**
   * The one view this binding looks up that the change_password_fragment binding does not; bind
   * checks it after password_edit_text.
   */
  @NonNull
  public final TextView passwordInfo;

  @NonNull
  public final TextInputLayout passwordTextInput;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final RelativeLayout profileBlock;

  @NonNull
  public final TextInputEditText repeatePasswordEditText;

  @NonNull
  public final TextInputLayout repeatePasswordTextInput;

  @NonNull
  public final TextView repeatePasswordTitle;

  @NonNull
  public final TextView username;

  /**
   * Private so that instances come only from bind, which has already proved every argument
   * non-null.
   */
  private ChangeUsernameFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull MaterialButton changePassword,
      @NonNull RelativeLayout changePasswordBlock, @NonNull FrameLayout circles,
      @NonNull ImageView close, @NonNull RelativeLayout header,
      @NonNull TextInputEditText passwordEditText, @NonNull TextView passwordInfo,
      @NonNull TextInputLayout passwordTextInput, @NonNull TextView passwordTitle,
      @NonNull RelativeLayout profileBlock, @NonNull TextInputEditText repeatePasswordEditText,
      @NonNull TextInputLayout repeatePasswordTextInput, @NonNull TextView repeatePasswordTitle,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.back = back;
    this.changePassword = changePassword;
    this.changePasswordBlock = changePasswordBlock;
    this.circles = circles;
    this.close = close;
    this.header = header;
    this.passwordEditText = passwordEditText;
    this.passwordInfo = passwordInfo;
    this.passwordTextInput = passwordTextInput;
    this.passwordTitle = passwordTitle;
    this.profileBlock = profileBlock;
    this.repeatePasswordEditText = repeatePasswordEditText;
    this.repeatePasswordTextInput = repeatePasswordTextInput;
    this.repeatePasswordTitle = repeatePasswordTitle;
    this.username = username;
  }

  /**
   * Gives the caller the root to return from a fragment or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so no container layout params are
   * applied to the root.
   */
  @NonNull
  public static ChangeUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches to parent only when asked; a null parent with attachToParent true makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static ChangeUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the inflater never adds the view itself
    // and the addView below is the only attach.
    View root = inflater.inflate(R.layout.change_username_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any inflated tree that lacks a required id makes this call throw instead of returning a
    // binding.
    return bind(root);
  }

  @NonNull
  public static ChangeUsernameFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // The label is the only exit to the error path; a null lookup breaks here, and a complete pass
    // returns from inside the block.
    missingId: {
      // Order of the checks decides which id is named: if both back and username are absent, back
      // is reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.change_password;
      MaterialButton changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.changePasswordBlock;
      RelativeLayout changePasswordBlock = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBlock == null) {
        break missingId;
      }

      id = R.id.circles;
      FrameLayout circles = ViewBindings.findChildViewById(rootView, id);
      if (circles == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_info;
      TextView passwordInfo = ViewBindings.findChildViewById(rootView, id);
      if (passwordInfo == null) {
        break missingId;
      }

      id = R.id.passwordTextInput;
      TextInputLayout passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.profile_block;
      RelativeLayout profileBlock = ViewBindings.findChildViewById(rootView, id);
      if (profileBlock == null) {
        break missingId;
      }

      id = R.id.repeate_password_edit_text;
      TextInputEditText repeatePasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (repeatePasswordEditText == null) {
        break missingId;
      }

      id = R.id.repeatePasswordTextInput;
      TextInputLayout repeatePasswordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (repeatePasswordTextInput == null) {
        break missingId;
      }

      id = R.id.repeate_password_title;
      TextView repeatePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (repeatePasswordTitle == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast of rootView happens only after all sixteen lookups succeed, and throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ChangeUsernameFragmentBinding((RelativeLayout) rootView, back, changePassword,
          changePasswordBlock, circles, close, header, passwordEditText, passwordInfo,
          passwordTextInput, passwordTitle, profileBlock, repeatePasswordEditText,
          repeatePasswordTextInput, repeatePasswordTitle, username);
    }
    // Looks up the entry name of the failed id, for example
    // "sk.calderen.starbet24:id/password_info" when passwordInfo is absent; this local variable
    // shares the label's name but not its namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException carrying that resource name, not as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
