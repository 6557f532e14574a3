/*
 * Drives a wallpaper engine by hand: it creates the engine and moves its view onto a bitmap
 * surface. It then checks that frames appear while visible, that hiding ends the render thread,
 * and that showing the wallpaper again resumes frames.
 */
package com.syvetor.wallpager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Live1WallpaperServiceTest {

    /**
     * getDeclaredField finds only fields declared on that exact class, so callers pass the
     * declaring class, such as BallView3 for renderThread.
     */
    static Object field(Class<?> type, Object owner, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void engineDrawsBallsWhileVisibleAndStopsWhileHidden() throws Exception {
        Live1WallpaperService service = Robolectric.buildService(Live1WallpaperService.class).create().get();
        Live1WallpaperService.WallpaperEngine engine =
                (Live1WallpaperService.WallpaperEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        SurfaceView1 view = (SurfaceView1) field(Live1WallpaperService.WallpaperEngine.class, engine, "surfaceView");
        // Confirms the engine gave the view the engine's own holder before a bitmap surface is
        // bound in its place.
        assertSame(engine.getSurfaceHolder(), view.getHolder());

        // the engine's own surface draws nothing under Robolectric: bind a bitmap the way the engine binds its holder
        BitmapSurface surface = new BitmapSurface(200);
        SurfaceHolder holder = surface.holder;
        view.bindSurfaceHolder(holder, () -> false);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, 0, 200, 200);
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        surface.waitForFrames(3);
        assertTrue(BitmapSurface.colouredPixels(surface.frames.get(surface.frames.size() - 1)) > 0);

        // Read before hiding, so the join waits on the thread that was running while the wallpaper
        // was visible.
        Thread renderThread = (Thread) field(BallView3.class, view, "renderThread");
        engine.onVisibilityChanged(false);
        renderThread.join(2000);
        assertFalse(renderThread.isAlive());

        // This is the frame count at the moment of showing again; at least three more frames must
        // follow.
        int hidden = surface.frames.size();
        engine.onVisibilityChanged(true);
        surface.waitForFrames(hidden + 3);
        assertTrue(surface.frames.size() >= hidden + 3);
        engine.onSurfaceDestroyed(holder);
        engine.onDestroy();
    }
}
