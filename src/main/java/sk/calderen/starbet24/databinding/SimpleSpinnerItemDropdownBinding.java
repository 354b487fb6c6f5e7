/*
 * Binds the dropdown variant of the spinner item layout. The inflated root is itself a TextView,
 * and text1 refers to that same view, so both getRoot and text1 return one object. No ids are
 * looked up, so the only failures are a null or wrongly typed root.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.calderen.starbet24.R;

public final class SimpleSpinnerItemDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SimpleSpinnerItemDropdownBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. When attachToParent is true, attaching is a separate
    // addView on the parent.
    View root = inflater.inflate(R.layout.simple_spinner_item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemDropdownBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently, so this explicit check is the one place a null root is
    // rejected, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is anything other than a TextView.
    TextView text1 = (TextView) rootView;

    return new SimpleSpinnerItemDropdownBinding((TextView) rootView, text1);
  }
}
