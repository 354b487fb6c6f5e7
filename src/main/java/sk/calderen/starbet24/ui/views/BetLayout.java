/*
 * Compound row that inflates bet_layout into itself and keeps a bet-name label and a container for
 * tip views. Callers set the name text, toggle its visibility and append tip views one at a time.
 */
package sk.calderen.starbet24.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import sk.calderen.starbet24.R;

public class BetLayout extends LinearLayout {
    View rootView;
    TextView betName;
    LinearLayout tipsLayout;

    public BetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BetLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Passing this as root attaches the inflated children to this LinearLayout. The returned
        // rootView is this view itself, so the lookups below search its new children.
        rootView = inflate(context, R.layout.bet_layout, this);
        betName = rootView.findViewById(R.id.bet_name);
        tipsLayout = rootView.findViewById(R.id.tipsLayout);
    }

    public void setBetName(String name) {
        betName.setText(name);
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE. GONE also frees the label's space in the
     * row.
     */
    public void setBetNameVisibility(int visibility) {
        betName.setVisibility(visibility);
    }

    /**
     * Each call appends the view after the ones already added, so tips appear in call order.
     */
    public void addViewToTipsLayout(View view) {
        tipsLayout.addView(view);
    }
}
