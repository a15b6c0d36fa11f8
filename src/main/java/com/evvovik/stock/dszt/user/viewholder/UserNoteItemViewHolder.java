/*
 * Shows one user note in a list. The constructor inflates the note item layout and binds its
 * title, content and time views. fillData pulls those three strings from a raw response through
 * Translater, writes them into the views, and hides the title when DataUtil.isEmpty reports it
 * empty.
 */
package com.evvovik.stock.dszt.user.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.util.DataUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.user.datasets.Translater;

public class UserNoteItemViewHolder extends RecyclerView.ViewHolder {

    BasePage ownerPage;
    @BindView(R.id.note_title)
    TextView noteTitle;
    @BindView(R.id.note_content)
    TextView noteContent;
    @BindView(R.id.note_time)
    TextView noteTime;

    public UserNoteItemViewHolder(BasePage ownerPage) {
        super(LayoutInflater.from(ownerPage).inflate(R.layout.user_daily_note_item, null));
        this.ownerPage = ownerPage;
        ButterKnife.bind(this, itemView);
    }

    public void setNoTitle() {
        noteTitle.setVisibility(View.GONE);
    }

    public void fillData(Object[] response) {
        String title = Translater.getTitleFromUserReadNoteResponse(response);
        String content = Translater.getContentFromUserReadNoteResponse(response);
        String time = Translater.getTimeFromUserReadNoteResponse(response);

        // The title is made visible again when present, because a recycled holder may still have
        // it hidden from an earlier note.
        if (DataUtil.isEmpty(title)) {
            setNoTitle();
        } else {
            noteTitle.setVisibility(View.VISIBLE);
        }
        noteTitle.setText(title);
        noteContent.setText(content);
        noteTime.setText(time);
    }
}
