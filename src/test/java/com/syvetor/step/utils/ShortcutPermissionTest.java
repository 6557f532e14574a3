/*
 * Sets this app's install-shortcut app-op through Robolectric's shadow AppOpsManager and checks
 * that ShortcutPermission reports the matching state. Allowed maps to granted, ignored to denied
 * and default to unknown, while restricted is expected false in all three cases.
 */
package com.syvetor.step.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppOpsManager;

import unnamed.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class ShortcutPermissionTest {
    /**
     * This must equal the op that the permission check reads; otherwise setMode changes an op that
     * is never queried.
     */
    private static final int OP_INSTALL_SHORTCUT = 10017;

    @Test
    public void stateFollowsThisAppsInstallShortcutOp() {
        // Not null, because Robolectric runs the application's onCreate, which fills
        // AppContextHolder, before each test.
        Context context = AppContextHolder.getContext();
        ShadowAppOpsManager appOps = shadowOf(context.getSystemService(AppOpsManager.class));
        int uid = context.getApplicationInfo().uid;
        String packageName = context.getPackageName();

        appOps.setMode(OP_INSTALL_SHORTCUT, uid, packageName, AppOpsManager.MODE_ALLOWED);
        assertEquals(ShortcutPermission.STATE_GRANTED, ShortcutPermission.getPermissionState(context));
        assertTrue(ShortcutPermission.isGranted());
        assertFalse(ShortcutPermission.isRestricted());

        appOps.setMode(OP_INSTALL_SHORTCUT, uid, packageName, AppOpsManager.MODE_IGNORED);
        assertEquals(ShortcutPermission.STATE_DENIED, ShortcutPermission.getPermissionState(context));
        assertFalse(ShortcutPermission.isGranted());
        assertFalse(ShortcutPermission.isRestricted());

        // MODE_DEFAULT is neither allowed, ignored nor errored, so the expected state is unknown.
        appOps.setMode(OP_INSTALL_SHORTCUT, uid, packageName, AppOpsManager.MODE_DEFAULT);
        assertEquals(ShortcutPermission.STATE_UNKNOWN, ShortcutPermission.getPermissionState(context));
        assertFalse(ShortcutPermission.isRestricted());
    }
}
