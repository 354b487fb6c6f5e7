/*
 * Holds typed references to seven views inside login_bonus_fragment, whose root is a
 * RelativeLayout; they include a MaterialButton, a WebView and a nested RelativeLayout. The
 * inflate overloads create the tree and pass its root to bind. bind looks up every child by ID in
 * a fixed order and returns a binding only when all are found; otherwise it throws, naming the
 * first missing ID.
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

public final class LoginBonusFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final ImageView pdfClose;

  /**
   * pdfView is a RelativeLayout nested inside the root RelativeLayout; it is a separate view from
   * rootView, and getRoot returns only the outer one.
   */
  @NonNull
  public final RelativeLayout pdfView;

  /**
   * The binding only holds the WebView reference; any loading or settings are left to the caller.
   */
  @NonNull
  public final WebView pdfViewer;

  @NonNull
  public final TextView rules;

  @NonNull
  public final LinearLayout rulesText;

  private LoginBonusFragmentBinding(@NonNull RelativeLayout rootView,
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
  public static LoginBonusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with null parent and false, so nothing is attached and the root's layout_*
    // attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBonusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the new root, which bind needs; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.login_bonus_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBonusFragmentBinding bind(@NonNull View rootView) {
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

      // IDs with underscores map to camelCase fields, for example pdf_close to pdfClose and
      // rules_text to rulesText.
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

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new LoginBonusFragmentBinding((RelativeLayout) rootView, description, login, pdfClose,
          pdfView, pdfViewer, rules, rulesText);
    }
    // id still holds the ID whose lookup returned null; if only rules is missing, the message ends
    // with its resource name, such as package:id/rules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
