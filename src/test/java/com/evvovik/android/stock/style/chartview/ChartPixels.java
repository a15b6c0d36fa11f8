package com.evvovik.android.stock.style.chartview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/** Lays a chart out at a fixed size, draws it onto a white bitmap and counts pixels of a colour. */
final class ChartPixels {
    static final int W = 960, H = 600;

    private ChartPixels() {
    }

    static void layout(View chart) {
        chart.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, W, H);
    }

    static Bitmap draw(View chart) {
        layout(chart);
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        chart.draw(canvas);
        return bitmap;
    }

    /** Pixels within a few steps of the colour on each channel. */
    static int count(Bitmap bitmap, int color) {
        int[] px = new int[W * H];
        bitmap.getPixels(px, 0, W, 0, 0, W, H);
        int n = 0;
        for (int p : px)
            if (Math.abs(Color.red(p) - Color.red(color)) < 8 && Math.abs(Color.green(p) - Color.green(color)) < 8
                    && Math.abs(Color.blue(p) - Color.blue(color)) < 8) n++;
        return n;
    }
}
