/*
 * Binds the new_terms_fragment layout to typed fields: a RelativeLayout with description and rules
 * text, a button, and a panel holding a WebView and a close icon. The inflate overloads produce
 * the view tree, and bind checks the seven required ids in order before building the instance, so
 * a returned binding always has every field set.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.calderen.starbet24.R;

public final class NewTermsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final ImageView pdfClose;

  @NonNull
  public final RelativeLayout pdfView;

  @NonNull
  public final WebView pdfViewer;

  @NonNull
  public final TextView rules;

  @NonNull
  public final LinearLayout rulesText;

  /**
   * Private, so bind is the only way to get an instance; the constructor stores what bind has
   * already checked.
   */
  private NewTermsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull MaterialButton login, @NonNull ImageView pdfClose,
      @NonNull RelativeLayout pdfView, @NonNull WebView pdfViewer, @NonNull TextView rules,
      @NonNull LinearLayout rulesText) {
    this.rootView = rootView;
    this.description = description;
    this.login = login;
    this.pdfClose = pdfClose;
    this.pdfView = pdfView;
    this.pdfViewer = pdfViewer;
    this.rules = rules;
    this.rulesText = rulesText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTermsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTermsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but without attaching. If attachToParent is
    // true and parent is null, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.new_terms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a RelativeLayout containing all seven ids. Each lookup's type
   * is checked at assignment, so a view with the right id but another class throws
   * ClassCastException.
   */
  @NonNull
  public static NewTermsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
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

      id = R.id.rules;
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.rules_text;
      LinearLayout rulesText = ViewBindings.findChildViewById(rootView, id);
      if (rulesText == null) {
        break missingId;
      }

      return new NewTermsFragmentBinding((RelativeLayout) rootView, description, login, pdfClose,
          pdfView, pdfViewer, rules, rulesText);
    }
    // The message names the first id not found, of the form package:id/pdfViewer when the WebView
    // is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
