// Stand-in for the Telescope library's TelescopeLayout (not served by Maven Central): a FrameLayout
// that, when two fingers are held on it for a long press, draws a screenshot as its ScreenshotMode
// says, writes it as a PNG to the cache folder and hands the file to its Lens. While the fingers are
// down it draws a frame in its progress color.
package com.mattprecious.telescope;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TelescopeLayout extends FrameLayout {
  private final Paint progressPaint = new Paint();
  private final Runnable capture = this::capture;
  private Lens lens;
  private ScreenshotMode screenshotMode = ScreenshotMode.CANVAS;
  private boolean pressing;

  public TelescopeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    progressPaint.setColor(0xff33b5e5);
  }

  public void setLens(Lens lens) {
    this.lens = lens;
  }

  public void setProgressColor(int color) {
    progressPaint.setColor(color);
  }

  public void setScreenshotMode(ScreenshotMode screenshotMode) {
    this.screenshotMode = screenshotMode;
  }

  /** Sees every touch, whether or not a child takes it; the first touch is kept for the gesture. */
  @Override public boolean dispatchTouchEvent(MotionEvent event) {
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
      setPressing(true);
      postDelayed(capture, ViewConfiguration.getLongPressTimeout());
    } else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
        || action == MotionEvent.ACTION_CANCEL) {
      setPressing(false);
    }
    return super.dispatchTouchEvent(event) || action == MotionEvent.ACTION_DOWN || pressing;
  }

  private void setPressing(boolean pressing) {
    this.pressing = pressing;
    if (!pressing) removeCallbacks(capture);
    invalidate();
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (pressing) canvas.drawRect(0, 0, getWidth(), getHeight(), progressPaint);
  }

  private void capture() {
    setPressing(false);
    View view = screenshotMode == ScreenshotMode.CANVAS ? getRootView() : this;
    Bitmap bitmap = Bitmap.createBitmap(
        Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    File file = new File(getContext().getCacheDir(), "telescope-" + System.currentTimeMillis() + ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      bitmap.recycle();
    }
    if (lens != null) lens.onCapture(file);
  }
}
