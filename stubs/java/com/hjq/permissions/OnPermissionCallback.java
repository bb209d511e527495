/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves. The result of
 * XXPermissions.request: onGranted gets the granted permissions (all = true when every requested
 * one is granted); onDenied, optional, gets the refused ones.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
