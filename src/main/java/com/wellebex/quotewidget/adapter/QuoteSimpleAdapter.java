/*
 * Feeds a list of key/value maps to an AdapterView, drawing each entry as a horizontal row of two
 * text views built in code. A LinearLayout passed back as convertView is reused, with its first
 * and second children taken as key and value. Only their texts are rewritten; size and colour are
 * set once, when a row is first built. A null list counts as empty.
 */
package com.wellebex.quotewidget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Grid cells "key: value" of the realtime detail grid. Colours of Integer.MIN_VALUE keep the
 * default text colours; large text uses 16sp instead of 12sp.
 */
public class QuoteSimpleAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<HashMap<String, String>> mData;
    private final int mKeyColor;
    private final int mValueColor;
    private final boolean mLargeText;

    public QuoteSimpleAdapter(Context context, List<HashMap<String, String>> data, int keyColor, int valueColor, Boolean largeText) {
        mContext = context;
        mData = data;
        mKeyColor = keyColor;
        mValueColor = valueColor;
        // A null Boolean counts as false, so unboxing never throws here.
        mLargeText = largeText != null && largeText;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public HashMap<String, String> getItem(int position) {
        // Unlike getCount, this does not guard against a null list, and List.get throws for an
        // out-of-range position.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        TextView key;
        TextView value;
        // instanceof is false for a null convertView, so the first request for a slot builds a new
        // row.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
            key = (TextView) row.getChildAt(0);
            value = (TextView) row.getChildAt(1);
        } else {
            row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            key = new TextView(mContext);
            value = new TextView(mContext);
            float size = mLargeText ? 16 : 12;
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            value.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            // Integer.MIN_VALUE is the only value meaning "use the default"; any other int,
            // including 0, is applied as the colour.
            key.setTextColor(mKeyColor == Integer.MIN_VALUE ? Color.GRAY : mKeyColor);
            value.setTextColor(mValueColor == Integer.MIN_VALUE ? Color.DKGRAY : mValueColor);
            row.addView(key);
            row.addView(value);
        }
        HashMap<String, String> item = mData.get(position);
        // A map without "key" or "value" yields null, which the TextView shows as empty text.
        key.setText(item.get("key"));
        value.setText(item.get("value"));
        return row;
    }
}
