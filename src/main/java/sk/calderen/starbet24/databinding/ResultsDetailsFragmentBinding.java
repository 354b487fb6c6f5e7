/*
 * Binds the results_details_fragment layout: a RelativeLayout root holding name, score and title
 * text views, a back image, a header container, a card and two RecyclerViews. Control comes
 * through inflate, which inflates against the given parent for layout params and attaches only on
 * request, then through bind, which finds nine views by id in a fixed order and builds the holder
 * only if all of them exist. A missing view stops binding with a NullPointerException naming its
 * resource id.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class ResultsDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView awayName;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView gameScore;

  @NonNull
  public final RelativeLayout headerTitle;

  @NonNull
  public final TextView homeName;

  /**
   * The two statistic lists are separate RecyclerViews found by separate ids; each needs its own
   * adapter from the caller before it shows anything.
   */
  @NonNull
  public final RecyclerView listT1Statistic;

  @NonNull
  public final RecyclerView listT2Statistic;

  @NonNull
  public final CardView statisticView;

  @NonNull
  public final TextView title;

  /**
   * Four TextView parameters and two RecyclerView parameters share types, so their order must
   * match the call at the end of bind exactly or widgets are silently crossed.
   */
  private ResultsDetailsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView awayName, @NonNull ImageView back, @NonNull TextView gameScore,
      @NonNull RelativeLayout headerTitle, @NonNull TextView homeName,
      @NonNull RecyclerView listT1Statistic, @NonNull RecyclerView listT2Statistic,
      @NonNull CardView statisticView, @NonNull TextView title) {
    this.rootView = rootView;
    this.awayName = awayName;
    this.back = back;
    this.gameScore = gameScore;
    this.headerTitle = headerTitle;
    this.homeName = homeName;
    this.listT1Statistic = listT1Statistic;
    this.listT2Statistic = listT2Statistic;
    this.statisticView = statisticView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root, not the parent; attaching with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.results_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsDetailsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookup order is awayName, back, gameScore, header_title, homeName, listT1Statistic,
    // listT2Statistic, statisticView, title; if both homeName and title are missing, only homeName
    // is reported.
    missingId: {
      id = R.id.awayName;
      TextView awayName = ViewBindings.findChildViewById(rootView, id);
      if (awayName == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.gameScore;
      TextView gameScore = ViewBindings.findChildViewById(rootView, id);
      if (gameScore == null) {
        break missingId;
      }

      id = R.id.header_title;
      RelativeLayout headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.homeName;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.listT1Statistic;
      RecyclerView listT1Statistic = ViewBindings.findChildViewById(rootView, id);
      if (listT1Statistic == null) {
        break missingId;
      }

      id = R.id.listT2Statistic;
      RecyclerView listT2Statistic = ViewBindings.findChildViewById(rootView, id);
      if (listT2Statistic == null) {
        break missingId;
      }

      id = R.id.statisticView;
      CardView statisticView = ViewBindings.findChildViewById(rootView, id);
      if (statisticView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast then requires the layout root to be a
      // RelativeLayout.
      return new ResultsDetailsFragmentBinding((RelativeLayout) rootView, awayName, back, gameScore,
          headerTitle, homeName, listT1Statistic, listT2Statistic, statisticView, title);
    }
    // Example: a missing statisticView leaves id at R.id.statisticView, giving a message ending in
    // sk.calderen.starbet24:id/statisticView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
