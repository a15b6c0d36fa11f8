package com.evvovik.stock.dszt.mvp.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.runtime.DirManager;
import com.evvovik.stock.dszt.R;
import com.evvovik.strategy.libmvp.utils.OkHttpClientUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows a PDF (extras url, title): downloads it into the app's pdf dir and draws its pages.
 */
public class PdfAtv extends BasePage {
    private LinearLayout llPages;
    private TextView tvState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        initTitle(getIntent().getStringExtra("title"));
        llPages = findViewById(R.id.ll_pdf_pages);
        tvState = findViewById(R.id.tv_pdf_state);
        download(getIntent().getStringExtra("url"));
    }

    private void download(String url) {
        final File file = new File(DirManager.getInstance().getPdfDir(), Integer.toHexString(url.hashCode()) + ".pdf");
        OkHttpClientUtils.getOkHttpClients().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showState("加载失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    showState("加载失败");
                    return;
                }
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                } catch (IOException e) {
                    showState("加载失败");
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPages(file);
                    }
                });
            }
        });
    }

    private void showPages(File file) {
        if (isFinishing()) return;
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView iv = new ImageView(this);
                    iv.setAdjustViewBounds(true);
                    iv.setImageBitmap(bitmap);
                    llPages.addView(iv);
                }
            }
            tvState.setVisibility(android.view.View.GONE);
        } catch (Exception e) {
            tvState.setText("加载失败");
        }
    }

    private void showState(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvState.setText(text);
            }
        });
    }
}
