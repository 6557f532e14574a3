/*
 * Reports whether the app may create home-screen shortcuts by picking a manufacturer-specific
 * check from the device's manufacturer string and delegating it to ShortcutPermissionChecker.
 * getPermissionState holds the matching logic. isGranted and isRestricted each call it with the
 * context from AppContextHolder and compare the result with one state constant. A device that
 * matches no branch, or matches one of the last two branches, yields STATE_OTHER.
 */
package com.syvetor.step.utils;

import android.content.Context;
import android.os.Build;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.AppContextHolder;
import unnamed.ShortcutPermissionChecker;
import unnamed.StringDecoder;

public class ShortcutPermission {

    /**
     *  拒绝
     */
    public static final int STATE_DENIED = 1;
    /**
     *  允许
     */
    public static final int STATE_GRANTED = 0;
    /**
     *  未知
     */
    public static final int STATE_UNKNOWN = -1;
    /**
     * 其他
     */
    public static final int STATE_OTHER = 2;

    /**
     * Limits annotated ints to the four state constants; SOURCE retention means it serves only
     * lint checks and is not kept in the compiled class.
     */
    @IntDef({STATE_GRANTED, STATE_DENIED, STATE_UNKNOWN, STATE_OTHER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionResult {

    }

    private static final String decodedString = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Lowercased once at class load, so every contains() test below compares against the same
     * lowercase value.
     */
    private static final String manufacturer = Build.MANUFACTURER.toLowerCase();

    /**
     * 是否授权
     *
     * @return true 授权
     */
    public static boolean isGranted() {
        // Runs the full manufacturer check again on each call; no result is cached.
        return getPermissionState(AppContextHolder.getContext()) == STATE_GRANTED;
    }

    /**
     * 权限状态是否为 {@link #STATE_OTHER}
     * @return true 为 {@link #STATE_OTHER}
     */
    public static boolean isRestricted() {
        // Like isGranted, this does a fresh check, so two calls in a row can return different
        // states if the checker's answer changes.
        return getPermissionState(AppContextHolder.getContext()) == STATE_OTHER;
    }

    /**
     * 获取权限状态，按厂商分别检查
     *
     * @param context {@link Context}
     * @return 权限状态，未匹配到厂商时为 {@link #STATE_OTHER}
     */
    @PermissionResult
    public static int getPermissionState(Context context) {
        // Starts at STATE_OTHER, so falling through every branch, including the two empty ones,
        // returns STATE_OTHER.
        @PermissionResult int permissionState = STATE_OTHER;
        String SDKType = StringDecoder.decode(new byte[0], new byte[0]) + manufacturer +
                StringDecoder.decode(new byte[0], new byte[0]) + Build.VERSION.SDK_INT;
        // Branches are tested in order and the first matching substring wins, so a manufacturer
        // string containing two of the tested substrings goes to the earlier checker.
        if (manufacturer.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
            permissionState = ShortcutPermissionChecker.checkFirstRom(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
            permissionState = ShortcutPermissionChecker.checkSecondRom(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
            permissionState = ShortcutPermissionChecker.checkThirdRom(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
            permissionState = ShortcutPermissionChecker.checkFourthRom(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
                //未确定状态
        } else if (manufacturer.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
                //未确定状态
        }
        return permissionState;
    }

}
