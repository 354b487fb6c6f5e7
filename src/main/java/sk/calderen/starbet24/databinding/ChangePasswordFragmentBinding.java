/*
 * Connects the change_password_fragment layout to typed Java references so screen code can reach
 * its views without repeated id lookups. Inflation goes through inflate, which hands the new view
 * tree to bind. bind resolves each required child by id and builds the binding, or throws as soon
 * as one is absent. Every reference is final and set once in the private constructor, so a binding
 * stays tied to the one view tree it was built from. The root view must be a RelativeLayout,
 * because bind casts it.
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
 * Holds one reference per id'd view that bind requires, and getRoot exposes the top view for the
 * caller to show or attach.
 */
public final class ChangePasswordFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and returned through getRoot; it is the view passed to
   * bind, cast to RelativeLayout.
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

  private ChangePasswordFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull MaterialButton changePassword, @NonNull RelativeLayout changePasswordBlock,
      @NonNull FrameLayout circles, @NonNull ImageView close, @NonNull RelativeLayout header,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordTextInput,
      @NonNull TextView passwordTitle, @NonNull RelativeLayout profileBlock,
      @NonNull TextInputEditText repeatePasswordEditText,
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
    this.passwordTextInput = passwordTextInput;
    this.passwordTitle = passwordTitle;
    this.profileBlock = profileBlock;
    this.repeatePasswordEditText = repeatePasswordEditText;
    this.repeatePasswordTextInput = repeatePasswordTextInput;
    this.repeatePasswordTitle = repeatePasswordTitle;
    this.username = username;
  }

  /**
   * Returns the same RelativeLayout that bind received; nothing is inflated again here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach, so the root gets no layout params from a
   * parent and the caller must add it to a hierarchy.
   */
  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it; when attachToParent is true, parent must be non-null,
   * or addView throws NullPointerException.
   */
  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view, so the add can happen explicitly below.
    View root = inflater.inflate(R.layout.change_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout that lacks any required id fails here with an
    // exception instead of leaving a null field to fail later.
    return bind(root);
  }

  @NonNull
  public static ChangePasswordFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was not found.
    int id;
    // Any lookup that returns null breaks out of this labeled block to the error path; reaching
    // the end of the block means every view was found.
    missingId: {
      // The lookups run in this fixed order, so when several ids are missing only the first one in
      // the sequence is reported.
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

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child was found.
      return new ChangePasswordFragmentBinding((RelativeLayout) rootView, back, changePassword,
          changePasswordBlock, circles, close, header, passwordEditText, passwordTextInput,
          passwordTitle, profileBlock, repeatePasswordEditText, repeatePasswordTextInput,
          repeatePasswordTitle, username);
    }
    // Turns the numeric id into its full resource name, for example
    // "sk.calderen.starbet24:id/back" when back is missing, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException whose message is this prefix followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
