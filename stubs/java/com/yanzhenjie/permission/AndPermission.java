// Stand-in for AndPermission 1.x (com.yanzhenjie.permission; the served 1.1.2 needs the old support library):
// asks for the permissions through a headless fragment and reports granted or denied to the PermissionListener.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {
    public static Request with(final Activity activity) {
        return new Request() {
            int code;
            String[] perms = new String[0];
            PermissionListener listener;

            @Override
            public Request requestCode(int requestCode) {
                code = requestCode;
                return this;
            }

            @Override
            public Request permission(String... permissions) {
                perms = permissions;
                return this;
            }

            @Override
            public Request callback(Object callback) {
                // A callback that is not a PermissionListener is dropped here, so no result
                // reaches it; AndPermission 1.x also calls the methods marked @PermissionYes and
                // @PermissionNo on such an object.
                listener = callback instanceof PermissionListener ? (PermissionListener) callback : null;
                return this;
            }

            @Override
            public void start() {
                List<String> denied = new ArrayList<>();
                for (String p : perms) {
                    if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
                }
                if (denied.isEmpty()) {
                    if (listener != null) listener.onSucceed(code, Arrays.asList(perms));
                } else if (activity instanceof FragmentActivity) {
                    AskFragment f = new AskFragment();
                    f.code = code;
                    f.perms = perms;
                    f.listener = listener;
                    ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(f, "and_permission").commitAllowingStateLoss();
                } else if (listener != null) {
                    listener.onFailed(code, denied);
                }
            }
        };
    }

    public static class AskFragment extends Fragment {
        int code;
        String[] perms;
        PermissionListener listener;

        @Override
        public void onStart() {
            super.onStart();
            if (perms != null) requestPermissions(perms, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
            }
            perms = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null) return;
            if (denied.isEmpty()) listener.onSucceed(code, granted);
            else listener.onFailed(code, denied);
        }
    }
}
