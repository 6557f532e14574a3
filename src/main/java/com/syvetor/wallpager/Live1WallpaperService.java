/*
 * Live wallpaper service whose engine forwards each surface lifecycle callback, touch event and
 * visibility change to a SurfaceView1 built with the service as its context. The engine creates
 * that view in onCreate and binds it to the engine's own surface holder together with a preview
 * check. Every later callback dereferences the view, so they rely on onCreate having run first.
 */
package com.syvetor.wallpager;

import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import unnamed.StringDecoder;

public class Live1WallpaperService extends WallpaperService {

    @Override
    public void onCreate() {
        super.onCreate();
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
    }

    @Override
    public Engine onCreateEngine() {
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        // The system asks for one engine per wallpaper instance, such as the home screen and a
        // preview, so each gets its own SurfaceView1.
        return new WallpaperEngine(this);
    }

    public class WallpaperEngine extends Engine {
        /**
         * Holds the service passed in by onCreateEngine, not the application context.
         */
        private final Context appContext;

        private SurfaceView1 surfaceView;

        public WallpaperEngine(Context context) {
            appContext = context;
        }

        private void initSurfaceView() {
            // Reuses an existing view, so a repeated call only rebinds it to the current holder.
            if (surfaceView == null) {
                surfaceView = new SurfaceView1(appContext);
            }

            // Passing isPreview as a method reference lets the view query the preview state
            // whenever it needs it, instead of a value fixed at bind time.
            surfaceView.bindSurfaceHolder(getSurfaceHolder(), this::isPreview);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            StringDecoder.decode(new byte[0], new byte[0]);
            StringDecoder.decode(new byte[0], new byte[0]);
            initSurfaceView();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            StringDecoder.decode(new byte[0], new byte[0]);
            StringDecoder.decode(new byte[0], new byte[0]);
            surfaceView.surfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            StringDecoder.decode(new byte[0], new byte[0]);
            StringDecoder.decode(new byte[0], new byte[0]);
            surfaceView.surfaceCreated(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            StringDecoder.decode(new byte[0], new byte[0]);
            StringDecoder.decode(new byte[0], new byte[0]);
            surfaceView.surfaceDestroyed(holder);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            surfaceView.onTouchEvent(event);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            StringDecoder.decode(new byte[0], new byte[0]);
            String s1 = StringDecoder.decode(
                    new byte[0], new byte[0]) + visible;
            surfaceView.onWallpaperVisibilityChanged(visible);
        }
    }
}
