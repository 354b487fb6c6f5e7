/*
 * Wraps one inflated betslip_root_fragment view tree and hands its 55 child views to callers as
 * typed, final public fields. Callers either inflate the layout through one of the inflate
 * overloads, or pass an existing tree to bind. bind finds every view by id and hands them to the
 * private constructor, which only stores them. The binding exists only if every lookup succeeds;
 * otherwise bind throws before any instance is made, naming the first id it could not find. The
 * root is exposed through getRoot so a fragment or activity can install it as its content.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.calderen.starbet24.R;
import sk.calderen.starbet24.ui.views.CustomGridView;

public final class BetslipRootFragmentBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the passed root to that class;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat autoAccept;

  @NonNull
  public final TextView b0;

  @NonNull
  public final TextView b1;

  @NonNull
  public final MaterialButton b10e;

  @NonNull
  public final TextView b2;

  @NonNull
  public final MaterialButton b20e;

  @NonNull
  public final TextView b3;

  @NonNull
  public final TextView b4;

  @NonNull
  public final TextView b5;

  @NonNull
  public final MaterialButton b50e;

  @NonNull
  public final MaterialButton b5e;

  @NonNull
  public final TextView b6;

  @NonNull
  public final TextView b7;

  @NonNull
  public final TextView b8;

  @NonNull
  public final TextView b9;

  @NonNull
  public final ImageView bDel;

  @NonNull
  public final TextView bPeriod;

  @NonNull
  public final MaterialButton bSave;

  @NonNull
  public final CardView bottomView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView cntBets;

  @NonNull
  public final TextView cntTips;

  @NonNull
  public final ToggleButton combi;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView currencyFee;

  @NonNull
  public final LinearLayout emptyMsg;

  @NonNull
  public final TextView fasterBetting;

  @NonNull
  public final TextView fasterBettingDescription;

  @NonNull
  public final RelativeLayout feeView;

  @NonNull
  public final LinearLayout fixedStakes;

  @NonNull
  public final LinearLayout grid1;

  @NonNull
  public final LinearLayout grid2;

  @NonNull
  public final LinearLayout grid3;

  @NonNull
  public final LinearLayout highlights;

  @NonNull
  public final LinearLayout live;

  @NonNull
  public final NestedScrollView mainView;

  @NonNull
  public final TextView maxWin;

  @NonNull
  public final TextView minStake;

  @NonNull
  public final RelativeLayout numpad;

  /**
   * Declared as plain View, so any view class carrying this id in the layout satisfies the lookup
   * in bind without a cast failure.
   */
  @NonNull
  public final View numpadDelimiter;

  @NonNull
  public final MaterialButton placeBet;

  @NonNull
  public final ProgressBar preloader;

  @NonNull
  public final RecyclerView recyclerBets;

  @NonNull
  public final ToggleButton single;

  @NonNull
  public final LinearLayout soccer;

  @NonNull
  public final TextView stake;

  @NonNull
  public final TextView stakeFee;

  @NonNull
  public final TextView stakeTitle;

  @NonNull
  public final RelativeLayout stakeView;

  @NonNull
  public final ToggleButton system;

  /**
   * A project view class rather than a platform widget; the lookup in bind casts to it, so the
   * layout must use this exact class or a subclass for that id.
   */
  @NonNull
  public final CustomGridView systemGrid;

  @NonNull
  public final LinearLayout systemGridView;

  @NonNull
  public final FrameLayout tabPanel;

  @NonNull
  public final LinearLayout today;

  @NonNull
  public final TextView totalOdds;

  /**
   * Positional parameters must stay in the same order as the argument list in bind's return
   * statement. Adding a view therefore means adding a field, a parameter, an assignment here and a
   * lookup block in bind. Swapping two parameters of the same type, such as two TextViews, would
   * still compile but wire the wrong views to the fields.
   */
  private BetslipRootFragmentBinding(@NonNull RelativeLayout rootView, @NonNull SwitchCompat autoAccept,
      @NonNull TextView b0, @NonNull TextView b1, @NonNull MaterialButton b10e, @NonNull TextView b2,
      @NonNull MaterialButton b20e, @NonNull TextView b3, @NonNull TextView b4, @NonNull TextView b5,
      @NonNull MaterialButton b50e, @NonNull MaterialButton b5e, @NonNull TextView b6,
      @NonNull TextView b7, @NonNull TextView b8, @NonNull TextView b9, @NonNull ImageView bDel,
      @NonNull TextView bPeriod, @NonNull MaterialButton bSave, @NonNull CardView bottomView,
      @NonNull TextView clear, @NonNull TextView cntBets, @NonNull TextView cntTips,
      @NonNull ToggleButton combi, @NonNull TextView currency, @NonNull TextView currencyFee,
      @NonNull LinearLayout emptyMsg, @NonNull TextView fasterBetting,
      @NonNull TextView fasterBettingDescription, @NonNull RelativeLayout feeView,
      @NonNull LinearLayout fixedStakes, @NonNull LinearLayout grid1, @NonNull LinearLayout grid2,
      @NonNull LinearLayout grid3, @NonNull LinearLayout highlights, @NonNull LinearLayout live,
      @NonNull NestedScrollView mainView, @NonNull TextView maxWin, @NonNull TextView minStake,
      @NonNull RelativeLayout numpad, @NonNull View numpadDelimiter,
      @NonNull MaterialButton placeBet, @NonNull ProgressBar preloader,
      @NonNull RecyclerView recyclerBets, @NonNull ToggleButton single,
      @NonNull LinearLayout soccer, @NonNull TextView stake, @NonNull TextView stakeFee,
      @NonNull TextView stakeTitle, @NonNull RelativeLayout stakeView, @NonNull ToggleButton system,
      @NonNull CustomGridView systemGrid, @NonNull LinearLayout systemGridView,
      @NonNull FrameLayout tabPanel, @NonNull LinearLayout today, @NonNull TextView totalOdds) {
    this.rootView = rootView;
    this.autoAccept = autoAccept;
    this.b0 = b0;
    this.b1 = b1;
    this.b10e = b10e;
    this.b2 = b2;
    this.b20e = b20e;
    this.b3 = b3;
    this.b4 = b4;
    this.b5 = b5;
    this.b50e = b50e;
    this.b5e = b5e;
    this.b6 = b6;
    this.b7 = b7;
    this.b8 = b8;
    this.b9 = b9;
    this.bDel = bDel;
    this.bPeriod = bPeriod;
    this.bSave = bSave;
    this.bottomView = bottomView;
    this.clear = clear;
    this.cntBets = cntBets;
    this.cntTips = cntTips;
    this.combi = combi;
    this.currency = currency;
    this.currencyFee = currencyFee;
    this.emptyMsg = emptyMsg;
    this.fasterBetting = fasterBetting;
    this.fasterBettingDescription = fasterBettingDescription;
    this.feeView = feeView;
    this.fixedStakes = fixedStakes;
    this.grid1 = grid1;
    this.grid2 = grid2;
    this.grid3 = grid3;
    this.highlights = highlights;
    this.live = live;
    this.mainView = mainView;
    this.maxWin = maxWin;
    this.minStake = minStake;
    this.numpad = numpad;
    this.numpadDelimiter = numpadDelimiter;
    this.placeBet = placeBet;
    this.preloader = preloader;
    this.recyclerBets = recyclerBets;
    this.single = single;
    this.soccer = soccer;
    this.stake = stake;
    this.stakeFee = stakeFee;
    this.stakeTitle = stakeTitle;
    this.stakeView = stakeView;
    this.system = system;
    this.systemGrid = systemGrid;
    this.systemGridView = systemGridView;
    this.tabPanel = tabPanel;
    this.today = today;
    this.totalOdds = totalOdds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, so attaching or detaching it moves the
    // whole tree the fields point into.
    return rootView;
  }

  @NonNull
  public static BetslipRootFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes have no parent to build LayoutParams
    // from and are not applied; use the three-argument form when the eventual container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipRootFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, because with true
    // LayoutInflater would return the parent rather than the layout's own root, and bind would
    // then search and cast the wrong view. Passing parent still lets the root's layout_*
    // attributes become LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.betslip_root_fragment, parent, false);
    // attachToParent true requires a non-null parent, since the parent is dereferenced directly
    // here. With false, the caller (often a fragment's onCreateView) adds the root itself later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one that is missing. The
   * method performs no inflation itself, so it can also be used on a view that was inflated
   * elsewhere, as long as its tree contains every id below.
   */
  @NonNull
  public static BetslipRootFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and can be reported
    // on the error path.
    int id;
    // Labelled block: any break leaves it, skips the return, and falls through to the exception at
    // the end. The only normal way out is the return after the final lookup.
    missingId: {
      // Each lookup repeats the same steps: store the id, search for it, break if the result is
      // null. Assigning id before the search is what makes the error message name the view that
      // failed rather than the previous one.
      id = R.id.auto_accept;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // Its generic return type means the assignment performs an unchecked cast: if a view with
      // this id exists but has an unrelated class, a ClassCastException is thrown here rather than
      // the missing-view error.
      SwitchCompat autoAccept = ViewBindings.findChildViewById(rootView, id);
      if (autoAccept == null) {
        break missingId;
      }

      id = R.id.b0;
      TextView b0 = ViewBindings.findChildViewById(rootView, id);
      if (b0 == null) {
        break missingId;
      }

      id = R.id.b1;
      TextView b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b10e;
      MaterialButton b10e = ViewBindings.findChildViewById(rootView, id);
      if (b10e == null) {
        break missingId;
      }

      id = R.id.b2;
      TextView b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.b20e;
      MaterialButton b20e = ViewBindings.findChildViewById(rootView, id);
      if (b20e == null) {
        break missingId;
      }

      id = R.id.b3;
      TextView b3 = ViewBindings.findChildViewById(rootView, id);
      if (b3 == null) {
        break missingId;
      }

      id = R.id.b4;
      TextView b4 = ViewBindings.findChildViewById(rootView, id);
      if (b4 == null) {
        break missingId;
      }

      id = R.id.b5;
      TextView b5 = ViewBindings.findChildViewById(rootView, id);
      if (b5 == null) {
        break missingId;
      }

      id = R.id.b50e;
      MaterialButton b50e = ViewBindings.findChildViewById(rootView, id);
      if (b50e == null) {
        break missingId;
      }

      id = R.id.b5e;
      MaterialButton b5e = ViewBindings.findChildViewById(rootView, id);
      if (b5e == null) {
        break missingId;
      }

      id = R.id.b6;
      TextView b6 = ViewBindings.findChildViewById(rootView, id);
      if (b6 == null) {
        break missingId;
      }

      id = R.id.b7;
      TextView b7 = ViewBindings.findChildViewById(rootView, id);
      if (b7 == null) {
        break missingId;
      }

      id = R.id.b8;
      TextView b8 = ViewBindings.findChildViewById(rootView, id);
      if (b8 == null) {
        break missingId;
      }

      id = R.id.b9;
      TextView b9 = ViewBindings.findChildViewById(rootView, id);
      if (b9 == null) {
        break missingId;
      }

      id = R.id.bDel;
      ImageView bDel = ViewBindings.findChildViewById(rootView, id);
      if (bDel == null) {
        break missingId;
      }

      id = R.id.bPeriod;
      TextView bPeriod = ViewBindings.findChildViewById(rootView, id);
      if (bPeriod == null) {
        break missingId;
      }

      id = R.id.bSave;
      MaterialButton bSave = ViewBindings.findChildViewById(rootView, id);
      if (bSave == null) {
        break missingId;
      }

      // When several ids are missing, only the first one in this sequence is reported. For
      // example, if both bottomView and clear are absent, the exception names bottomView and the
      // search for clear never runs.
      id = R.id.bottomView;
      CardView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.cntBets;
      TextView cntBets = ViewBindings.findChildViewById(rootView, id);
      if (cntBets == null) {
        break missingId;
      }

      id = R.id.cntTips;
      TextView cntTips = ViewBindings.findChildViewById(rootView, id);
      if (cntTips == null) {
        break missingId;
      }

      id = R.id.combi;
      ToggleButton combi = ViewBindings.findChildViewById(rootView, id);
      if (combi == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.currencyFee;
      TextView currencyFee = ViewBindings.findChildViewById(rootView, id);
      if (currencyFee == null) {
        break missingId;
      }

      id = R.id.emptyMsg;
      LinearLayout emptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsg == null) {
        break missingId;
      }

      id = R.id.faster_betting;
      TextView fasterBetting = ViewBindings.findChildViewById(rootView, id);
      if (fasterBetting == null) {
        break missingId;
      }

      id = R.id.faster_betting_description;
      TextView fasterBettingDescription = ViewBindings.findChildViewById(rootView, id);
      if (fasterBettingDescription == null) {
        break missingId;
      }

      id = R.id.feeView;
      RelativeLayout feeView = ViewBindings.findChildViewById(rootView, id);
      if (feeView == null) {
        break missingId;
      }

      id = R.id.fixedStakes;
      LinearLayout fixedStakes = ViewBindings.findChildViewById(rootView, id);
      if (fixedStakes == null) {
        break missingId;
      }

      id = R.id.grid1;
      LinearLayout grid1 = ViewBindings.findChildViewById(rootView, id);
      if (grid1 == null) {
        break missingId;
      }

      id = R.id.grid2;
      LinearLayout grid2 = ViewBindings.findChildViewById(rootView, id);
      if (grid2 == null) {
        break missingId;
      }

      id = R.id.grid3;
      LinearLayout grid3 = ViewBindings.findChildViewById(rootView, id);
      if (grid3 == null) {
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

      // The lookups are independent of one another, so their order affects only which missing id
      // gets reported and how far the search gets before giving up.
      id = R.id.mainView;
      NestedScrollView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.maxWin;
      TextView maxWin = ViewBindings.findChildViewById(rootView, id);
      if (maxWin == null) {
        break missingId;
      }

      id = R.id.minStake;
      TextView minStake = ViewBindings.findChildViewById(rootView, id);
      if (minStake == null) {
        break missingId;
      }

      id = R.id.numpad;
      RelativeLayout numpad = ViewBindings.findChildViewById(rootView, id);
      if (numpad == null) {
        break missingId;
      }

      id = R.id.numpadDelimiter;
      View numpadDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (numpadDelimiter == null) {
        break missingId;
      }

      id = R.id.placeBet;
      MaterialButton placeBet = ViewBindings.findChildViewById(rootView, id);
      if (placeBet == null) {
        break missingId;
      }

      id = R.id.preloader;
      ProgressBar preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.recyclerBets;
      RecyclerView recyclerBets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBets == null) {
        break missingId;
      }

      id = R.id.single;
      ToggleButton single = ViewBindings.findChildViewById(rootView, id);
      if (single == null) {
        break missingId;
      }

      id = R.id.soccer;
      LinearLayout soccer = ViewBindings.findChildViewById(rootView, id);
      if (soccer == null) {
        break missingId;
      }

      id = R.id.stake;
      TextView stake = ViewBindings.findChildViewById(rootView, id);
      if (stake == null) {
        break missingId;
      }

      id = R.id.stakeFee;
      TextView stakeFee = ViewBindings.findChildViewById(rootView, id);
      if (stakeFee == null) {
        break missingId;
      }

      id = R.id.stakeTitle;
      TextView stakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (stakeTitle == null) {
        break missingId;
      }

      id = R.id.stakeView;
      RelativeLayout stakeView = ViewBindings.findChildViewById(rootView, id);
      if (stakeView == null) {
        break missingId;
      }

      id = R.id.system;
      ToggleButton system = ViewBindings.findChildViewById(rootView, id);
      if (system == null) {
        break missingId;
      }

      id = R.id.systemGrid;
      CustomGridView systemGrid = ViewBindings.findChildViewById(rootView, id);
      if (systemGrid == null) {
        break missingId;
      }

      id = R.id.systemGridView;
      LinearLayout systemGridView = ViewBindings.findChildViewById(rootView, id);
      if (systemGridView == null) {
        break missingId;
      }

      id = R.id.tabPanel;
      FrameLayout tabPanel = ViewBindings.findChildViewById(rootView, id);
      if (tabPanel == null) {
        break missingId;
      }

      id = R.id.today;
      LinearLayout today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      // Last lookup in the chain. Getting past its null check means all 55 views were found and a
      // binding can be built.
      id = R.id.totalOdds;
      TextView totalOdds = ViewBindings.findChildViewById(rootView, id);
      if (totalOdds == null) {
        break missingId;
      }

      // The cast is checked only here, after all lookups have succeeded; a root that is not a
      // RelativeLayout fails with a ClassCastException instead of the missing-view error.
      return new BetslipRootFragmentBinding((RelativeLayout) rootView, autoAccept, b0, b1, b10e,
          b2, b20e, b3, b4, b5, b50e, b5e, b6, b7, b8, b9, bDel, bPeriod, bSave, bottomView, clear,
          cntBets, cntTips, combi, currency, currencyFee, emptyMsg, fasterBetting,
          fasterBettingDescription, feeView, fixedStakes, grid1, grid2, grid3, highlights, live,
          mainView, maxWin, minStake, numpad, numpadDelimiter, placeBet, preloader, recyclerBets,
          single, soccer, stake, stakeFee, stakeTitle, stakeView, system, systemGrid,
          systemGridView, tabPanel, today, totalOdds);
    }
    // Reached only through a break, with id still holding the identifier that failed.
    // getResourceName turns that number into its full "package:type/entry" name, so a missing
    // clear view is reported by its readable resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that resource name, so a layout that lacks a
    // required id fails immediately at bind time rather than later, when the fragment first
    // touches the absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
