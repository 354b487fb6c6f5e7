/*
 * Binds the odds_fragment layout. inflate builds the view tree and passes its root to bind, which
 * finds five child views by id and stores them, together with the LinearLayout root, in a holder
 * whose fields are final. Two of these views are RecyclerViews, filters and list; the other three
 * are a FrameLayout, an ImageView and a ProgressBar. If any of the five ids is absent, bind throws
 * instead of returning.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class OddsFragmentBinding implements ViewBinding {
  /**
   * Must be a LinearLayout. bind casts the view it is given to this type only after all five
   * lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView filters;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout livePlaceholder;

  @NonNull
  public final ImageView noTable;

  @NonNull
  public final ProgressBar progress;

  private OddsFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView filters,
      @NonNull RecyclerView list, @NonNull FrameLayout livePlaceholder,
      @NonNull ImageView noTable, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.filters = filters;
    this.list = list;
    this.livePlaceholder = livePlaceholder;
    this.noTable = noTable;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OddsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OddsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done separately below, so that
    // root is the inflated layout rather than parent.
    View root = inflater.inflate(R.layout.odds_fragment, parent, false);
    // When attachToParent is true, a null parent fails here on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OddsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Lookups start with filters, so a layout that lacks both filters and progress reports
      // filters.
      id = R.id.filters;
      RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.livePlaceholder;
      FrameLayout livePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (livePlaceholder == null) {
        break missingId;
      }

      id = R.id.noTable;
      ImageView noTable = ViewBindings.findChildViewById(rootView, id);
      if (noTable == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new OddsFragmentBinding((LinearLayout) rootView, filters, list, livePlaceholder,
          noTable, progress);
    }
    // The message carries the resource name of the id at which the lookups stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
