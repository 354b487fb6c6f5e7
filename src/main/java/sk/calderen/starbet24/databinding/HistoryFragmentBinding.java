/*
 * Gives typed access to the views of the history_fragment layout: a back image, header, message
 * text, preloader and ticket list. Each inflate overload inflates the layout and hands the root to
 * bind. bind builds a binding only if all five children exist under a RelativeLayout root, and
 * otherwise throws naming the first missing one.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class HistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final RecyclerView recyclerTickets;

  /**
   * Private, so instances come only from bind after every lookup returned a view.
   */
  private HistoryFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView emptyMsg, @NonNull RelativeLayout header, @NonNull LinearLayout preloader,
      @NonNull RecyclerView recyclerTickets) {
    this.rootView = rootView;
    this.back = back;
    this.emptyMsg = emptyMsg;
    this.header = header;
    this.preloader = preloader;
    this.recyclerTickets = recyclerTickets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root. A true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: back, emptyMsg, header, preloader, recyclerTickets. When
    // several views are missing, the break leaves id at the first one in that order.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.emptyMsg;
      TextView emptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsg == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.preloader;
      LinearLayout preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.recyclerTickets;
      RecyclerView recyclerTickets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTickets == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout, or a ClassCastException
      // is thrown here.
      return new HistoryFragmentBinding((RelativeLayout) rootView, back, emptyMsg, header, preloader,
          recyclerTickets);
    }
    // Resolves the ID left by the failed lookup into its resource name, so the
    // NullPointerException message names the specific missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
