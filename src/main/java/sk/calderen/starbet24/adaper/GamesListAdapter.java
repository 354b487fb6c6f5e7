/*
 * Draws a list of GameItem rows and sends row and tip clicks to the fragment that shows them.
 * submitList copies the games and the string headers into the adapter's own lists and picks a full
 * or a ranged refresh. onBindViewHolder then fills one row from those lists, from the soccer flag,
 * and from the odds format stored under "format" in the "login" preferences. Each click handler
 * reads currentFragment when it fires, so setCurrentFragment also redirects rows that are already
 * bound.
 */
package sk.calderen.starbet24.adaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sk.calderen.starbet24.R;
import sk.calderen.starbet24.data.model.GameItem;
import sk.calderen.starbet24.data.model.Tip;
import sk.calderen.starbet24.databinding.GamesListItemBinding;
import sk.calderen.starbet24.ui.home.HomeFragment;
import sk.calderen.starbet24.ui.live.LiveFragment;
import sk.calderen.starbet24.ui.views.CheckableFrameLayout;
import sk.calderen.starbet24.utils.Utils;

/**
 * The game rows of the home screen's sections: league, teams, start time or live score, and the
 * tips of the game's selected bet in up to three tip buttons. A tip button click adds the tip to
 * the betslip (or removes it) through the fragment that shows the list (the home screen or the live
 * screen); a row click opens the game.
 */
public class GamesListAdapter extends RecyclerView.Adapter<GamesListAdapter.ViewHolder> {
    private final Context context;
    private Fragment currentFragment;
    /**
     * Read only while binding. setSoccer does not refresh, so rows already on screen keep their
     * old look until they are bound again.
     */
    private boolean soccer;
    /**
     * Holds its own list but the same GameItem objects, so the checked flags that the tip handlers
     * write land on the caller's items too.
     */
    private final List<GameItem> games = new ArrayList<>();
    private final List<String> headers = new ArrayList<>();

    public GamesListAdapter(Context context, Fragment currentFragment) {
        this.context = context;
        this.currentFragment = currentFragment;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    public boolean getSoccer() {
        return soccer;
    }

    /** Soccer rows show red cards; the others show who serves. */
    public void setSoccer(boolean soccer) {
        this.soccer = soccer;
    }

    /**
     * Replaces the rows. headers are the tip column names (strings; other elements are ignored).
     * Mode 1 marks a change of the bet type: every row is redrawn.
     */
    public void submitList(List<GameItem> games, List<?> headers, int mode) {
        // Taken before clearing, so the size test below compares the old row count with the new
        // one.
        int oldSize = this.games.size();
        this.games.clear();
        this.games.addAll(games);
        this.headers.clear();
        for (Object header : headers) {
            if (header instanceof String) this.headers.add((String) header);
        }
        // A ranged change cannot add or drop rows, so any change in the count also takes the full
        // refresh. Going from 5 rows to 5 with mode 0 marks rows 0 to 4 as changed; going from 5
        // to 6 redraws every row.
        if (mode == 1 || oldSize != games.size()) notifyDataSetChanged();
        else notifyItemRangeChanged(0, games.size());
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(GamesListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GamesListItemBinding binding = holder.binding;
        GameItem item = games.get(position);
        // Only state 2 counts as live, which drives the server marker and the live flag passed on
        // click. The score block below shows for any state above 1.
        boolean live = item.getLiveDataState() == 2;

        binding.league.setText(item.getLiveLn());
        // The league heading shows only on the first row of each run of equal league names. Rows
        // A, A, B show, hide, show, so rows of one league must be adjacent.
        binding.leagueView.setVisibility(position > 0 && item.getLiveLn().equals(games.get(position - 1).getLiveLn()) ? View.GONE : View.VISIBLE);
        binding.team1.setText(item.getTeam1());
        binding.team2.setText(item.getTeam2());
        binding.more.setText("+" + item.getCblhtorapp());
        binding.periods.setText(item.getPlt());

        // gd carries epoch milliseconds among other characters, e.g. "/Date(1700000000000)/".
        long start = Long.parseLong(item.getGameDate().replaceAll("[^0-9]", ""));
        // A started game shows its score and the server's game clock. Otherwise the start time is
        // printed in the device's time zone and locale.
        if (item.getLiveDataState() > 1) {
            binding.scoreBlock.setVisibility(View.VISIBLE);
            binding.dot.setVisibility(View.VISIBLE);
            binding.score1.setText(String.valueOf(item.getTeam1Goals()));
            binding.score2.setText(String.valueOf(item.getTeam2Goals()));
            binding.time.setText(item.getGameTime());
        } else {
            binding.scoreBlock.setVisibility(View.GONE);
            binding.dot.setVisibility(View.GONE);
            binding.time.setText(new SimpleDateFormat("dd.MM. HH:mm", Locale.getDefault()).format(new Date(start)));
        }
        // A red-card badge appears only for soccer and at least one card. Its text is set either
        // way, so a recycled row does not keep another game's count.
        binding.rc1.setVisibility(soccer && item.getTeam1RedCards() > 0 ? View.VISIBLE : View.GONE);
        binding.rc1.setText(String.valueOf(item.getTeam1RedCards()));
        binding.rc2.setVisibility(soccer && item.getTeam2RedCards() > 0 ? View.VISIBLE : View.GONE);
        binding.rc2.setText(String.valueOf(item.getTeam2RedCards()));
        // INVISIBLE keeps the marker's space in both states. A marker shows only in live
        // non-soccer rows, on the side that lsrv names, 1 or 2.
        binding.srv1.setVisibility(!soccer && live && item.getLsrv() == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.srv2.setVisibility(!soccer && live && item.getLsrv() == 2 ? View.VISIBLE : View.INVISIBLE);

        // Only the home screen receives the sport source id. A fragment of any other type, or one
        // that is no longer added, ignores the click.
        binding.getRoot().setOnClickListener(v -> {
            if (currentFragment instanceof HomeFragment && currentFragment.isAdded())
                ((HomeFragment) currentFragment).showGame(item.getId(), live, item.getSportSourceId());
            else if (currentFragment instanceof LiveFragment && currentFragment.isAdded())
                ((LiveFragment) currentFragment).showGame(item.getId(), live);
        });

        CheckableFrameLayout[] buttons = {binding.tip1Button, binding.tip2Button, binding.tip3Button};
        TextView[] odds = {binding.tip1, binding.tip2, binding.tip3};
        TextView[] labels = {binding.tip1Label, binding.tip2Label, binding.tip3Label};
        ImageView[] locks = {binding.lockT1, binding.lockT2, binding.lockT3};
        // A missing bet or tip list counts as empty. That shows the row lock, and the loop below
        // hides all three buttons.
        List<Tip> tips = item.getBet() == null || item.getBet().getTips() == null ? new ArrayList<>() : item.getBet().getTips();
        binding.lock.setVisibility(tips.isEmpty() ? View.VISIBLE : View.GONE);
        SharedPreferences preferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        for (int i = 0; i < buttons.length; i++) {
            if (i >= tips.size()) {
                // With 2 tips the third slot is GONE. With 1 tip the second slot is INVISIBLE and
                // the third GONE. Clearing the listener keeps a reused button from acting on an
                // earlier game's tip.
                buttons[i].setVisibility(i == 2 ? View.GONE : View.INVISIBLE);
                buttons[i].setOnClickListener(null);
                continue;
            }
            Tip tip = tips.get(i);
            buttons[i].setVisibility(View.VISIBLE);
            buttons[i].setBackground(context.getDrawable(R.drawable.tip_selector));
            buttons[i].setChecked(tip.getChecked());
            // A non-empty header at the same index wins over the tip's own sn. With only two
            // headers, for example, the third button shows its tip's sn.
            labels[i].setText(i < headers.size() && !headers.get(i).isEmpty() ? headers.get(i) : tip.getSn());
            // Format 0 shows the server's odds text; any other value the fraction of the odds.
            odds[i].setText(preferences.getInt("format", 0) == 0 ? tip.getDisplayOdd() : Utils.INSTANCE.rationalApprox(tip.getOd()));
            // A tip whose mst is below 1 is grayed here and disabled below. A tip whose ac is
            // false shows a lock in place of its odds.
            odds[i].setTextColor(context.getColor(tip.getMst() < 1 ? R.color.colorGray : R.color.colorWhite));
            locks[i].setVisibility(tip.getAc() ? View.GONE : View.VISIBLE);
            odds[i].setVisibility(tip.getAc() ? View.VISIBLE : View.GONE);
            buttons[i].setEnabled(tip.getAc() && tip.getMst() >= 1);
            buttons[i].setOnClickListener(v -> {
                if (!currentFragment.isAdded()) return;
                if (currentFragment instanceof HomeFragment) {
                    HomeFragment fragment = (HomeFragment) currentFragment;
                    // The tip's flag follows the button's state at click time; the setChecked call
                    // above restores it when the row is bound again. A checked tip is added and an
                    // unchecked one removed.
                    tip.setChecked(((CheckableFrameLayout) v).isChecked());
                    // The home screen's addTip also takes the live flag; the live screen's does
                    // not.
                    if (tip.getChecked()) fragment.addTip(tip.getId(), live, item.getId());
                    else fragment.removeTip(tip.getId(), item.getId());
                } else if (currentFragment instanceof LiveFragment) {
                    LiveFragment fragment = (LiveFragment) currentFragment;
                    tip.setChecked(((CheckableFrameLayout) v).isChecked());
                    if (tip.getChecked()) fragment.addTip(tip.getId(), item.getId());
                    else fragment.removeTip(tip.getId(), item.getId());
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final GamesListItemBinding binding;

        ViewHolder(GamesListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
