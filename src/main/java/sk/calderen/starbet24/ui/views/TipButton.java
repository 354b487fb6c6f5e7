/*
 * Checkable tip cell that inflates tip_button into itself. It shows either a label and an odds
 * value or a lock icon, plus an optional up or down arrow and a bottom border. init hides the
 * lock, both arrows and the border, so a new button shows only label and value until setters
 * change that. setLocked swaps the value area for the lock, and the two arrow setters keep at most
 * one arrow visible.
 */
package sk.calderen.starbet24.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import sk.calderen.starbet24.R;

public class TipButton extends CheckableFrameLayout {
    View rootView;
    TextView tipLabel;
    TextView tip;
    ImageView lockT;
    ImageView tipIncr;
    ImageView tipDecr;
    View bottomBorder;

    public TipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TipButton(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // With this as root, the layout's children attach to this view, and rootView refers to the
        // button itself.
        rootView = inflate(context, R.layout.tip_button, this);
        tipLabel = rootView.findViewById(R.id.tipLabel);
        tip = rootView.findViewById(R.id.tip);
        lockT = rootView.findViewById(R.id.lockT);
        lockT.setVisibility(GONE);
        tipIncr = rootView.findViewById(R.id.tip_incr);
        tipIncr.setVisibility(GONE);
        tipDecr = rootView.findViewById(R.id.tip_decr);
        tipDecr.setVisibility(GONE);
        bottomBorder = rootView.findViewById(R.id.bottomBorder);
        bottomBorder.setVisibility(GONE);
    }

    public void setLabelValue(String label) {
        tipLabel.setText(label);
    }

    public void setTipValue(String t) {
        tip.setText(t);
    }

    public void setTipColor(String color) {
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and named colours. It
        // throws IllegalArgumentException for an unrecognised string, so the value must be valid.
        tip.setTextColor(Color.parseColor(color));
    }

    /**
     * Takes a packed ARGB colour int, not a colour resource id.
     */
    public void setTipColor(int color) {
        tip.setTextColor(color);
    }

    /**
     * True hides value and label and shows the lock icon, while false restores value and label and
     * hides the lock. Arrows and border keep whatever state they had.
     */
    public void setLocked(boolean state) {
        if (state) {
            tip.setVisibility(GONE);
            tipLabel.setVisibility(GONE);
            lockT.setVisibility(VISIBLE);
        } else {
            tip.setVisibility(VISIBLE);
            tipLabel.setVisibility(VISIBLE);
            lockT.setVisibility(GONE);
        }
    }

    /**
     * True shows the up arrow and forces the down arrow off. False hides both arrows, so it also
     * clears a down arrow set earlier.
     */
    public void setTipIncr(boolean state) {
        if (state) {
            tipDecr.setVisibility(GONE);
            tipIncr.setVisibility(VISIBLE);
        } else {
            tipDecr.setVisibility(GONE);
            tipIncr.setVisibility(GONE);
        }
    }

    /**
     * The up arrow is always hidden here, and the down arrow follows the state. setTipDecr(false)
     * therefore clears both arrows, just like setTipIncr(false).
     */
    public void setTipDecr(boolean state) {
        if (state) {
            tipDecr.setVisibility(VISIBLE);
        } else {
            tipDecr.setVisibility(GONE);
        }
        tipIncr.setVisibility(GONE);
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE. The border starts as GONE after init.
     */
    public void setBottomBorderVisibility(int visibility) {
        bottomBorder.setVisibility(visibility);
    }
}
