/*
 * Inflates or binds the withdraw_fragment layout and exposes its RelativeLayout root and ten child
 * views as typed, non-null fields. Both inflate overloads end in bind, which checks the children
 * one at a time in a fixed order and builds the binding only if every one resolves. The first
 * missing ID aborts the lookup and is reported in a NullPointerException, so a partly built
 * binding is never returned. The private constructor sets each final field once.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.calderen.starbet24.R;

public final class WithdrawFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView fee;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final TextView taxInfo;

  @NonNull
  public final MaterialButton withdraw;

  @NonNull
  public final TextInputEditText withdrawEditText;

  @NonNull
  public final TextView withdrawInfo;

  @NonNull
  public final TextInputLayout withdrawTextInput;

  @NonNull
  public final TextView withdrawTitle;

  private WithdrawFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceTitle, @NonNull TextView balanceValue, @NonNull TextView fee,
      @NonNull LinearLayout preloader, @NonNull TextView taxInfo, @NonNull MaterialButton withdraw,
      @NonNull TextInputEditText withdrawEditText, @NonNull TextView withdrawInfo,
      @NonNull TextInputLayout withdrawTextInput, @NonNull TextView withdrawTitle) {
    this.rootView = rootView;
    this.balanceTitle = balanceTitle;
    this.balanceValue = balanceValue;
    this.fee = fee;
    this.preloader = preloader;
    this.taxInfo = taxInfo;
    this.withdraw = withdraw;
    this.withdrawEditText = withdrawEditText;
    this.withdrawInfo = withdrawInfo;
    this.withdrawTextInput = withdrawTextInput;
    this.withdrawTitle = withdrawTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params; the manual
    // addView below keeps the inflated root, not the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.withdraw_fragment, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException even though
    // the parameter is marked @Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID of the view that
    // failed.
    int id;
    // The lookups run from balance_title to withdraw_title; if several views are missing, only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.balance_title;
      TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.balance_value;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.fee;
      TextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.preloader;
      LinearLayout preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.tax_info;
      TextView taxInfo = ViewBindings.findChildViewById(rootView, id);
      if (taxInfo == null) {
        break missingId;
      }

      id = R.id.withdraw;
      MaterialButton withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      id = R.id.withdraw_edit_text;
      TextInputEditText withdrawEditText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawEditText == null) {
        break missingId;
      }

      id = R.id.withdraw_info;
      TextView withdrawInfo = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInfo == null) {
        break missingId;
      }

      // This resource ID is camelCase while the others are snake_case; the lookup uses the name
      // exactly as generated in R.
      id = R.id.withdrawTextInput;
      TextInputLayout withdrawTextInput = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTextInput == null) {
        break missingId;
      }

      id = R.id.withdraw_title;
      TextView withdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new WithdrawFragmentBinding((RelativeLayout) rootView, balanceTitle, balanceValue, fee,
          preloader, taxInfo, withdraw, withdrawEditText, withdrawInfo, withdrawTextInput,
          withdrawTitle);
    }
    // Reached only through a break; getResourceName turns the stored int ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
