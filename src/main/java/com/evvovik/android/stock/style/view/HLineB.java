package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.util.UiUtil;

public class HLineB extends View{

    public HLineB(Context context){
        this(context, null);
    }

    public HLineB(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public HLineB(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Divider 0.5 dp tall and full width, coloured line_b. These params apply when added via
     * addView(view); params from XML layout replace them.
     */
    private void init(){
        setBackgroundColor(getResources().getColor(R.color.line_b));
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dipTopx(getContext(), 0.5f));
        setLayoutParams(lp);
    }
}
