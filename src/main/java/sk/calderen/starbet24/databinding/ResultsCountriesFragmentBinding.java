/*
 * Binds the results_countries_fragment layout, exposing a RecyclerView and a CardView under a
 * RelativeLayout root. Either inflate overload inflates the layout and passes the root to bind,
 * which finds list first and special_block second, throws naming the first one absent, and
 * otherwise returns a holder whose fields are never null.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class ResultsCountriesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No adapter or layout manager is set on this RecyclerView here, so it shows nothing until the
   * caller supplies them.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CardView specialBlock;

  private ResultsCountriesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list, @NonNull CardView specialBlock) {
    this.rootView = rootView;
    this.list = list;
    this.specialBlock = specialBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsCountriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsCountriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields layout params for the parent's type while still
    // returning this layout's own root.
    View root = inflater.inflate(R.layout.results_countries_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsCountriesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If list is missing, the block exits before special_block is checked, so only the first
    // absent view is ever reported.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.special_block;
      CardView specialBlock = ViewBindings.findChildViewById(rootView, id);
      if (specialBlock == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and runs only after both lookups
      // succeed.
      return new ResultsCountriesFragmentBinding((RelativeLayout) rootView, list, specialBlock);
    }
    // With special_block missing, id still holds R.id.special_block, and the message ends in
    // sk.calderen.starbet24:id/special_block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
