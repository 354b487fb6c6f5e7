/*
 * Maps the news_list_fragment layout to final fields: two lists, their title, an empty message, a
 * preloader and the pull-to-refresh layout. inflate inflates the layout without attaching it,
 * attaches it only on request, and hands the root to bind. bind looks up the six ids in order and
 * throws a NullPointerException naming the first one that is absent.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

/**
 * Views of R.layout.news_list_fragment: the featured and top lists inside the pull-to-refresh layout.
 */
public final class NewsListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final RecyclerView featuredList;

  @NonNull
  public final ProgressBar preloader;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final TextView topTitle;

  private NewsListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyMsg,
      @NonNull RecyclerView featuredList, @NonNull ProgressBar preloader,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView topList,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.emptyMsg = emptyMsg;
    this.featuredList = featuredList;
    this.preloader = preloader;
    this.swipeRefresh = swipeRefresh;
    this.topList = topList;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's root, not the parent. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.news_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message after a break names the missing view.
    int id;
    missingId: {
      // The lookup order is empty_msg, featured_list, preloader, swipe_refresh, top_list,
      // top_title. When several are missing, the earliest one is reported.
      id = R.id.empty_msg;
      TextView emptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsg == null) {
        break missingId;
      }

      id = R.id.featured_list;
      RecyclerView featuredList = ViewBindings.findChildViewById(rootView, id);
      if (featuredList == null) {
        break missingId;
      }

      id = R.id.preloader;
      ProgressBar preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.top_list;
      RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast fails.
      return new NewsListFragmentBinding((RelativeLayout) rootView, emptyMsg, featuredList,
          preloader, swipeRefresh, topList, topTitle);
    }
    // getResourceName gives the failed id's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
