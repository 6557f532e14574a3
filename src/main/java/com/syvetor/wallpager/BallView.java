/*
 * Each onDraw call moves every ball one step per axis and then draws it, so motion advances only
 * as often as the view is redrawn. Speeds are chosen once in the constructor and afterwards only
 * change sign.
 */
package com.syvetor.wallpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Random;

/**
 * Balls that move and bounce inside the given width and height, or the canvas's size where those are 0.
 */
public class BallView extends View {
    private static final int BALL_COUNT = 5;
    private static final int BALL_RADIUS = 24;
    private static final int[] BALL_COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};

    private final int areaWidth;
    private final int areaHeight;
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Per axis (x, then y), each ball's centre and its speed */
    private final float[][] position = new float[2][BALL_COUNT];
    private final float[][] speed = new float[2][BALL_COUNT];
    private boolean placed;

    public BallView(Context context, int width, int height) {
        super(context);
        areaWidth = width;
        areaHeight = height;
        for (float[] axisSpeed : speed) {
            for (int i = 0; i < BALL_COUNT; i++) {
                axisSpeed[i] = randomSpeed();
            }
        }
    }

    public int getBallCount() {
        return BALL_COUNT;
    }

    public int getBallRadius() {
        return BALL_RADIUS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are re-read on every draw, so a ball outside a shrunken canvas is clamped and
        // turned back on its next step.
        int width = areaWidth > 0 ? areaWidth : canvas.getWidth();
        int height = areaHeight > 0 ? areaHeight : canvas.getHeight();
        // This is the highest allowed centre per axis, and the lowest is BALL_RADIUS. For a
        // 120-pixel side it is 96, so centres stay within 24..96. Below 48 pixels it stays at 24,
        // pinning balls to that edge.
        float[] max = {Math.max(BALL_RADIUS, width - BALL_RADIUS), Math.max(BALL_RADIUS, height - BALL_RADIUS)};
        for (int i = 0; i < BALL_COUNT; i++) {
            for (int axis = 0; axis < 2; axis++) {
                if (!placed) {
                    position[axis][i] = BALL_RADIUS + random.nextFloat() * (max[axis] - BALL_RADIUS);
                }
                position[axis][i] += speed[axis][i];
                // For example, 94 + 5 = 99 exceeds 96, so the speed becomes -5 and the centre is
                // clamped to 96.
                if (position[axis][i] < BALL_RADIUS || position[axis][i] > max[axis]) {
                    speed[axis][i] = -speed[axis][i];
                    position[axis][i] = Math.min(Math.max(position[axis][i], BALL_RADIUS), max[axis]);
                }
            }
            paint.setColor(BALL_COLORS[i]);
            canvas.drawCircle(position[0][i], position[1][i], BALL_RADIUS, paint);
        }
        // Set only after the loop, so every ball gets its random start during the first draw.
        placed = true;
    }

    private float randomSpeed() {
        // 3 + nextInt(6) gives a magnitude of 3 to 8 pixels per draw, with a random sign.
        float step = 3 + random.nextInt(6);
        return random.nextBoolean() ? step : -step;
    }
}
