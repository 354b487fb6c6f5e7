/*
 * Inflates or binds the virtuals_fragment layout and returns typed references to its
 * RelativeLayout root and four child views. Both inflate overloads end in bind, which looks up
 * each child by ID in a fixed order and either builds the binding or throws, naming the first ID
 * it could not find. The fields are final and set once in the private constructor, so inflate and
 * bind are the only ways to get an instance.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class VirtualsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar logoBall;

  @NonNull
  public final ImageView logoTrace;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final WebView webView;

  private VirtualsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar logoBall,
      @NonNull ImageView logoTrace, @NonNull LinearLayout preloader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.logoBall = logoBall;
    this.logoTrace = logoTrace;
    this.preloader = preloader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params; attaching by
    // hand below means bind still gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.virtuals_fragment, parent, false);
    // When attachToParent is true, parent must be non-null despite @Nullable, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualsFragmentBinding bind(@NonNull View rootView) {
    // id always holds the ID tried last, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path; the return
    // inside is reached only when all four views are found.
    missingId: {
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

      id = R.id.preloader;
      LinearLayout preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new VirtualsFragmentBinding((RelativeLayout) rootView, logoBall, logoTrace, preloader,
          webView);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
