/*
 * Pairs each inflated row with one holder kept in the row's tag, so a recycled row hands back its
 * holder and the views it has already found. Lookups are cached by id, and the typed getters cast
 * to the type the call site asks for.
 */
package com.evvovik.stock.dszt.user.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Row holder of {@link CommonAdapter}: keeps the row's views by id.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again when the row is recycled.
        convertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // Assumes the recycled row was made here with the same layoutId; this is not checked.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // A missing id is stored as null, so the lookup runs again on the next call.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // A wrong type fails in the typed getter: getTextView on an ImageView id throws
        // ClassCastException there.
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public void setTextView(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public Switch getSwtich(int viewId) {
        return getView(viewId);
    }

    public LinearLayout getLinearLayout(int viewId) {
        return getView(viewId);
    }

    public RelativeLayout getRelativeLayout(int viewId) {
        return getView(viewId);
    }
}
