/*
 * Shows one checkbox row per integer code in systemList, labelled as the code over tipsCnt and
 * checked when the selected list contains that code. Rows are reused through a ViewHolder stored
 * in the row's tag. A tap passes the checkbox id, which holds the code, to the fragment's
 * selectSystem. The adapter never edits selected, so a new selection shows only after the rows are
 * bound again.
 */
package sk.calderen.starbet24.adaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.List;

import sk.calderen.starbet24.R;
import sk.calderen.starbet24.ui.betslip.BetslipRootFragment;

public class SystemsAdapter extends BaseAdapter {

    /**
     * Kept by reference, so changes the caller makes to this list are read on the next bind.
     */
    List<Integer> selected;
    private List<Integer> systemList;
    Context context;
    BetslipRootFragment fragment;
    int tipsCnt;

    public SystemsAdapter(Context context, List<Integer> systemList, List<Integer> selected, int tipsCnt, BetslipRootFragment fragment) {
        this.systemList = systemList;
        this.selected = selected;
        this.context = context;
        this.fragment = fragment;
        this.tipsCnt = tipsCnt;
    }

    @Override
    public int getCount() {
        return systemList.size();
    }

    @Override
    public Object getItem(int position) {
        return systemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The code itself serves as the row id, so two equal codes give equal ids.
        return systemList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView;
        int code = systemList.get(position);

        if (convertView == null) {
            holder = new ViewHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.system_item, null);

            holder.checkbox = (CheckBox) rowView.findViewById(R.id.grid_item_checkbox);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        }

        // The code is stored as the view id so the click listener can read it back; for example,
        // code 2 with tipsCnt 4 is labelled "2/4".
        holder.checkbox.setId(code);
        holder.checkbox.setText(code + "/" + tipsCnt);

        // A new listener is set on every bind, so a reused row reports its current code and not
        // the code of its previous position.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                int id = cb.getId();
                fragment.selectSystem(id);
            }
        });

        // Runs on every bind because a reused checkbox keeps the checked state of whichever row it
        // showed before.
        holder.checkbox.setChecked(selected.contains(code));

        return rowView;
    }

    public class ViewHolder {
        public CheckBox checkbox;
    }
}
