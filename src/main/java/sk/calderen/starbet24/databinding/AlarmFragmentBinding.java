/*
 * Binds the alarm layout: a LinearLayout root holding a title TextView and six MaterialCheckBox
 * fields named min5 through min30. inflate loads the layout and hands it to bind. bind looks up
 * the seven children one by one and builds the binding only if every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first id that was not found.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import sk.calderen.starbet24.R;

/**
 * Holds references to the views found in the alarm layout; the fields are final and set once by
 * the private constructor, so a new binding is needed for each inflated view.
 */
public final class AlarmFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmTitle;

  @NonNull
  public final MaterialCheckBox min10;

  @NonNull
  public final MaterialCheckBox min15;

  @NonNull
  public final MaterialCheckBox min20;

  @NonNull
  public final MaterialCheckBox min25;

  @NonNull
  public final MaterialCheckBox min30;

  @NonNull
  public final MaterialCheckBox min5;

  private AlarmFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmTitle,
      @NonNull MaterialCheckBox min10, @NonNull MaterialCheckBox min15,
      @NonNull MaterialCheckBox min20, @NonNull MaterialCheckBox min25,
      @NonNull MaterialCheckBox min30, @NonNull MaterialCheckBox min5) {
    this.rootView = rootView;
    this.alarmTitle = alarmTitle;
    this.min10 = min10;
    this.min15 = min15;
    this.min20 = min20;
    this.min25 = min25;
    this.min30 = min30;
    this.min5 = min5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no container layout params are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false and attaches separately below; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.alarm_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed lookup jumps past the return, with id still set to the view that was not found.
    missingId: {
      id = R.id.alarm_title;
      TextView alarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitle == null) {
        break missingId;
      }

      // The lookup order is title, min10, min15, min20, min25, min30, min5. If both min10 and min5
      // are absent, the exception names min10, because it is checked first.
      id = R.id.min10;
      MaterialCheckBox min10 = ViewBindings.findChildViewById(rootView, id);
      if (min10 == null) {
        break missingId;
      }

      id = R.id.min15;
      MaterialCheckBox min15 = ViewBindings.findChildViewById(rootView, id);
      if (min15 == null) {
        break missingId;
      }

      id = R.id.min20;
      MaterialCheckBox min20 = ViewBindings.findChildViewById(rootView, id);
      if (min20 == null) {
        break missingId;
      }

      id = R.id.min25;
      MaterialCheckBox min25 = ViewBindings.findChildViewById(rootView, id);
      if (min25 == null) {
        break missingId;
      }

      id = R.id.min30;
      MaterialCheckBox min30 = ViewBindings.findChildViewById(rootView, id);
      if (min30 == null) {
        break missingId;
      }

      // min5 is looked up last, so it is reported only when all six views before it were found.
      id = R.id.min5;
      MaterialCheckBox min5 = ViewBindings.findChildViewById(rootView, id);
      if (min5 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException; the arguments
      // follow the constructor's parameter order.
      return new AlarmFragmentBinding((LinearLayout) rootView, alarmTitle, min10, min15, min20,
          min25, min30, min5);
    }
    // The name has the form "package:type/entry", e.g. "sk.calderen.starbet24:id/min15".
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached after a break, so id holds the one missing view and not the last id assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
