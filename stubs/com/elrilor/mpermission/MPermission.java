// Stand-in for the permission helper library (com.elrilor.mpermission, not served):
// hasPermissions asks Android, through ContextCompat.checkSelfPermission, whether every
// permission is granted.
package com.elrilor.mpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class MPermission {

    /**
     * True when every permission is granted; an empty or null array also gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
