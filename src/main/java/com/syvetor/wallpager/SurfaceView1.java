/*
 * Lets a wallpaper engine hand its surface holder to the ball renderer and ties drawing to
 * wallpaper visibility. Being shown is treated as surface created, and being hidden as surface
 * destroyed.
 */
package com.syvetor.wallpager;

import android.content.Context;
import android.view.SurfaceHolder;

import java.util.function.BooleanSupplier;

/**
 * The ball view drawn on a live wallpaper engine's surface.
 */
public class SurfaceView1 extends BallView3 {

    public SurfaceView1(Context context) {
        super(context);
    }

    public void bindSurfaceHolder(SurfaceHolder holder, BooleanSupplier isPreview) {
        setCustomSurfaceHolder(holder);
    }

    public void onWallpaperVisibilityChanged(boolean visible) {
        if (visible) {
            surfaceCreated(getHolder());
        } else {
            surfaceDestroyed(getHolder());
        }
    }
}
