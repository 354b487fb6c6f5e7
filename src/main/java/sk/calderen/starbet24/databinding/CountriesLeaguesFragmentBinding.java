/*
 * Ties the countries_leagues_fragment layout to six required child views plus its RelativeLayout
 * root, including a RecyclerView and a CardView. Callers either inflate the layout, which then
 * binds it, or bind an existing tree directly. bind looks up each id in turn and throws, naming
 * the first missing one, or returns a binding whose final fields stay tied to that tree.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

/**
 * Every public field is non-null once an instance exists, because bind checks each lookup before
 * construction.
 */
public final class CountriesLeaguesFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final RelativeLayout headerTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final CardView sportsBlock;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, after all six child lookups have succeeded.
   */
  private CountriesLeaguesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView emptyMsg,
      @NonNull RelativeLayout headerTitle, @NonNull RecyclerView list,
      @NonNull LinearLayout preloader, @NonNull CardView sportsBlock, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.emptyMsg = emptyMsg;
    this.headerTitle = headerTitle;
    this.list = list;
    this.preloader = preloader;
    this.sportsBlock = sportsBlock;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the returned root has no container layout params.
   */
  @NonNull
  public static CountriesLeaguesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static CountriesLeaguesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only through the explicit addView.
    View root = inflater.inflate(R.layout.countries_leagues_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountriesLeaguesFragmentBinding bind(@NonNull View rootView) {
    // Always holds the id most recently looked up, which is the one reported after a break.
    int id;
    // Breaking out of this block skips the return and reaches the error path.
    missingId: {
      // Checks run back, emptyMsg, header_title, list, preloader, sports_block, title; the first
      // absent one is reported.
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

      id = R.id.header_title;
      RelativeLayout headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.preloader;
      LinearLayout preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.sports_block;
      CardView sportsBlock = ViewBindings.findChildViewById(rootView, id);
      if (sportsBlock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new CountriesLeaguesFragmentBinding((RelativeLayout) rootView, back, emptyMsg,
          headerTitle, list, preloader, sportsBlock, title);
    }
    // The numeric id becomes a name such as "sk.calderen.starbet24:id/list" when the list view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
