// Stand-in for com.hjq.permissions.Permission (XXPermissions, not on Maven Central): the permission names the app uses.
package com.hjq.permissions;

public final class Permission {
    public static final String CAMERA = "android.permission.CAMERA";

    private Permission() {
    }
}
