/*
 * Keeps one static Toast, built on the application context and shared by both methods. getToast
 * reuses it while it still holds the view getToast created, swapping the text and the leading
 * image, and leaves showing to the caller. showImageToast replaces the toast's view with a newly
 * inflated layout and shows it at once, which makes the next getToast build a fresh Toast. Both
 * methods lock the class so the shared fields change together.
 */
package com.evvovik.android.stock.style.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvovik.android.stock.style.R;

public class ShowToast {
    private static LinearLayout toastView;

    private static ImageView imageCode;

    private static Toast toast;

    public static synchronized Toast getToast(Context context, String msg,
            int resId) {
        // The toast is rebuilt when none exists or when showImageToast has since set a different
        // view on it.
        if (toast == null || toast.getView() != toastView) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toastView = (LinearLayout) toast.getView();
            imageCode = new ImageView(context.getApplicationContext());
            imageCode.setImageResource(resId);
            toastView.addView(imageCode, 0);
        } else {
            toast.setText(msg);
            // The previous image is removed so that index 0 holds only the new one.
            toastView.removeView(imageCode);
            imageCode = new ImageView(context.getApplicationContext());
            imageCode.setImageResource(resId);
            toastView.addView(imageCode, 0);

        }

        return toast;
    }

    public static synchronized void showImageToast(Context context, String msg,
            int resId) {
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast_view, null);
        ((ImageView) layout.findViewById(R.id.iv_toast_view))
                .setImageResource(resId);
        ((TextView) layout.findViewById(R.id.tv_toast_view)).setText(msg);
        // The Toast object is reused across calls, but it gets a fresh layout each time.
        if (toast == null) {
            toast = new Toast(context.getApplicationContext());
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();

    }
}
