/*
 * A text view that tilts or shrinks while pressed, like a tile being pushed in. A press records
 * the touch point and sets TOUCH_DOWN. Each onDraw then calls doAnimate, which applies one step
 * and invalidates, so the effect runs frame by frame until a limit stops the invalidation. A touch
 * in the outer third along any edge rotates the view in 3D about the opposite edge using Camera,
 * and a touch in the centre scales it about its middle. Release switches to TOUCH_UP, which steps
 * back to rest and then sets NOT_TOUCH.
 */
package com.beltato.core.view.ui;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class TileTextView extends TextView {

	/**
	 * Rotation grows by PER_ROTATE_DEGREE each frame, so reaching 10 degrees takes five frames of
	 * 2 degrees.
	 */
	private static final int MAX_ROTATE_DEGREE = 10;

	private static final int PER_ROTATE_DEGREE = 2;

	/**
	 * Each centre step multiplies the scale by the fourth root of 0.95 (about 0.987), so
	 * MAX_SCALE_FREQUENCY steps of 4 end exactly at 0.95.
	 */
	private static final float SCALE_RATE = 0.95f;

	private static final int MAX_SCALE_FREQUENCY = 4;

	/**
	 * With a 300-pixel width, x below 99 counts as the left side and x above 201 counts as the
	 * right side.
	 */
	private static final float EDGE_PERCENTAGE = 0.33f;

	/**
	 * Anti-aliasing and bitmap filtering smooth the edges that rotation and scaling produce.
	 */
	private final DrawFilter mDrawFilter = new PaintFlagsDrawFilter(0,
			Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	private int mCurrentRotateDegree = 0;

	private float mCurrentScaleRate = 1;

	private int mCurrentScaleNum = 0;

	private TouchFlags mTouchFlag = TouchFlags.NOT_TOUCH;

	// 不在此处初始化，父类构造中可能已通过setBackgroundDrawable赋值
	private Drawable mBGDrawable;

	/**
	 * The touch point is recorded only on ACTION_DOWN, so touchUp unwinds the same region the
	 * press chose, even if the finger moved.
	 */
	private float mTouchX;

	private float mTouchY;

	/**
	 * Holds the current frame's transform; each step method rebuilds it from reset.
	 */
	private Matrix mMatrix = null;

	private Camera mCamera = null;

	/*
	 * Camera原点位于手机屏幕的中心，正上方（实际上无穷远）的坐标为y轴的正半轴，正左方的坐标为x轴的负半轴。由此可知，
	 * Camera使用的是笛卡尔坐标系。也就是说，当计算一个点通过Camera后所在的位置（坐标），坐标原点都应该在页面中心。
	 * Canvas是通过它的左上角的顶点来进行坐标测量的。也就是说，当计算一个点通过Canvas后所在的位置（坐标），
	 * 坐标原点都应该在页面左上角。
	 * 最终真正影响到页面中每个点的最终坐标的是Matrix。
	 */

	public TileTextView(Context context) {
		super(context);
		init();
	}

	public TileTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TileTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		/*
		 * setWillNotDraw(false)告诉框架此View需要自己绘制，保证onDraw()会被调用。
		 * TextView默认clickable为false，无法接收到onTouchEvent事件，因此设置为可点击。
		 */
		setWillNotDraw(false);
		setClickable(true);
		mCamera = new Camera();
		mMatrix = new Matrix();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 消除锯齿
		canvas.setDrawFilter(mDrawFilter);
		// The matrix is concatenated before both the background and the text are drawn, so the two
		// transform together.
		canvas.concat(mMatrix);
		if (mBGDrawable != null) {
			mBGDrawable.setBounds(0, 0, getWidth(), getHeight());
			mBGDrawable.draw(canvas);
		}
		super.onDraw(canvas);
		// Running a step after each draw chains the frames: each step invalidates, which triggers
		// another onDraw. Once a limit is hit, no step invalidates and the loop ends.
		doAnimate();
	}

	@Override
	public void setBackgroundDrawable(Drawable d) {
		// Returning early for the same drawable keeps its callback from being cleared below.
		if (d == mBGDrawable) {
			return;
		}
		if (mBGDrawable != null) {
			mBGDrawable.setCallback(null);
		}
		mBGDrawable = d;
		if (d != null) {
			// The callback lets the drawable request redraws, and verifyDrawable must accept it
			// for those requests to take effect.
			d.setCallback(this);
			if (d.isStateful()) {
				d.setState(getDrawableState());
			}
		}
		invalidate();
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if (mBGDrawable != null && mBGDrawable.isStateful()) {
			mBGDrawable.setState(getDrawableState());
			invalidate();
		}
	}

	@Override
	protected boolean verifyDrawable(Drawable who) {
		// The base class only recognises drawables it stores itself, so mBGDrawable is accepted
		// here explicitly.
		return who == mBGDrawable || super.verifyDrawable(who);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			mTouchX = event.getX();
			mTouchY = event.getY();
			mTouchFlag = TouchFlags.TOUCH_DOWN;
			// Applies the first step at once on press instead of waiting for the next draw.
			doAnimate();
			// 申请不让父控件拦截事件
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			mTouchFlag = TouchFlags.TOUCH_UP;
			doAnimate();
			getParent().requestDisallowInterceptTouchEvent(false);
			break;
		}
		default:
			break;
		}
		// Passing the event to super keeps the click handling that setClickable enabled.
		return super.onTouchEvent(event);
	}

	private void doAnimate() {
		switch (mTouchFlag) {
		case TOUCH_DOWN:
			touchDown();
			break;
		case TOUCH_UP:
			touchUp();
			break;
		case NOT_TOUCH:
		default:
			break;
		}
	}

	private void touchDown() {
		// A corner touch can set two flags at once. The branches below then give priority to left,
		// then right, top and bottom.
		boolean leftSide = mTouchX < getWidth() * EDGE_PERCENTAGE;
		boolean rightSide = mTouchX > getWidth() - getWidth()
				* EDGE_PERCENTAGE;
		boolean topSide = mTouchY < getHeight() * EDGE_PERCENTAGE;
		boolean bottomSide = mTouchY > getHeight() - getHeight()
				* EDGE_PERCENTAGE;
		boolean centerSide = !leftSide && !rightSide && !topSide
				&& !bottomSide;
		if (centerSide) {
			if (mCurrentScaleNum < MAX_SCALE_FREQUENCY) {
				mCurrentScaleNum++;
				mCurrentScaleRate *= Math.sqrt(Math.sqrt(SCALE_RATE));
				scale();
			}
		} else {
			if (mCurrentRotateDegree < MAX_ROTATE_DEGREE) {
				mCurrentRotateDegree = mCurrentRotateDegree
						+ PER_ROTATE_DEGREE;
				// A left-side press pivots about the right edge, so the touched side appears
				// pushed in.
				if (leftSide) {
					rotateAroundRight();
				} else if (rightSide) {
					rotateAroundLeft();
				} else if (topSide) {
					rotateAroundBottom();
				} else if (bottomSide) {
					rotateAroundTop();
				}
			}
		}
	}

	private void touchUp() {
		boolean leftSide = mTouchX < getWidth() * EDGE_PERCENTAGE;
		boolean rightSide = mTouchX > getWidth() - getWidth()
				* EDGE_PERCENTAGE;
		boolean topSide = mTouchY < getHeight() * EDGE_PERCENTAGE;
		boolean bottomSide = mTouchY > getHeight() - getHeight()
				* EDGE_PERCENTAGE;
		boolean centerSide = !leftSide && !rightSide && !topSide
				&& !bottomSide;
		// When the counter reaches zero, NOT_TOUCH ends the frame loop. Scale and rotation are
		// unwound only for the region the press chose.
		if (centerSide) {
			if (mCurrentScaleNum > 0) {
				mCurrentScaleNum--;
				mCurrentScaleRate *= Math.sqrt(Math.sqrt(1.0f / SCALE_RATE));
				scale();
			} else {
				mTouchFlag = TouchFlags.NOT_TOUCH;
			}
		} else {
			if (mCurrentRotateDegree > 0) {
				mCurrentRotateDegree = mCurrentRotateDegree
						- PER_ROTATE_DEGREE;
				if (leftSide) {
					rotateAroundRight();
				} else if (rightSide) {
					rotateAroundLeft();
				} else if (topSide) {
					rotateAroundBottom();
				} else if (bottomSide) {
					rotateAroundTop();
				}
			} else {
				mTouchFlag = TouchFlags.NOT_TOUCH;
			}
		}
	}

	private void scale() {
		// Resetting first keeps transforms from piling up; the total amount lives in
		// mCurrentScaleRate or mCurrentRotateDegree.
		mMatrix.reset();
		mMatrix.postScale(mCurrentScaleRate, mCurrentScaleRate,
				getWidth() / 2, getHeight() / 2);
		invalidate();
	}

	private void rotateAroundTop() {
		mMatrix.reset();
		// save and restore leave the Camera's own state untouched, so each frame's rotation comes
		// only from mCurrentRotateDegree.
		mCamera.save();
		mCamera.rotateX(-mCurrentRotateDegree);
		mCamera.getMatrix(mMatrix);
		mCamera.restore();
		// Camera rotates about the origin, so preTranslate moves the pivot (width/2, 0) to the
		// origin and postTranslate moves it back. Without this, the view would swing about its
		// top-left corner.
		mMatrix.preTranslate(-getWidth() / 2, 0);
		mMatrix.postTranslate(getWidth() / 2, 0);
		invalidate();
	}

	private void rotateAroundBottom() {
		mMatrix.reset();
		mCamera.save();
		mCamera.rotateX(mCurrentRotateDegree);
		mCamera.getMatrix(mMatrix);
		mCamera.restore();
		// The pivot here is the bottom-edge midpoint (width/2, height).
		mMatrix.preTranslate(-getWidth() / 2, -getHeight());
		mMatrix.postTranslate(getWidth() / 2, getHeight());
		invalidate();
	}

	private void rotateAroundLeft() {
		mMatrix.reset();
		mCamera.save();
		mCamera.rotateY(mCurrentRotateDegree);
		mCamera.getMatrix(mMatrix);
		mCamera.restore();
		// The pivot here is the left-edge midpoint (0, height/2).
		mMatrix.preTranslate(0, -getHeight() / 2);
		mMatrix.postTranslate(0, getHeight() / 2);
		invalidate();
	}

	private void rotateAroundRight() {
		mMatrix.reset();
		mCamera.save();
		mCamera.rotateY(-mCurrentRotateDegree);
		mCamera.getMatrix(mMatrix);
		mCamera.restore();
		// The pivot here is the right-edge midpoint (width, height/2).
		mMatrix.preTranslate(-getWidth(), -getHeight() / 2);
		mMatrix.postTranslate(getWidth(), getHeight() / 2);
		invalidate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mBGDrawable != null) {
			// Restores the callback that was cleared on detach.
			mBGDrawable.setCallback(this);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mBGDrawable != null) {
			mBGDrawable.setCallback(null);
		}
	}

	/**
	 * NOT_TOUCH is idle, TOUCH_DOWN steps toward the limit, and TOUCH_UP steps back to rest.
	 */
	private enum TouchFlags {
		NOT_TOUCH, TOUCH_DOWN, TOUCH_UP
	}
}
