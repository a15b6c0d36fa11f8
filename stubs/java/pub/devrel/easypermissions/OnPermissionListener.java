// Stand-in for the EasyPermissions fork the app was built with (pub.devrel.easypermissions): the answer to a permission request.
package pub.devrel.easypermissions;

public interface OnPermissionListener {
    void onGranted();

    void onDenied();
}
