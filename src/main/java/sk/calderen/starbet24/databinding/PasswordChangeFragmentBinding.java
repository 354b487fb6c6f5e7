/*
 * Binds the views of the password_change_fragment layout to typed public fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the layout detached, adds it to a
 * parent only when asked, and passes its root to bind. bind looks up each child view by ID in a
 * fixed order and hands the root and all the views to the private constructor. The first lookup
 * that returns null stops the search, and bind then throws a NullPointerException naming that ID.
 * The resulting object holds only final references, each set once.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class PasswordChangeFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is a view found under the root by its layout ID and assigned once in
   * the constructor; none can be null, because bind refuses to build the object when any lookup
   * fails.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton changePassword;

  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final TextInputLayout codeTextInput;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final RelativeLayout codeView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ProgressBar logoBall;

  @NonNull
  public final ImageView logoTrace;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextInputEditText passwordConfirmEditText;

  @NonNull
  public final TextInputLayout passwordConfirmTextInput;

  @NonNull
  public final TextView passwordConfirmTitle;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextInput;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final ImageView pdfClose;

  @NonNull
  public final RelativeLayout pdfView;

  @NonNull
  public final WebView pdfViewer;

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
  public final MaterialButton send;

  @NonNull
  public final RelativeLayout twilio;

  @NonNull
  public final TextView twilioInfo;

  /**
   * The constructor is private, so instances come only from bind, directly or through inflate; it
   * stores the references it is given without checking them.
   */
  private PasswordChangeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull MaterialButton cancel, @NonNull MaterialButton changePassword,
      @NonNull TextInputEditText codeEditText, @NonNull TextInputLayout codeTextInput,
      @NonNull TextView codeTitle, @NonNull RelativeLayout codeView,
      @NonNull RelativeLayout header, @NonNull ImageView info, @NonNull ProgressBar logoBall,
      @NonNull ImageView logoTrace, @NonNull RelativeLayout main,
      @NonNull TextInputEditText passwordConfirmEditText,
      @NonNull TextInputLayout passwordConfirmTextInput, @NonNull TextView passwordConfirmTitle,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordTextInput,
      @NonNull TextView passwordTitle, @NonNull ImageView pdfClose,
      @NonNull RelativeLayout pdfView, @NonNull WebView pdfViewer,
      @NonNull TextInputEditText phoneEditText, @NonNull TextInputLayout phoneTextInput,
      @NonNull TextView phoneTitle, @NonNull LinearLayout preloader,
      @NonNull TextView preloaderText, @NonNull MaterialButton send, @NonNull RelativeLayout twilio,
      @NonNull TextView twilioInfo) {
    this.rootView = rootView;
    this.back = back;
    this.cancel = cancel;
    this.changePassword = changePassword;
    this.codeEditText = codeEditText;
    this.codeTextInput = codeTextInput;
    this.codeTitle = codeTitle;
    this.codeView = codeView;
    this.header = header;
    this.info = info;
    this.logoBall = logoBall;
    this.logoTrace = logoTrace;
    this.main = main;
    this.passwordConfirmEditText = passwordConfirmEditText;
    this.passwordConfirmTextInput = passwordConfirmTextInput;
    this.passwordConfirmTitle = passwordConfirmTitle;
    this.passwordEditText = passwordEditText;
    this.passwordTextInput = passwordTextInput;
    this.passwordTitle = passwordTitle;
    this.pdfClose = pdfClose;
    this.pdfView = pdfView;
    this.pdfViewer = pdfViewer;
    this.phoneEditText = phoneEditText;
    this.phoneTextInput = phoneTextInput;
    this.phoneTitle = phoneTitle;
    this.preloader = preloader;
    this.preloaderText = preloaderText;
    this.send = send;
    this.twilio = twilio;
    this.twilioInfo = twilioInfo;
  }

  /**
   * Returns the same view object that bind received, not a copy; after inflate with attachToParent
   * true it is already a child of that parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attaching, so the root gets no layout parameters
   * from a parent and the caller must add it to a container itself.
   */
  @NonNull
  public static PasswordChangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is added with parent.addView; with
   * a parent and false, the parent only supplies layout parameters for the root.
   */
  @NonNull
  public static PasswordChangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches separately afterwards, so LayoutInflater returns
    // the inflated layout root itself, which can go straight to bind; with true it would return
    // the parent instead.
    View root = inflater.inflate(R.layout.password_change_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a layout missing a required view throws only after
    // it has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static PasswordChangeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view in id.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      // Assigning id before each lookup lets the code after the block report whichever lookup
      // failed: if R.id.back is found but R.id.cancel is not, id holds R.id.cancel when the break
      // runs and the message names cancel.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.change_password;
      MaterialButton changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.code_edit_text;
      TextInputEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.codeTextInput;
      TextInputLayout codeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (codeTextInput == null) {
        break missingId;
      }

      id = R.id.code_title;
      TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.code_view;
      RelativeLayout codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.logo_ball;
      ProgressBar logoBall = ViewBindings.findChildViewById(rootView, id);
      if (logoBall == null) {
        break missingId;
      }

      id = R.id.logo_trace;
      ImageView logoTrace = ViewBindings.findChildViewById(rootView, id);
      if (logoTrace == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.password_confirm_edit_text;
      TextInputEditText passwordConfirmEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmEditText == null) {
        break missingId;
      }

      id = R.id.passwordConfirmTextInput;
      TextInputLayout passwordConfirmTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmTextInput == null) {
        break missingId;
      }

      id = R.id.password_confirm_title;
      TextView passwordConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmTitle == null) {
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

      id = R.id.pdf_close;
      ImageView pdfClose = ViewBindings.findChildViewById(rootView, id);
      if (pdfClose == null) {
        break missingId;
      }

      id = R.id.pdfView;
      RelativeLayout pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.pdfViewer;
      WebView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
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

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.twilio;
      RelativeLayout twilio = ViewBindings.findChildViewById(rootView, id);
      if (twilio == null) {
        break missingId;
      }

      id = R.id.twilio_info;
      TextView twilioInfo = ViewBindings.findChildViewById(rootView, id);
      if (twilioInfo == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast of rootView is not checked against
      // the layout, so a root of another type throws ClassCastException here rather than the
      // missing-view exception.
      return new PasswordChangeFragmentBinding((RelativeLayout) rootView, back, cancel,
          changePassword, codeEditText, codeTextInput, codeTitle, codeView, header, info, logoBall,
          logoTrace, main, passwordConfirmEditText, passwordConfirmTextInput, passwordConfirmTitle,
          passwordEditText, passwordTextInput, passwordTitle, pdfClose, pdfView, pdfViewer,
          phoneEditText, phoneTextInput, phoneTitle, preloader, preloaderText, send, twilio,
          twilioInfo);
    }
    // The ID is turned into its full resource name for the message, in the form
    // "sk.calderen.starbet24:id/back", rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in the order written, so when several views are missing only the first one in
    // that order is reported, for example back before cancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
