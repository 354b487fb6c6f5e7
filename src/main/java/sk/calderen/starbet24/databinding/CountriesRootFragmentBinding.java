/*
 * Binds the countries_root_fragment layout, whose RelativeLayout root holds eight required
 * children: five LinearLayouts, two CardViews and a RecyclerView. inflate builds the tree and
 * passes it to bind, and bind can also be called on a tree inflated elsewhere. bind resolves the
 * ids in a fixed order and stops at the first missing one with an exception naming it. Only when
 * every lookup succeeds does it construct the binding, so the public fields are never null.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

/**
 * Each instance references one view tree, and each public field is a child found inside it by id.
 */
public final class CountriesRootFragmentBinding implements ViewBinding {
  /**
   * The root given to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout highlights;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout live;

  @NonNull
  public final LinearLayout results;

  @NonNull
  public final CardView specialBlock;

  @NonNull
  public final CardView sportsBlock;

  @NonNull
  public final LinearLayout today;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Only bind constructs this, once all eight lookups have returned views.
   */
  private CountriesRootFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout highlights, @NonNull RecyclerView list, @NonNull LinearLayout live,
      @NonNull LinearLayout results, @NonNull CardView specialBlock,
      @NonNull CardView sportsBlock, @NonNull LinearLayout today, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.highlights = highlights;
    this.list = list;
    this.live = live;
    this.results = results;
    this.specialBlock = specialBlock;
    this.sportsBlock = sportsBlock;
    this.today = today;
    this.topBar = topBar;
  }

  /**
   * Returns the stored root, ready to be returned from a fragment or added to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static CountriesRootFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, as parent.addView is called without a null check.
   */
  @NonNull
  public static CountriesRootFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the only attach is the explicit addView below.
    View root = inflater.inflate(R.layout.countries_root_fragment, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so a missing id throws after the root is already
      // inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountriesRootFragmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the view that could not be
    // found.
    int id;
    // Each null result breaks here and skips the return; the throw below then runs.
    missingId: {
      // Order fixes which id is reported: with highlights and top_bar both absent, highlights is
      // named.
      id = R.id.highlights;
      LinearLayout highlights = ViewBindings.findChildViewById(rootView, id);
      if (highlights == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.live;
      LinearLayout live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.results;
      LinearLayout results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.special_block;
      CardView specialBlock = ViewBindings.findChildViewById(rootView, id);
      if (specialBlock == null) {
        break missingId;
      }

      id = R.id.sports_block;
      CardView sportsBlock = ViewBindings.findChildViewById(rootView, id);
      if (sportsBlock == null) {
        break missingId;
      }

      id = R.id.today;
      LinearLayout today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new CountriesRootFragmentBinding((RelativeLayout) rootView, highlights, list, live,
          results, specialBlock, sportsBlock, today, topBar);
    }
    // For a missing top_bar view this gives "sk.calderen.starbet24:id/top_bar", which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
