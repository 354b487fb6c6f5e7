/*
 * Binds the league_fragment layout, whose RelativeLayout root holds two LinearLayouts, a
 * FrameLayout, a TextView, a ProgressBar and a RecyclerView. inflate inflates the layout and
 * passes its root to bind. bind requires all six children, in declaration order, before it calls
 * the private constructor. A missing child ends in a NullPointerException that carries the missing
 * ID's resource name.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class LeagueFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ligaView;

  /**
   * Uses the same R.id.livePlaceholder constant as HomeFragmentBinding. Lookups only search under
   * the root passed to bind, so the two bindings do not find each other's views.
   */
  @NonNull
  public final FrameLayout livePlaceholder;

  @NonNull
  public final TextView noTable;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerLiga;

  @NonNull
  public final LinearLayout tableHeader;

  private LeagueFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ligaView,
      @NonNull FrameLayout livePlaceholder, @NonNull TextView noTable, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerLiga, @NonNull LinearLayout tableHeader) {
    this.rootView = rootView;
    this.ligaView = ligaView;
    this.livePlaceholder = livePlaceholder;
    this.noTable = noTable;
    this.progress = progress;
    this.recyclerLiga = recyclerLiga;
    this.tableHeader = tableHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeagueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent; the root is added by hand so that bind
    // gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.league_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, leaving id set to the failed ID for the message
    // below.
    missingId: {
      id = R.id.ligaView;
      LinearLayout ligaView = ViewBindings.findChildViewById(rootView, id);
      if (ligaView == null) {
        break missingId;
      }

      id = R.id.livePlaceholder;
      FrameLayout livePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (livePlaceholder == null) {
        break missingId;
      }

      id = R.id.noTable;
      TextView noTable = ViewBindings.findChildViewById(rootView, id);
      if (noTable == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerLiga;
      RecyclerView recyclerLiga = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLiga == null) {
        break missingId;
      }

      // Looks up the snake_case ID table_header, which becomes the camel-case field tableHeader.
      id = R.id.table_header;
      LinearLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      // The RelativeLayout cast throws a ClassCastException if bind is handed a root of another
      // type.
      return new LeagueFragmentBinding((RelativeLayout) rootView, ligaView, livePlaceholder, noTable,
          progress, recyclerLiga, tableHeader);
    }
    // Turns the failing numeric ID into its package:id/name form, for example ending in
    // id/noTable, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
