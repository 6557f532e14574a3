/*
 * All four ROM checks query the same app-op through checkOp and share its outcome. checkOp reaches
 * the int-op form of checkOpNoThrow by reflection, for this app's uid and package, and folds the
 * mode into granted, denied or unknown.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

import com.syvetor.step.utils.ShortcutPermission;

/**
 * Reads, per vendor ROM, whether this app may put shortcuts on the home screen.
 */
public class ShortcutPermissionChecker {
    /**
     * The app-op that vendor ROMs add for installing launcher shortcuts
     */
    private static final int OP_INSTALL_SHORTCUT = 10017;

    public static int checkFirstRom(Context context) {
        return checkOp(context, OP_INSTALL_SHORTCUT);
    }

    public static int checkSecondRom(Context context) {
        return checkOp(context, OP_INSTALL_SHORTCUT);
    }

    public static int checkThirdRom(Context context) {
        return checkOp(context, OP_INSTALL_SHORTCUT);
    }

    public static int checkFourthRom(Context context) {
        return checkOp(context, OP_INSTALL_SHORTCUT);
    }

    @ShortcutPermission.PermissionResult
    private static int checkOp(Context context, int op) {
        try {
            // The reflected result is an Integer, unboxed by the cast. A missing method, a null
            // service or a failed invocation all land in the catch.
            int mode = (int) AppOpsManager.class
                    .getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(context.getSystemService(Context.APP_OPS_SERVICE), op,
                            context.getApplicationInfo().uid, context.getPackageName());
            if (mode == AppOpsManager.MODE_ALLOWED) {
                return ShortcutPermission.STATE_GRANTED;
            }
            // Any other mode, such as MODE_DEFAULT or MODE_FOREGROUND, falls through to
            // STATE_UNKNOWN.
            if (mode == AppOpsManager.MODE_IGNORED || mode == AppOpsManager.MODE_ERRORED) {
                return ShortcutPermission.STATE_DENIED;
            }
        } catch (Exception ignore) {
            //隐藏接口不可用时状态未知
        }
        return ShortcutPermission.STATE_UNKNOWN;
    }
}
