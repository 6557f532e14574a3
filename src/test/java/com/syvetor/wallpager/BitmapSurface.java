/*
 * A proxy SurfaceHolder hands out canvases over one shared bitmap and copies its pixels on each
 * unlockCanvasAndPost. The frames list is synchronized because the drawing thread appends to it
 * while the test thread reads it.
 */
package com.syvetor.wallpager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A surface drawn into a square bitmap: each posted frame's pixels are added to frames. */
class BitmapSurface {
    final List<int[]> frames = Collections.synchronizedList(new ArrayList<>());
    final SurfaceHolder holder;

    BitmapSurface(int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> {
                    if (method.getName().equals("lockCanvas")) {
                        // Every lock wraps the same bitmap, so nothing is erased between frames
                        // unless the drawer clears it.
                        return new Canvas(bitmap);
                    } else if (method.getName().equals("unlockCanvasAndPost")) {
                        int[] pixels = new int[size * size];
                        bitmap.getPixels(pixels, 0, size, 0, 0, size, size);
                        frames.add(pixels);
                    }
                    return null;
                });
    }

    static int colouredPixels(int[] frame) {
        // Counts pixels whose alpha byte is 0xFF. The >>> shift ignores the sign, so 0xFFFF0000
        // gives 0xFF.
        return (int) Arrays.stream(frame).filter(pixel -> pixel >>> 24 == 0xFF).count();
    }

    void waitForFrames(int count) throws InterruptedException {
        // Polls every 50 ms for at most 100 rounds, about five seconds, and returns without
        // failing; callers assert on the count themselves.
        for (int i = 0; i < 100 && frames.size() < count; i++) {
            Thread.sleep(50);
        }
    }
}
