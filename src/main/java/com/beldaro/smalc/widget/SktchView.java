/*
 * Touch events build one stroke at a time in mPath, which onDraw paints over mBitmap. When the
 * finger lifts, the stroke is drawn into mBitmap through mCanvas. Both objects are created in
 * onSizeChanged and created again on each size change, so a drawing does not carry over a resize.
 * clrCnvs only works after the first size change.
 */
package com.beldaro.smalc.widget;

import java.io.File;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A canvas drawn on with a finger. The drawing is kept in mBitmap, which starts from the default
 * image when one is set. The pen draws black lines; the eraser clears to the white background.
 */
public class SktchView extends View {
	public Bitmap	mBitmap;
	private Canvas	mCanvas;
	private Path	mPath		= new Path();
	private Paint	mPaint		= new Paint();
	private File	defImgFile	= null;

	public SktchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		usePen();
	}

	public void setDefImgFile(File f) {
		defImgFile = f;
	}

	public void usePen() {
		mPaint.setXfermode(null);
		mPaint.setColor(Color.BLACK);
		mPaint.setStrokeWidth(4);
	}

	public void useErsr() {
		// SRC mode writes the white paint over the pixels instead of blending, so erased strokes
		// replace what lies beneath them.
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(24);
	}

	public void clrCnvs() {
		mBitmap.eraseColor(Color.WHITE);
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Math.max keeps each side at least 1, since a bitmap cannot have a zero side. For
		// example, w 0 and h 300 give a 1 by 300 bitmap.
		mBitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(mBitmap);
		mBitmap.eraseColor(Color.WHITE);
		if (defImgFile != null && defImgFile.exists()) {
			Bitmap defImg = BitmapFactory.decodeFile(defImgFile.getPath());
			if (defImg != null) {
				// A null source rect takes the whole image and scales it to fill the view, so the
				// image's aspect ratio can change.
				mCanvas.drawBitmap(defImg, null, new Rect(0, 0, w, h), null);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(mBitmap, 0, 0, null);
		canvas.drawPath(mPath, mPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mPath.reset();
			mPath.moveTo(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			mPath.lineTo(x, y);
			break;
		case MotionEvent.ACTION_UP:
			mPath.lineTo(x, y);
			mCanvas.drawPath(mPath, mPaint);
			mPath.reset();
			break;
		default:
			// Other actions, such as cancel, are not consumed and leave the path unchanged.
			return false;
		}
		invalidate();
		return true;
	}
}
