// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions, not on Maven Central).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the granted permissions; all is true when every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);
}
