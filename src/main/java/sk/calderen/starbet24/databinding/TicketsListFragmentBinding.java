/*
 * Binds the ticket-list screen's layout to typed fields. inflate builds
 * R.layout.tickets_list_fragment, and bind looks up nineteen child views by id. bind then passes
 * them, with the root cast to RelativeLayout, to the private constructor. Instances come only from
 * these static methods, so each public field is set once and never reassigned. A layout lacking
 * any required id makes bind throw rather than return a partly filled binding.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;
import sk.calderen.starbet24.utils.TextInputDropDownMenu;

public final class TicketsListFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view object bind received, so getRoot
   * returns the top of the bound tree itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton all;

  @NonNull
  public final LinearLayout emptyMsg;

  /**
   * Typed as the app's own dropdown class. The generic lookup in bind is inferred to that type, so
   * a view of another class under this id fails with a ClassCastException at the assignment, not
   * at the null check.
   */
  @NonNull
  public final TextInputDropDownMenu filledExposedDropdown;

  @NonNull
  public final LinearLayout highlights;

  @NonNull
  public final LinearLayout live;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final ToggleButton open;

  @NonNull
  public final LinearLayout portionBlock;

  @NonNull
  public final LinearLayout possibleBlock;

  @NonNull
  public final TextView possibleWin;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final RecyclerView recyclerTickets;

  @NonNull
  public final LinearLayout soccer;

  @NonNull
  public final RelativeLayout tabPanel;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final LinearLayout ticketsBlock;

  @NonNull
  public final TextView ticketsCount;

  @NonNull
  public final LinearLayout today;

  @NonNull
  public final ToggleButton won;

  /**
   * Private so that bind is the only caller. By then every lookup has already been checked for
   * null, so the constructor only stores the arguments.
   */
  private TicketsListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ToggleButton all,
      @NonNull LinearLayout emptyMsg, @NonNull TextInputDropDownMenu filledExposedDropdown,
      @NonNull LinearLayout highlights, @NonNull LinearLayout live,
      @NonNull RelativeLayout mainView, @NonNull ToggleButton open,
      @NonNull LinearLayout portionBlock, @NonNull LinearLayout possibleBlock,
      @NonNull TextView possibleWin, @NonNull LinearLayout preloader,
      @NonNull RecyclerView recyclerTickets, @NonNull LinearLayout soccer,
      @NonNull RelativeLayout tabPanel, @NonNull LinearLayout tabs,
      @NonNull LinearLayout ticketsBlock, @NonNull TextView ticketsCount,
      @NonNull LinearLayout today, @NonNull ToggleButton won) {
    this.rootView = rootView;
    this.all = all;
    this.emptyMsg = emptyMsg;
    this.filledExposedDropdown = filledExposedDropdown;
    this.highlights = highlights;
    this.live = live;
    this.mainView = mainView;
    this.open = open;
    this.portionBlock = portionBlock;
    this.possibleBlock = possibleBlock;
    this.possibleWin = possibleWin;
    this.preloader = preloader;
    this.recyclerTickets = recyclerTickets;
    this.soccer = soccer;
    this.tabPanel = tabPanel;
    this.tabs = tabs;
    this.ticketsBlock = ticketsBlock;
    this.ticketsCount = ticketsCount;
    this.today = today;
    this.won = won;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment. The root's layout_ attributes get no container to
   * resolve against, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static TicketsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent. parent, when given, still supplies layout params for that root. Attaching is
    // done by hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.tickets_list_fragment, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    // The one-argument inflate passes false and never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. For example, if both
      // preloader and won were absent, the block is left at preloader, won is never checked, and
      // the exception names preloader.
      id = R.id.all;
      ToggleButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.emptyMsg;
      LinearLayout emptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsg == null) {
        break missingId;
      }

      id = R.id.filled_exposed_dropdown;
      TextInputDropDownMenu filledExposedDropdown = ViewBindings.findChildViewById(rootView, id);
      if (filledExposedDropdown == null) {
        break missingId;
      }

      id = R.id.highlights;
      LinearLayout highlights = ViewBindings.findChildViewById(rootView, id);
      if (highlights == null) {
        break missingId;
      }

      id = R.id.live;
      LinearLayout live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.main_view;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.open;
      ToggleButton open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.portionBlock;
      LinearLayout portionBlock = ViewBindings.findChildViewById(rootView, id);
      if (portionBlock == null) {
        break missingId;
      }

      id = R.id.possibleBlock;
      LinearLayout possibleBlock = ViewBindings.findChildViewById(rootView, id);
      if (possibleBlock == null) {
        break missingId;
      }

      id = R.id.possibleWin;
      TextView possibleWin = ViewBindings.findChildViewById(rootView, id);
      if (possibleWin == null) {
        break missingId;
      }

      id = R.id.preloader;
      LinearLayout preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.recyclerTickets;
      RecyclerView recyclerTickets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTickets == null) {
        break missingId;
      }

      id = R.id.soccer;
      LinearLayout soccer = ViewBindings.findChildViewById(rootView, id);
      if (soccer == null) {
        break missingId;
      }

      id = R.id.tabPanel;
      RelativeLayout tabPanel = ViewBindings.findChildViewById(rootView, id);
      if (tabPanel == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.ticketsBlock;
      LinearLayout ticketsBlock = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBlock == null) {
        break missingId;
      }

      id = R.id.ticketsCount;
      TextView ticketsCount = ViewBindings.findChildViewById(rootView, id);
      if (ticketsCount == null) {
        break missingId;
      }

      id = R.id.today;
      LinearLayout today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.won;
      ToggleButton won = ViewBindings.findChildViewById(rootView, id);
      if (won == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast assumes the layout root is a
      // RelativeLayout; any other root class throws ClassCastException here instead of the
      // missing-view error.
      return new TicketsListFragmentBinding((RelativeLayout) rootView, all, emptyMsg,
          filledExposedDropdown, highlights, live, mainView, open, portionBlock, possibleBlock,
          possibleWin, preloader, recyclerTickets, soccer, tabPanel, tabs, ticketsBlock,
          ticketsCount, today, won);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into a
    // package:type/entry string, so the message ends in something like id/won rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
