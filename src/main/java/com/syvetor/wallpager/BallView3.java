/*
 * Renders a BallView onto a surface from a background HandlerThread instead of the UI thread. When
 * the surface is created, a RefreshThread starts and posts drawFrame. After that first frame, an
 * endless ValueAnimator fires update callbacks, and each callback posts another drawFrame, so
 * frames repeat until the thread is quit. drawFrame clears the locked canvas to transparent and
 * lets the BallView draw into it. The target holder can be swapped through setCustomSurfaceHolder,
 * and both drawing and thread teardown synchronize on this view.
 */
package com.syvetor.wallpager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import unnamed.StringDecoder;

public class BallView3 extends SurfaceView implements SurfaceHolder.Callback {
    private BallView ballView;
    private RefreshThread renderThread;
    private SurfaceHolder surfaceHolder;

    public BallView3(Context context) {
        this(context, null);
    }

    public BallView3(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BallView3(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public BallView3(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // super.getHolder() is used because the overridden getHolder reads this field, which is
        // still null here.
        surfaceHolder = super.getHolder();
        surfaceHolder.addCallback(this);
        // The inner BallView is not added to any layout; it only serves as a drawing delegate for
        // drawFrame and answers the ball count and radius queries.
        ballView = new BallView(context, 0, 0);
        ballView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public SurfaceHolder getHolder() {
        return surfaceHolder != null ? surfaceHolder : super.getHolder();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // Without this, a second surfaceCreated with no surfaceDestroyed in between would leave
        // the old thread running and drawing to the same holder.
        if (renderThread != null) {
            //清理上一次的资源内容
            renderThread.releaseResources();
            renderThread.quitSafely();
            renderThread = null;
        }

        renderThread = new RefreshThread(this::drawFrame);
        renderThread.start();
        // The first post draws one frame and then starts the animator that keeps later frames
        // coming.
        renderThread.postRefresh(this::drawFrame);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Locking on this makes teardown wait for any frame in progress, since drawFrame holds the
        // same lock.
        synchronized (this) {
            if (renderThread != null) {
                renderThread.quitSafely();
                renderThread = null;
            }
        }
    }

    public int getBallCount() {
        return ballView.getBallCount();
    }

    /**
     * Replaces the holder that drawFrame draws into and registers this view for that holder's
     * lifecycle callbacks; the earlier holder keeps its own registration.
     */
    public void setCustomSurfaceHolder(SurfaceHolder customSurfaceHolder ) {
        surfaceHolder = customSurfaceHolder;
        customSurfaceHolder.addCallback(this);
    }

    public int getBallRadius(){
        return ballView.getBallRadius();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private void drawFrame() {
        synchronized (this) {
            SurfaceHolder holder = null;
            Canvas canvas = null;
            try {
                holder = surfaceHolder;
                // Set on every frame so the surface keeps an alpha channel for the transparent
                // clear below.
                holder.setFormat(PixelFormat.RGBA_8888);
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    // CLEAR mode wipes the previous frame's pixels, alpha included, before the
                    // balls are drawn again.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    ballView.draw(canvas);
                }
            } catch (Exception e) {
                StringDecoder.decode(new byte[0], new byte[0]);
            } finally {
                try {
                    if (holder != null) {
                        // Called even when lockCanvas returned null; any exception from posting is
                        // caught and dropped.
                        holder.unlockCanvasAndPost(canvas);
                    }
                } catch (Exception ignore) {
                    StringDecoder.decode(new byte[0], new byte[0]);
                }
            }
        }
    }

    /**
     * Looper thread whose handler runs the draw requests. The animator is only a ticker: its
     * 0-to-1 values are ignored, and each update just queues another refresh.
     */
    public static class RefreshThread extends HandlerThread implements ValueAnimator.AnimatorUpdateListener {
        private final Runnable refreshRunnable;
        private Handler handler;
        private ValueAnimator animator;

        public RefreshThread(Runnable runnable) {
            //后台刷新线程，handler 绑定到该线程的 Looper
            super(StringDecoder.decode(new byte[0], new byte[0]));
            refreshRunnable = runnable;
        }

        private void startAnimator() {
            // The null check stops a second animator from being made, since runAndAnimate calls
            // this after every frame. It runs on this thread, so ValueAnimator binds to this
            // thread's Looper and delivers updates here.
            if (refreshRunnable != null && animator == null) {
                animator = ValueAnimator.ofInt(0, 1);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(this);
                animator.start();
            }
        }

        private void runAndAnimate(Runnable runnable) {
            runnable.run();
            startAnimator();
        }

        public void postRefresh(Runnable runnable) {
            // getLooper waits until the thread's Looper exists, so start() must come first, as
            // surfaceCreated does.
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            // Dropping pending posts keeps at most one frame queued, so a slow draw skips ticks
            // instead of building a backlog.
            handler.removeCallbacksAndMessages(null);
            handler.post(() -> runAndAnimate(runnable));
        }

        public void releaseResources() {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                // Nulling the handler makes the next postRefresh build a fresh one on the current
                // Looper.
                handler = null;
            }

            if (animator != null) {
                animator.removeAllUpdateListeners();
                animator.cancel();
                animator = null;
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            postRefresh(refreshRunnable);
        }
    }

}
