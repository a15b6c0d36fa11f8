// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): a permission request being built.
package com.yanzhenjie.permission;

public interface Request {
    Request requestCode(int requestCode);

    Request permission(String... permissions);

    Request callback(Object callback);

    void start();
}
