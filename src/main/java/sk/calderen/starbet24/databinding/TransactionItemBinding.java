/*
 * Binds one transaction row: a CardView holding date, sum and transaction text views. inflate
 * builds R.layout.transaction_item and hands the root to bind. bind looks the three views up in
 * that order and throws with the resource name of the first one absent.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class TransactionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView transaction;

  private TransactionItemBinding(@NonNull CardView rootView, @NonNull TextView date,
      @NonNull TextView sum, @NonNull TextView transaction) {
    this.rootView = rootView;
    this.date = date;
    this.sum = sum;
    this.transaction = transaction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the card root's layout_ attributes unresolved. Passing the
    // list as parent with attachToParent false keeps them while still leaving attachment to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the card, not parent, is returned and bound. Attaching
    // happens on the next lines only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.transaction;
      TextView transaction = ViewBindings.findChildViewById(rootView, id);
      if (transaction == null) {
        break missingId;
      }

      // The root must be a CardView. A layout whose top view is another class throws
      // ClassCastException here, after all three lookups pass.
      return new TransactionItemBinding((CardView) rootView, date, sum, transaction);
    }
    // id holds whichever of date, sum or transaction failed first; e.g. a layout missing only sum
    // gives a message naming sum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
