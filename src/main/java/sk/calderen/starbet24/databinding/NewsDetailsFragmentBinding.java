/*
 * Maps the views of the news_details_fragment layout to final fields. The inflate methods inflate
 * the layout and may attach it, then hand the root to bind. bind looks up each required child by
 * id in a fixed order; the first missing child ends the lookups and throws a NullPointerException
 * that names its resource. Callers reach the article WebView, the head texts, the image, the back
 * button and the preloader through the returned instance.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

/**
 * Views of R.layout.news_details_fragment: an article's head and its body in a WebView.
 */
public final class NewsDetailsFragmentBinding implements ViewBinding {
  /**
   * The layout's own root, given out through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView article;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ProgressBar preloader;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final TextView time;

  private NewsDetailsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull WebView article,
      @NonNull TextView author, @NonNull ImageView back, @NonNull TextView date,
      @NonNull ImageView image, @NonNull TextView newsTitle, @NonNull ProgressBar preloader,
      @NonNull TextView publisher, @NonNull TextView time) {
    this.rootView = rootView;
    this.article = article;
    this.author = author;
    this.back = back;
    this.date = date;
    this.image = image;
    this.newsTitle = newsTitle;
    this.preloader = preloader;
    this.publisher = publisher;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout's root rather than the parent, so bind
    // searches the right tree. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.news_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id that is being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing: article
      // comes first and time last.
      id = R.id.article;
      WebView article = ViewBindings.findChildViewById(rootView, id);
      if (article == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.preloader;
      ProgressBar preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.publisher;
      TextView publisher = ViewBindings.findChildViewById(rootView, id);
      if (publisher == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast fails.
      return new NewsDetailsFragmentBinding((RelativeLayout) rootView, article, author, back, date,
          image, newsTitle, preloader, publisher, time);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
