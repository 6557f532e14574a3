/*
 * Runs the ball renderer against a 120-pixel bitmap surface with native graphics and checks every
 * posted frame by counting its fully opaque pixels.
 */
package com.syvetor.wallpager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BallView3Test {
    @Test
    public void ballsMoveBetweenClearedFramesAndStayOnTheSurface() throws InterruptedException {
        BallView3 view = new BallView3(RuntimeEnvironment.getApplication());
        BitmapSurface surface = new BitmapSurface(120);
        view.setCustomSurfaceHolder(surface.holder);
        view.surfaceCreated(surface.holder);
        surface.waitForFrames(30);
        view.surfaceDestroyed(surface.holder);
        List<int[]> frames = new ArrayList<>(surface.frames);

        // π·24² gives about 1809 pixels. Each frame may therefore hold at most 5 × 1809 = 9045
        // opaque pixels, since more would mean earlier frames were not cleared, and at least 904,
        // about half a ball.
        int oneBall = (int) (Math.PI * view.getBallRadius() * view.getBallRadius());
        // Only 10 frames are required because waitForFrames gives up after about five seconds.
        assertTrue(frames.size() >= 10);
        for (int[] frame : frames) {
            int coloured = BitmapSurface.colouredPixels(frame);
            assertTrue("pixels left from earlier frames", coloured <= view.getBallCount() * oneBall);
            assertTrue("balls left the surface", coloured >= oneBall / 2);
        }
        assertFalse(Arrays.equals(frames.get(0), frames.get(frames.size() - 1)));
    }
}
