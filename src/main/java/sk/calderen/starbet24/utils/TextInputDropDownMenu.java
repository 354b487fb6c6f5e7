package sk.calderen.starbet24.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * Wrapper class around the main component [MaterialAutoCompleteTextView] that does not freeze its text,
 * so the displayed text is not kept in the saved instance state
 */
public class TextInputDropDownMenu extends MaterialAutoCompleteTextView {

    /**
     * Two-argument constructor lets layouts inflate this view from XML.
     */
    public TextInputDropDownMenu(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean getFreezesText() {
        // Returning false keeps the text out of the saved instance state, so restoring never
        // reapplies it.
        return false;
    }
}
