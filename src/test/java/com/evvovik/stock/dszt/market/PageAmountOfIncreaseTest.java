package com.evvovik.stock.dszt.market;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvovik.android.stock.netlayer.api.UIPkMarketBean;
import com.evvovik.stock.dszt.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PageAmountOfIncreaseTest {

    @After
    public void restoreStore() {
        ScreenSupport.restore();
    }

    @Test
    public void gainersListComesSortedAndTheChangeHeaderReversesIt() {
        ScreenSupport.signIn();
        Bundle b = new Bundle();
        b.putString("market_amount_float", "1");
        PageAmountOfIncrease page = ScreenSupport.open(PageAmountOfIncrease.class, b);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        ScreenSupport.await(() -> adapter.getData().size() > 2);
        assertTrue(sorted(adapter.getData(), true));

        page.findViewById(R.id.ll_zdf).performClick();
        ScreenSupport.await(() -> adapter.getData().size() > 2 && sorted(adapter.getData(), false));
    }

    private static boolean sorted(List<?> rows, boolean desc) {
        for (int i = 1; i < rows.size(); i++) {
            double a = ((UIPkMarketBean) rows.get(i - 1)).getPxChangeRate(), b = ((UIPkMarketBean) rows.get(i)).getPxChangeRate();
            if (desc ? a < b : a > b) return false;
        }
        return true;
    }
}
