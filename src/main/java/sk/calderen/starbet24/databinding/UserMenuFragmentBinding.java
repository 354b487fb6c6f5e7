/*
 * Binds the user menu layout to eighteen typed view fields covering balance display, profile block
 * and menu entries. inflate builds R.layout.user_menu_fragment, attaching it to parent only on
 * request, and hands the root to bind. bind looks each view up by id in field order and constructs
 * the holder with the root cast to RelativeLayout. A missing id aborts with a NullPointerException
 * naming it, so each field of a returned binding refers to a view.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class UserMenuFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object bind received, not a child
   * found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final RelativeLayout betsBetslip;

  @NonNull
  public final TextView betslip;

  @NonNull
  public final TextView changePassword;

  /**
   * Typed as ImageView. Whatever view carries change_username must be an ImageView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView changeUsername;

  @NonNull
  public final FrameLayout circles;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView funds;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView logout;

  @NonNull
  public final LinearLayout menuBlock;

  @NonNull
  public final TextView myBets;

  @NonNull
  public final ImageView profIcon;

  @NonNull
  public final RelativeLayout profileBlock;

  /**
   * Kept as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View splitter;

  @NonNull
  public final ImageView updateBalance;

  @NonNull
  public final TextView username;

  /**
   * Private so only bind constructs it, after every argument has passed its null check. The
   * constructor only stores the references.
   */
  private UserMenuFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView balance,
      @NonNull RelativeLayout betsBetslip, @NonNull TextView betslip,
      @NonNull TextView changePassword, @NonNull ImageView changeUsername,
      @NonNull FrameLayout circles, @NonNull ImageView close, @NonNull TextView currency,
      @NonNull TextView funds, @NonNull TextView history, @NonNull TextView logout,
      @NonNull LinearLayout menuBlock, @NonNull TextView myBets, @NonNull ImageView profIcon,
      @NonNull RelativeLayout profileBlock, @NonNull View splitter,
      @NonNull ImageView updateBalance, @NonNull TextView username) {
    this.rootView = rootView;
    this.balance = balance;
    this.betsBetslip = betsBetslip;
    this.betslip = betslip;
    this.changePassword = changePassword;
    this.changeUsername = changeUsername;
    this.circles = circles;
    this.close = close;
    this.currency = currency;
    this.funds = funds;
    this.history = history;
    this.logout = logout;
    this.menuBlock = menuBlock;
    this.myBets = myBets;
    this.profIcon = profIcon;
    this.profileBlock = profileBlock;
    this.splitter = splitter;
    this.updateBalance = updateBalance;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the menu's own root. parent, if given, supplies layout
    // params only.
    View root = inflater.inflate(R.layout.user_menu_fragment, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMenuFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      // Ids written with underscores, like bets_betslip, map to camel-case fields, while ids such
      // as menuBlock keep their spelling. A rename in the layout therefore changes both this id
      // reference and the field.
      id = R.id.bets_betslip;
      RelativeLayout betsBetslip = ViewBindings.findChildViewById(rootView, id);
      if (betsBetslip == null) {
        break missingId;
      }

      id = R.id.betslip;
      TextView betslip = ViewBindings.findChildViewById(rootView, id);
      if (betslip == null) {
        break missingId;
      }

      id = R.id.change_password;
      TextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.change_username;
      ImageView changeUsername = ViewBindings.findChildViewById(rootView, id);
      if (changeUsername == null) {
        break missingId;
      }

      id = R.id.circles;
      FrameLayout circles = ViewBindings.findChildViewById(rootView, id);
      if (circles == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.funds;
      TextView funds = ViewBindings.findChildViewById(rootView, id);
      if (funds == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.menuBlock;
      LinearLayout menuBlock = ViewBindings.findChildViewById(rootView, id);
      if (menuBlock == null) {
        break missingId;
      }

      id = R.id.my_bets;
      TextView myBets = ViewBindings.findChildViewById(rootView, id);
      if (myBets == null) {
        break missingId;
      }

      id = R.id.prof_icon;
      ImageView profIcon = ViewBindings.findChildViewById(rootView, id);
      if (profIcon == null) {
        break missingId;
      }

      id = R.id.profile_block;
      RelativeLayout profileBlock = ViewBindings.findChildViewById(rootView, id);
      if (profileBlock == null) {
        break missingId;
      }

      id = R.id.splitter;
      View splitter = ViewBindings.findChildViewById(rootView, id);
      if (splitter == null) {
        break missingId;
      }

      id = R.id.updateBalance;
      ImageView updateBalance = ViewBindings.findChildViewById(rootView, id);
      if (updateBalance == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached after all eighteen lookups pass. The root must be a RelativeLayout, or this cast
      // throws ClassCastException instead of the missing-view error.
      return new UserMenuFragmentBinding((RelativeLayout) rootView, balance, betsBetslip, betslip,
          changePassword, changeUsername, circles, close, currency, funds, history, logout,
          menuBlock, myBets, profIcon, profileBlock, splitter, updateBalance, username);
    }
    // Resolves the failed id to its resource name. For example, a layout missing both splitter and
    // username yields a message naming splitter, because splitter is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
