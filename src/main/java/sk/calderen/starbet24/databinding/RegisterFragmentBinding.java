/*
 * Looks up each child view that the register_fragment layout must contain and holds them as typed,
 * final public fields, so calling code reads widgets directly instead of searching by id each
 * time. Control enters through either inflate overload, which inflates the layout and passes its
 * root to bind; bind can also be called on a root inflated elsewhere. bind checks the ids one at a
 * time in a fixed order, stops at the first absent one and throws naming it, and otherwise builds
 * the single instance through the private constructor. An instance holds no state beyond these
 * references and exposes the root through getRoot.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.calderen.starbet24.R;

public final class RegisterFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the given root to RelativeLayout, so a layout with any
   * other root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, set once in the constructor and never null, because bind
   * returns an instance only after finding each view; callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout accept;

  @NonNull
  public final MaterialCheckBox adultCheckBox;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton cancel;

  /**
   * The edit text and its TextInputLayout wrapper are separate fields found by separate ids, so
   * each can be reached on its own, and renaming either id in the layout means changing only its
   * own lookup in bind.
   */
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

  /**
   * Held like any other view; nothing in this class loads content into this WebView or manages its
   * lifecycle, so that falls to the code using the binding.
   */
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
  public final TextView privacy;

  @NonNull
  public final MaterialButton register;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final TextView terms;

  @NonNull
  public final MaterialCheckBox termsCheckBox;

  @NonNull
  public final RelativeLayout twilio;

  @NonNull
  public final TextView twilioInfo;

  /**
   * Private so instances come only from bind, which guarantees each argument is a found view; many
   * parameters share a type, so the argument order in the call at the end of bind must match this
   * list exactly, since a swap would still compile.
   */
  private RegisterFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout accept,
      @NonNull MaterialCheckBox adultCheckBox, @NonNull ImageView back,
      @NonNull MaterialButton cancel, @NonNull TextInputEditText codeEditText,
      @NonNull TextInputLayout codeTextInput, @NonNull TextView codeTitle,
      @NonNull RelativeLayout codeView, @NonNull RelativeLayout header, @NonNull ImageView info,
      @NonNull ProgressBar logoBall, @NonNull ImageView logoTrace, @NonNull RelativeLayout main,
      @NonNull TextInputEditText passwordConfirmEditText,
      @NonNull TextInputLayout passwordConfirmTextInput, @NonNull TextView passwordConfirmTitle,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordTextInput,
      @NonNull TextView passwordTitle, @NonNull ImageView pdfClose, @NonNull RelativeLayout pdfView,
      @NonNull WebView pdfViewer, @NonNull TextInputEditText phoneEditText,
      @NonNull TextInputLayout phoneTextInput, @NonNull TextView phoneTitle,
      @NonNull LinearLayout preloader, @NonNull TextView preloaderText, @NonNull TextView privacy,
      @NonNull MaterialButton register, @NonNull MaterialButton send, @NonNull TextView terms,
      @NonNull MaterialCheckBox termsCheckBox, @NonNull RelativeLayout twilio,
      @NonNull TextView twilioInfo) {
    // Plain assignments with no checks; non-null is guaranteed by bind, not re-verified here.
    this.rootView = rootView;
    this.accept = accept;
    this.adultCheckBox = adultCheckBox;
    this.back = back;
    this.cancel = cancel;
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
    this.privacy = privacy;
    this.register = register;
    this.send = send;
    this.terms = terms;
    this.termsCheckBox = termsCheckBox;
    this.twilio = twilio;
    this.twilioInfo = twilioInfo;
  }

  /**
   * Returns the same view passed to bind, typed as RelativeLayout rather than the View the
   * interface declares, so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root gets no layout params from a container;
   * use the three-argument form when the root will sit in a known ViewGroup.
   */
  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params suited to its type, while
    // attach is always false so the call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.register_fragment, parent, false);
    // Asking to attach with a null parent fails at addView with a NullPointerException, so a
    // parent must be supplied whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any root view, including one inflated elsewhere; the tree must contain every id
   * looked up below, and the root itself must be a RelativeLayout, which is checked only after all
   * lookups succeed.
   */
  @NonNull
  public static RegisterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the missing view's id,
    // skipping the constructor call and falling through to the throw below. Lookups run in field
    // order, so if both accept and back are absent, the error names accept only.
    missingId: {
      id = R.id.accept;
      // findChildViewById returns null when no view with this id exists under the root; the typed
      // assignment is an unchecked cast, so a view of a different class under this id gives a
      // ClassCastException here rather than a missing-id error.
      LinearLayout accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.adultCheckBox;
      MaterialCheckBox adultCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (adultCheckBox == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // This id and the next use different naming styles, code_edit_text and codeTextInput, while
      // the fields are camel case either way, so the R.id name has to be read from the lookup, not
      // inferred from the field.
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

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.register;
      MaterialButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      MaterialCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.twilio;
      RelativeLayout twilio = ViewBindings.findChildViewById(rootView, id);
      if (twilio == null) {
        break missingId;
      }

      // Last lookup; a failure here means every earlier view was found and the message names
      // twilio_info.
      id = R.id.twilio_info;
      TextView twilioInfo = ViewBindings.findChildViewById(rootView, id);
      if (twilioInfo == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the cast of rootView is the final
      // check.
      return new RegisterFragmentBinding((RelativeLayout) rootView, accept, adultCheckBox, back,
          cancel, codeEditText, codeTextInput, codeTitle, codeView, header, info, logoBall,
          logoTrace, main, passwordConfirmEditText, passwordConfirmTextInput, passwordConfirmTitle,
          passwordEditText, passwordTextInput, passwordTitle, pdfClose, pdfView, pdfViewer,
          phoneEditText, phoneTextInput, phoneTitle, preloader, preloaderText, privacy, register,
          send, terms, termsCheckBox, twilio, twilioInfo);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, for example
    // sk.calderen.starbet24:id/accept when the first lookup failed, so the message names the
    // layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance; the
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
