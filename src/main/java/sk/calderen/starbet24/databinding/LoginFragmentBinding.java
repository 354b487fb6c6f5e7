/*
 * Holds typed references to the views of the login_fragment layout so callers can reach them
 * without doing their own lookups. An inflate overload loads that layout and hands the new view
 * tree to bind. bind finds each required view by id, stops at the first one that is absent, and
 * otherwise passes all of them to the private constructor. The fields are final and set once
 * there, so a binding either has every view or is never created. getRoot returns the top
 * RelativeLayout the views sit under.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.calderen.starbet24.R;

public final class LoginFragmentBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed through getRoot, which returns it typed as
   * RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton changePassword;

  @NonNull
  public final RelativeLayout changePasswordBlock;

  @NonNull
  public final FrameLayout circles;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final RelativeLayout loginBlock;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar logoBall;

  @NonNull
  public final NestedScrollView mainLayout;

  @NonNull
  public final TextInputEditText passwordChEditText;

  @NonNull
  public final TextView passwordChRequired;

  @NonNull
  public final TextInputLayout passwordChTextInput;

  @NonNull
  public final TextView passwordChTitle;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextInput;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneTextInput;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final TextView preloaderText;

  @NonNull
  public final TextInputEditText repeatePasswordEditText;

  @NonNull
  public final TextInputLayout repeatePasswordTextInput;

  @NonNull
  public final TextView repeatePasswordTitle;

  /**
   * Only stores the references. All checking happens in bind, its one caller, so the argument
   * order here must match the order of the new expression there.
   */
  private LoginFragmentBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton changePassword,
      @NonNull RelativeLayout changePasswordBlock, @NonNull FrameLayout circles,
      @NonNull ImageView close, @NonNull MaterialButton login, @NonNull RelativeLayout loginBlock,
      @NonNull ImageView logo, @NonNull ProgressBar logoBall, @NonNull NestedScrollView mainLayout,
      @NonNull TextInputEditText passwordChEditText, @NonNull TextView passwordChRequired,
      @NonNull TextInputLayout passwordChTextInput, @NonNull TextView passwordChTitle,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordTextInput,
      @NonNull TextView passwordTitle, @NonNull TextInputEditText phoneEditText,
      @NonNull TextInputLayout phoneTextInput, @NonNull TextView phoneTitle,
      @NonNull LinearLayout preloader, @NonNull TextView preloaderText,
      @NonNull TextInputEditText repeatePasswordEditText,
      @NonNull TextInputLayout repeatePasswordTextInput, @NonNull TextView repeatePasswordTitle) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.changePasswordBlock = changePasswordBlock;
    this.circles = circles;
    this.close = close;
    this.login = login;
    this.loginBlock = loginBlock;
    this.logo = logo;
    this.logoBall = logoBall;
    this.mainLayout = mainLayout;
    this.passwordChEditText = passwordChEditText;
    this.passwordChRequired = passwordChRequired;
    this.passwordChTextInput = passwordChTextInput;
    this.passwordChTitle = passwordChTitle;
    this.passwordEditText = passwordEditText;
    this.passwordTextInput = passwordTextInput;
    this.passwordTitle = passwordTitle;
    this.phoneEditText = phoneEditText;
    this.phoneTextInput = phoneTextInput;
    this.phoneTitle = phoneTitle;
    this.preloader = preloader;
    this.preloaderText = preloaderText;
    this.repeatePasswordEditText = repeatePasswordEditText;
    this.repeatePasswordTextInput = repeatePasswordTextInput;
    this.repeatePasswordTitle = repeatePasswordTitle;
  }

  /**
   * Meets the ViewBinding contract with a narrower return type, so callers get the RelativeLayout
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes are not applied, as
   * LayoutInflater does when it is given no parent.
   */
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only as a source of layout params, and the view is added by hand when
   * attachToParent is true. In that case parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root as its starting point.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree. rootView must be a RelativeLayout with all 24 required ids
   * found under it, or this method throws.
   */
  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it still names the view that was not found.
    int id;
    // The labeled block serves as an early exit: each null result breaks out to the error path
    // below and skips the constructor, while success returns from inside the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing view is
      // reported even when several are absent. A view with the right id but another class fails
      // with ClassCastException at the assignment instead.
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

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginBlock;
      RelativeLayout loginBlock = ViewBindings.findChildViewById(rootView, id);
      if (loginBlock == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_ball;
      ProgressBar logoBall = ViewBindings.findChildViewById(rootView, id);
      if (logoBall == null) {
        break missingId;
      }

      id = R.id.main_layout;
      NestedScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.password_ch_edit_text;
      TextInputEditText passwordChEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordChEditText == null) {
        break missingId;
      }

      id = R.id.password_ch_required;
      TextView passwordChRequired = ViewBindings.findChildViewById(rootView, id);
      if (passwordChRequired == null) {
        break missingId;
      }

      id = R.id.passwordChTextInput;
      TextInputLayout passwordChTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordChTextInput == null) {
        break missingId;
      }

      id = R.id.password_ch_title;
      TextView passwordChTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordChTitle == null) {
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

      id = R.id.phone_edit_text;
      TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneTextInput;
      TextInputLayout phoneTextInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextInput == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.preloader;
      LinearLayout preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.preloader_text;
      TextView preloaderText = ViewBindings.findChildViewById(rootView, id);
      if (preloaderText == null) {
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

      // This is the last required view, so reaching the return below means all 24 lookups
      // succeeded.
      id = R.id.repeate_password_title;
      TextView repeatePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (repeatePasswordTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new LoginFragmentBinding((RelativeLayout) rootView, changePassword,
          changePasswordBlock, circles, close, login, loginBlock, logo, logoBall, mainLayout,
          passwordChEditText, passwordChRequired, passwordChTextInput, passwordChTitle,
          passwordEditText, passwordTextInput, passwordTitle, phoneEditText, phoneTextInput,
          phoneTitle, preloader, preloaderText, repeatePasswordEditText, repeatePasswordTextInput,
          repeatePasswordTitle);
    }
    // Turns the numeric id into its full resource name for the message, of the form
    // package:id/change_password when the first lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the id name; nothing is returned
    // for a partial layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
