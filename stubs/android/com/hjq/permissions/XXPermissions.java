// Stand-in for com.hjq.permissions.XXPermissions (XXPermissions, not on Maven Central):
// with(ctx).permission(..).request(callback) checks each permission with the platform (ContextCompat.checkSelfPermission)
// and calls the callback with the granted ones. With scoped storage set, WRITE_EXTERNAL_STORAGE is not needed from Android 10.
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static boolean scopedStorage;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static void setScopedStorage(boolean scoped) {
        scopedStorage = scoped;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            boolean scopedWrite = scopedStorage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission);
            if (scopedWrite || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }
        }
        callback.onGranted(granted, granted.size() == permissions.size());
    }
}
