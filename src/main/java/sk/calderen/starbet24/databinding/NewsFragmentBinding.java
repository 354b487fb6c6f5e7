/*
 * Maps the news_fragment layout: its included header and the container that hosts the news
 * screens. bind looks up the header first and the container second. The first id it can't find is
 * reported through a NullPointerException that carries its resource name.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

/**
 * Views of R.layout.news_fragment. header is a nested binding over the included app_header.
 */
public final class NewsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final FragmentContainerView newsNavHostFragment;

  private NewsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull AppHeaderBinding header,
      @NonNull FragmentContainerView newsNavHostFragment) {
    this.rootView = rootView;
    this.header = header;
    this.newsNavHostFragment = newsNavHostFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View, because only its children are needed through the nested
      // binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's children are bound before the container is checked, so header views are
      // resolved even when the container is missing.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.news_nav_host_fragment;
      FragmentContainerView newsNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (newsNavHostFragment == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast fails.
      return new NewsFragmentBinding((RelativeLayout) rootView, binding_header,
          newsNavHostFragment);
    }
    // id still holds the id whose lookup failed, header or news_nav_host_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
