/*
 * Draws an animated gauge: a 220° pink track under five rating labels, with a gradient arc over it
 * whose sweep grows from zero to a target score. setAngel clamps the score, builds a fresh
 * listener, handler and ValueAnimator, then starts a two-second animation. Each animation update
 * stores the scaled value in mAngel and invalidates the view. onDraw renders labels, track and
 * progress arc into a new full-size bitmap and copies it onto the view canvas. The progress arc
 * paints only over pixels already drawn, so drawing order matters. When the animation ends, a
 * Handler message detaches the animator's listeners.
 */
package com.cyvomex.phone_runze.server.evaluate.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.cyvomex.phone_runze.R;

/***
 * <p>功能说明： 每次绘制都动态获取宽高，并且新建一张画布，在上面绘制，最终绘制到本布局上。</p>
 */
public class PercentView extends View {
    // 圆形表盘小红点等经过多长弧度，即旋转角度
    private double mAngel;
    // 圆形表盘小红点最终状态旋转到多长弧度，即旋转角度
    private double aimPercent = 0;
    // 两段最外层弧之间的角度,范围值是0-360度
    private double spaceAngle = 55;
    /**
     * The track reaches this many degrees below the horizontal on each side, so it sweeps 180 + 2
     * × 20 = 220°, starting at 160° in drawArc angles, which run clockwise from 3 o'clock.
     */
    private double floatAngel = 20;//两段内层弧之间的角度

    private int pinkColor, deepRedColor, redColor, pinkRedColor;
    private int yellowColor, grayColor;

    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Paint paint;
    private Paint bitmapPaint;
    private Paint textPaint;
    private Paint shaderPaint;

    private float outerArcWidth;//外层弧的宽度
    private float insideArcWidth;//内层弧的宽度
    private float insideArcRadius;//内层圆的X轴半径
    private float scrollCircleRadius; // 进度条小圆半径
    private float spaceWidth;//加粗硬实心弧的边框外侧距离刻度点的距离
    private float percentTextSize;//百分比刻度值文字尺寸
    private int width;//整个控件的宽
    private int height;//整个控件的高
    private int radius;//绘制圆弧所在原点圆的半径

    private int defaultDuration = 2000;
    /**
     * Only feeds the start-of-draw log line.
     */
    private int count = 0;//绘制次数

    public PercentView(Context context) {
        super(context);
        initView(context);
    }

    public PercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        shaderPaint = new Paint();
        textPaint = new Paint();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);

        bitmapPaint = new Paint();
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAntiAlias(true);

        // getDimensionPixelOffset truncates each size to whole pixels.
        outerArcWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp2);
        insideArcWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp10);
        spaceWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp12);
        scrollCircleRadius = context.getResources().getDimensionPixelOffset(R.dimen.dp4);
        percentTextSize = context.getResources().getDimensionPixelOffset(R.dimen.dp8);

        pinkColor = context.getResources().getColor(R.color.light_divider_line);
        deepRedColor = context.getResources().getColor(R.color.red_hitch_color);
        redColor = context.getResources().getColor(R.color.setting_orange_color);
        pinkRedColor = context.getResources().getColor(R.color.setting_yellow_color);

        yellowColor = context.getResources().getColor(R.color.device_save_energy_color);
        grayColor = context.getResources().getColor(R.color.light_grey_text_color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.i("PercentVIew", "开始绘制" + count);
        long lastTime = System.currentTimeMillis();
        count++;

        width = getWidth();
        height = getHeight();

        // A new ARGB bitmap is made on every draw. createBitmap rejects a zero width or height, so
        // the view must already be laid out with a nonzero size.
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        // The arc centre sits at (width/2, radius), and radius × (1 + sin 55°) = height, so a
        // point 55° below the centre's horizontal touches the bottom edge. For example, a height
        // of 364 gives 364 / 1.819 ≈ 200.
        radius = (int) (((double) height) / (1 + Math.sin(Math.toRadians(spaceAngle))));
        // Pulls the track in from the outer circle by the small-circle radius plus the spacing,
        // which leaves room for the labels drawn near the top.
        insideArcRadius = radius - scrollCircleRadius - spaceWidth;

        // Labels and the background track must be drawn first, because the progress arc's SRC_ATOP
        // mode only paints where the bitmap already has pixels.
        paintPercentText(mCanvas);
        paintPercentBack(mCanvas);
        paintPercent(mAngel, aimPercent, mCanvas);
        canvas.drawBitmap(mBitmap, 0, 0, null);

        Log.i("PercentVIew", "绘制结束" + (System.currentTimeMillis() - lastTime));
    }

    private void paintPercentText(Canvas canvas) {

        paint.setTextSize(percentTextSize);
        paint.setColor(grayColor);
        paint.setStrokeWidth(1);
        paint.setTextAlign(Paint.Align.CENTER);

        // With spaceAngle at 55, the rotations are -110, -55, 0, 55 and 110 degrees from straight
        // up. These match the track, which runs 110° either side of 270°.
        double startAngel = -165 + spaceAngle;
        for (int i = 0; i <= 5; i++) {
            canvas.save();
            // Rotating about the arc centre turns a label drawn above the centre into one placed
            // along that radius.
            canvas.rotate((float) (i * spaceAngle + startAngel), width / 2, radius);
            if (i == 0) {
                // The baseline is measured from the top of the bitmap, so the labels sit just
                // inside the top of the circle at every rotation.
                canvas.drawText("极差", width / 2, outerArcWidth + insideArcWidth + (spaceWidth * 2), paint);
            } else if (i == 1) {
                canvas.drawText("中等", width / 2, outerArcWidth + insideArcWidth + (spaceWidth * 2), paint);
            } else if (i == 2) {
                canvas.drawText("良好", width / 2, outerArcWidth + insideArcWidth + (spaceWidth * 2), paint);
            } else if (i == 3) {
                canvas.drawText("优秀", width / 2, outerArcWidth + insideArcWidth + (spaceWidth * 2), paint);
            } else if (i == 4) {
                canvas.drawText("极好", width / 2, outerArcWidth + insideArcWidth + (spaceWidth * 2), paint);
            }
            // The sixth pass (rotation 165°) draws no text and only saves and restores the canvas.
            canvas.restore();
        }
    }

    private void paintPercentBack(Canvas canvas) {
        paint.setColor(grayColor);
        paint.setStrokeWidth(outerArcWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The ROUND cap stays set on this paint, so the background track below gets rounded ends.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);

        //画表盘的背景内侧圆弧
        paint.setColor(pinkColor);
        paint.setStrokeWidth(insideArcWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The progress arc uses this same bounding rectangle and start angle, so the coloured
        // sweep lies exactly on top of this track.
        canvas.drawArc(new RectF(width / 2 - insideArcRadius, radius - insideArcRadius, width / 2 + insideArcRadius, radius + insideArcRadius),
                (float) (180 - floatAngel), (float) (2 * floatAngel + 180), false, paint);
    }

    private void paintPercent(double angel, double percent, Canvas canvas) {
        // This maps the value onto the 220° track at 2.2° per 1, so the labels, 55° apart, mark 0,
        // 25, 50, 75 and 100. For example, 50 gives 110°, and the clamped maximum of 99 gives 217.8°.
        double arrualAngel = 0.01 * angel * (2 * floatAngel + 180);

        shaderPaint.setColor(yellowColor);
        shaderPaint.setStrokeCap(Paint.Cap.ROUND);
        shaderPaint.setAntiAlias(true);
        // SRC_ATOP keeps the destination alpha, so the progress arc shows only where the pink
        // track or the labels were already drawn.
        shaderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        // The gradient is chosen by the target score in aimPercent, not by the animated value. The
        // bands are [0,20], (20,60], (60,90] and above 90; a negative value sets no new shader.
        if (percent >= 0 && percent <= 20) {
            // SweepGradient positions are fractions of a full turn, clockwise from 3 o'clock. For
            // example, 0.5 is 180° (left) and 0.7 is 252°, near the top.
            SweepGradient sweepGradient = new SweepGradient(width / 2, radius, new int[]{yellowColor, yellowColor}, new float[]{0.2f, 0.7f});
            shaderPaint.setShader(sweepGradient);
        } else if (percent > 20 && percent <= 60) {
            SweepGradient sweepGradient = new SweepGradient(width / 2, radius, new int[]{yellowColor, pinkRedColor}, new float[]{0.5f, 0.7f});
            shaderPaint.setShader(sweepGradient);
        } else if (percent > 60 && percent <= 90) {
            SweepGradient sweepGradient = new SweepGradient(width / 2, radius, new int[]{redColor, yellowColor, yellowColor, pinkRedColor, redColor},
                    new float[]{0.25f, 0.35f, 0.5f, 0.7f, 0.8f});
            shaderPaint.setShader(sweepGradient);
        } else if (percent > 90) {
            SweepGradient sweepGradient = new SweepGradient(width / 2, radius, new int[]{deepRedColor, yellowColor, yellowColor, pinkRedColor, redColor, deepRedColor},
                    new float[]{0.2f, 0.4f, 0.5f, 0.7f, 0.9f, 1f});
            shaderPaint.setShader(sweepGradient);
        }

        // The shader follows the target percent, while the sweep follows the animated value.
        drawInsideArc((float) (180 - floatAngel), (float) arrualAngel, canvas);

    }

    private void drawInsideArc(float startAngle, float sweepAngle, Canvas canvas) {
        // Uses the same stroke width as the background track, so the coloured arc fully covers it.
        shaderPaint.setStrokeWidth(insideArcWidth);
        shaderPaint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(new RectF(width / 2 - insideArcRadius, radius - insideArcRadius, width / 2 + insideArcRadius, radius + insideArcRadius),
                startAngle, sweepAngle, false, shaderPaint);
    }

    /***
     * 设置分数
     * @param percent 会被限制在1-99之间
     */
    public void setAngel(double percent) {
        // The value is clamped to 1–99, so the scaled sweep never fills the whole 220° track.
        if (percent < 1) {
            percent = 1;
        } else if (percent > 99) {
            percent = 99;
        }
        // The target is stored before the animator starts, because each update scales the animated
        // fraction by aimPercent.
        aimPercent = percent;
        if (mValueAnimator != null) {
            // Pending end messages are dropped and listeners removed before cancel. Cancelling
            // would otherwise fire onAnimationEnd and queue a cleanup for the old animator.
            mAnimatorHandler.removeMessages(0);
            mValueAnimator.removeAllListeners();
            mValueAnimator.removeAllUpdateListeners();
            mValueAnimator.cancel();
        }
        // The order matters: initAnimator attaches the listeners built here, and onAnimationEnd
        // posts to the handler built next.
        initListener();
        initHandler();
        initAnimator();
        mValueAnimator.start();
    }

    private ValueAnimator mValueAnimator;
    private ValueAnimator.AnimatorUpdateListener mUpdateListener;
    private Animator.AnimatorListener mAnimatorListener;
    private Handler mAnimatorHandler;

    private void initListener() {
        mUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated fraction runs from 0 to 1, so with a target of 80 the value halfway
                // through is 40. onDraw then turns that value into the arc's sweep.
                mAngel = ((Float) animation.getAnimatedValue()).floatValue() * aimPercent;
                // The colour is picked by the band of the current animated value. For example, 40
                // falls in (20,60] and selects pinkRedColor.
                if (mAngel >= 0 && mAngel <= 20) {
                    bitmapPaint.setColor(yellowColor);
                } else if (mAngel > 20 && mAngel <= 60) {
                    bitmapPaint.setColor(pinkRedColor);
                } else if (mAngel > 60 && mAngel <= 90) {
                    bitmapPaint.setColor(redColor);
                } else {
                    bitmapPaint.setColor(deepRedColor);
                }
                invalidate();
            }
        };

        mAnimatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleanup is posted rather than done here, so the listeners are not removed while
                // the animator is still inside its own end callback.
                mAnimatorHandler.sendEmptyMessage(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };
    }

    private void initHandler() {
        // The no-argument Handler binds to the looper of the thread that called setAngel.
        mAnimatorHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        // Case 0 detaches both listeners from the animator that has finished, so
                        // it no longer calls back into this view.
                        mValueAnimator.removeAllUpdateListeners();
                        mValueAnimator.removeAllListeners();
                        break;

                    case 1:
                        invalidate();
                        break;

                    default:
                        break;
                }
            }
        };
    }

    private void initAnimator() {
        // The animator runs from 0 to 1 over defaultDuration milliseconds with ValueAnimator's
        // default easing. The update listener scales this fraction to the score.
        mValueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(defaultDuration);
        mValueAnimator.addUpdateListener(mUpdateListener);
        mValueAnimator.addListener(mAnimatorListener);
    }
}
