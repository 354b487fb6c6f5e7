/*
 * GridView whose measuring is changed only when its layout height is wrap_content. In that case it
 * passes GridView a large AT_MOST height instead of the parent's spec, so the grid sizes itself to
 * all its rows rather than to the space the parent offers. Width measuring is left untouched.
 */
package sk.calderen.starbet24.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomGridView extends GridView {

    public CustomGridView(@NonNull Context context) {
        super(context);
    }

    public CustomGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec ) {

        // Layout params are read on every measure pass, so a later change to the height setting
        // takes effect on the next layout.
        ViewGroup.LayoutParams params = getLayoutParams();
        int _heightMeasureSpec = heightMeasureSpec;
        // Fixed or match_parent heights skip this branch and keep the spec the parent passed in.
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT){
            // Let the grid grow to the full height of its content
            _heightMeasureSpec = MeasureSpec.makeMeasureSpec(1072341823, MeasureSpec.AT_MOST);
        }

        // GridView's own measuring then derives the height from its rows, capped by whichever spec
        // was chosen.
        super.onMeasure(widthMeasureSpec, _heightMeasureSpec);
    }
}
