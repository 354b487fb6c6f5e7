/*
 * Binds the skeleton placeholder layout, rooted in a LinearLayout, to fourteen required views.
 * These include three CheckableFrameLayout tip buttons, an ImageView lockT1, four entries typed as
 * plain View and several container layouts. inflate builds the tree and hands it to bind. bind
 * resolves every id in declaration order and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;
import sk.calderen.starbet24.ui.views.CheckableFrameLayout;

public final class SkeletonPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View league;

  @NonNull
  public final ConstraintLayout leagueView;

  @NonNull
  public final ImageView lockT1;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View more;

  @NonNull
  public final LinearLayout specialBlock;

  @NonNull
  public final View team1;

  @NonNull
  public final View team2;

  @NonNull
  public final RelativeLayout teams;

  /**
   * The tip buttons are typed as the app's CheckableFrameLayout. A view with this id but of
   * another class fails in bind at the assignment with ClassCastException, not with the missing-id
   * message.
   */
  @NonNull
  public final CheckableFrameLayout tip1Button;

  @NonNull
  public final CheckableFrameLayout tip2Button;

  @NonNull
  public final CheckableFrameLayout tip3Button;

  @NonNull
  public final LinearLayout tipsBlock;

  @NonNull
  public final LinearLayout tipsNames;

  /**
   * Private, so every field is non-null by construction: bind passes values only after each null
   * check has passed.
   */
  private SkeletonPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull View league,
      @NonNull ConstraintLayout leagueView, @NonNull ImageView lockT1,
      @NonNull ConstraintLayout main, @NonNull View more, @NonNull LinearLayout specialBlock,
      @NonNull View team1, @NonNull View team2, @NonNull RelativeLayout teams,
      @NonNull CheckableFrameLayout tip1Button, @NonNull CheckableFrameLayout tip2Button,
      @NonNull CheckableFrameLayout tip3Button, @NonNull LinearLayout tipsBlock,
      @NonNull LinearLayout tipsNames) {
    this.rootView = rootView;
    this.league = league;
    this.leagueView = leagueView;
    this.lockT1 = lockT1;
    this.main = main;
    this.more = more;
    this.specialBlock = specialBlock;
    this.team1 = team1;
    this.team2 = team2;
    this.teams = teams;
    this.tip1Button = tip1Button;
    this.tip2Button = tip2Button;
    this.tip3Button = tip3Button;
    this.tipsBlock = tipsBlock;
    this.tipsNames = tipsNames;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root LayoutParams without attaching. Attachment, when requested, follows
    // through addView so that bind receives the root itself.
    View root = inflater.inflate(R.layout.skeleton_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set. For example, if tip2Button and tips_names
    // are both missing, the break happens at tip2Button, the message names tip2Button, and
    // tips_names is never checked.
    missingId: {
      id = R.id.league;
      View league = ViewBindings.findChildViewById(rootView, id);
      if (league == null) {
        break missingId;
      }

      id = R.id.league_view;
      // findChildViewById returns a generic type. The assignment to ConstraintLayout is where a
      // wrongly typed view with this id would throw.
      ConstraintLayout leagueView = ViewBindings.findChildViewById(rootView, id);
      if (leagueView == null) {
        break missingId;
      }

      // Field names follow the ids with underscores folded into camel case, such as league_view
      // becoming leagueView. Ids already in camel case, like lockT1 and the tip buttons, keep
      // their spelling.
      id = R.id.lockT1;
      ImageView lockT1 = ViewBindings.findChildViewById(rootView, id);
      if (lockT1 == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.more;
      View more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.special_block;
      LinearLayout specialBlock = ViewBindings.findChildViewById(rootView, id);
      if (specialBlock == null) {
        break missingId;
      }

      id = R.id.team1;
      View team1 = ViewBindings.findChildViewById(rootView, id);
      if (team1 == null) {
        break missingId;
      }

      id = R.id.team2;
      View team2 = ViewBindings.findChildViewById(rootView, id);
      if (team2 == null) {
        break missingId;
      }

      id = R.id.teams;
      RelativeLayout teams = ViewBindings.findChildViewById(rootView, id);
      if (teams == null) {
        break missingId;
      }

      id = R.id.tip1Button;
      CheckableFrameLayout tip1Button = ViewBindings.findChildViewById(rootView, id);
      if (tip1Button == null) {
        break missingId;
      }

      id = R.id.tip2Button;
      CheckableFrameLayout tip2Button = ViewBindings.findChildViewById(rootView, id);
      if (tip2Button == null) {
        break missingId;
      }

      id = R.id.tip3Button;
      CheckableFrameLayout tip3Button = ViewBindings.findChildViewById(rootView, id);
      if (tip3Button == null) {
        break missingId;
      }

      id = R.id.tips_block;
      LinearLayout tipsBlock = ViewBindings.findChildViewById(rootView, id);
      if (tipsBlock == null) {
        break missingId;
      }

      id = R.id.tips_names;
      LinearLayout tipsNames = ViewBindings.findChildViewById(rootView, id);
      if (tipsNames == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The LinearLayout cast of the root is the
      // final check.
      return new SkeletonPlaceholderBinding((LinearLayout) rootView, league, leagueView, lockT1,
          main, more, specialBlock, team1, team2, teams, tip1Button, tip2Button, tip3Button,
          tipsBlock, tipsNames);
    }
    // Converts the int id left over from the failed step into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
