/*
 * Checks that the launcher entry is StartActivity, and that starting it fails inside ARouter with
 * a HandlerException carrying ARouter's invalid-parameter message.
 */
package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import com.alibaba.android.arouter.exception.HandlerException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void launcherActivityNavigatesThroughARouterWhichRefusesTheHiddenEmptyRoute() {
        VipGiftApplication app = (VipGiftApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());

        // setup drives create, start and resume, so the exception may come from any of those
        // callbacks. The exact message is compared, so a different ARouter failure also fails the
        // test.
        HandlerException refused = assertThrows(HandlerException.class,
                () -> Robolectric.buildActivity(StartActivity.class, launch).setup());
        assertEquals("ARouter::Parameter is invalid!", refused.getMessage());
    }
}
