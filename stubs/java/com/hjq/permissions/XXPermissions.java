/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves.
 * isGranted and request read Android's own permission state (ContextCompat.checkSelfPermission);
 * request does not show the system dialog: it reports at once, to onGranted with the permissions
 * already granted (all = true when every one is) and to onDenied with the rest (never = false,
 * as it cannot tell a permanent refusal).
 */
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(@NonNull Context context) {
        return new XXPermissions(context);
    }

    /** True when every named permission is granted. */
    public static boolean isGranted(@NonNull Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Adds permissions to request; repeats are ignored. */
    public XXPermissions permission(String... permissions) {
        for (String permission : Arrays.asList(permissions)) {
            if (!this.permissions.contains(permission)) this.permissions.add(permission);
        }
        return this;
    }

    /**
     * Shows no system dialog and grants nothing, unlike the real library, which asks the user for
     * the permissions not yet granted.
     */
    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (callback == null) return;
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied, false);
    }
}
