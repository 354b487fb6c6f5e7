/*
 * Binds the views of the results_sports_fragment layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which looks up the one required child by id and wraps it
 * together with the root. The root must be a RelativeLayout because bind casts it. A layout
 * without a view of id list makes bind throw a NullPointerException naming that id's resource,
 * instead of returning a binding with a null field.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

/**
 * The sports list of R.layout.results_sports_fragment.
 */
public final class ResultsSportsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind stores a view here only after finding it, so this field is never null.
   */
  @NonNull
  public final RecyclerView list;

  private ResultsSportsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsSportsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout params from, so the root's XML
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsSportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand afterwards, so it is attached at most once.
    // attachToParent true needs a non-null parent, because parent.addView is called on it.
    View root = inflater.inflate(R.layout.results_sports_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsSportsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits at the first missing view. id still holds that view's id when
    // control falls to the throw below.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ResultsSportsFragmentBinding((RelativeLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
