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
    private final float[] ballX = new float[BALL_COUNT];
    private final float[] ballY = new float[BALL_COUNT];
    private final float[] speedX = new float[BALL_COUNT];
    private final float[] speedY = new float[BALL_COUNT];
    private boolean placed;

    public BallView(Context context, int width, int height) {
        super(context);
        areaWidth = width;
        areaHeight = height;
        for (int i = 0; i < BALL_COUNT; i++) {
            speedX[i] = randomSpeed();
            speedY[i] = randomSpeed();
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
        super.onDraw(canvas);
        int width = areaWidth > 0 ? areaWidth : canvas.getWidth();
        int height = areaHeight > 0 ? areaHeight : canvas.getHeight();
        float maxX = Math.max(BALL_RADIUS, width - BALL_RADIUS);
        float maxY = Math.max(BALL_RADIUS, height - BALL_RADIUS);
        for (int i = 0; i < BALL_COUNT; i++) {
            if (!placed) {
                ballX[i] = BALL_RADIUS + random.nextFloat() * (maxX - BALL_RADIUS);
                ballY[i] = BALL_RADIUS + random.nextFloat() * (maxY - BALL_RADIUS);
            }
            ballX[i] += speedX[i];
            if (ballX[i] < BALL_RADIUS || ballX[i] > maxX) {
                speedX[i] = -speedX[i];
                ballX[i] = Math.min(Math.max(ballX[i], BALL_RADIUS), maxX);
            }
            ballY[i] += speedY[i];
            if (ballY[i] < BALL_RADIUS || ballY[i] > maxY) {
                speedY[i] = -speedY[i];
                ballY[i] = Math.min(Math.max(ballY[i], BALL_RADIUS), maxY);
            }
            paint.setColor(BALL_COLORS[i]);
            canvas.drawCircle(ballX[i], ballY[i], BALL_RADIUS, paint);
        }
        placed = true;
    }

    private float randomSpeed() {
        float speed = 3 + random.nextInt(6);
        return random.nextBoolean() ? speed : -speed;
    }
}
