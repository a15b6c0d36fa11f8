/*
 * Opens SeeClearlyActivity, waits for the first page of articles in its BaseQuickAdapter, and
 * checks that the first article has a title and that its shown intro is neither empty nor carrying
 * a literal <p>.
 */
package com.evvovik.stock.dszt.room;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvovik.android.stock.netlayer.api.SeeClearlyBean;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.ScreenSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class SeeClearlyActivityTest {

    @After
    public void restoreStore() {
        ScreenSupport.restore();
    }

    @Test
    public void showsTheArticlesOfTheFirstPage() {
        ScreenSupport.signIn();
        SeeClearlyActivity page = ScreenSupport.open(SeeClearlyActivity.class, null);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        ScreenSupport.await(() -> !adapter.getData().isEmpty());
        assertFalse(((SeeClearlyBean) adapter.getData().get(0)).getTitle().isEmpty());
        ScreenSupport.await(() -> list.getChildCount() > 0);
        CharSequence intro = ((TextView) list.getChildAt(0).findViewById(R.id.tv_deatil)).getText();
        // The intro is rendered text, so a visible <p> would mean markup was shown as plain
        // characters.
        assertFalse(intro.length() == 0 || intro.toString().contains("<p>"));
    }
}
