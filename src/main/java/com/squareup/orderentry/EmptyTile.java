/*
 * Draws an empty grid tile that can show a gray plus sign, a translucent drop-target highlight,
 * and a pressed-state selector. setPlusButtonSize sets the plus size as a ratio of the maximum
 * size, and a ratio of zero draws neither the plus nor the highlight. The selector follows the
 * view's drawable state and bounds, and it is drawn over the content only while the view is
 * clickable.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

public class EmptyTile extends View {
  private final Paint strokePaint;
  private final Paint dropTargetPaint;
  private final int plusButtonMaxSize;
  private final StateListDrawable selector;
  private boolean dropTarget;
  /**
   * Fraction of plusButtonMaxSize used as the plus sign's full length; 0 hides the plus.
   */
  private float sizeRatio;

  public EmptyTile(Context context, AttributeSet attrs) {
    super(context, attrs);

    Resources resources = getResources();

    selector = (StateListDrawable) resources.getDrawable(com.squareup.marin.R.drawable.marin_selector_dim_translucent_pressed);
    plusButtonMaxSize = resources.getDimensionPixelSize(com.squareup.widgets.pos.R.dimen.grid_plus_button_size);
    int stroke = resources.getDimensionPixelSize(com.squareup.widgets.pos.R.dimen.grid_plus_button_stroke);

    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setColor(resources.getColor(com.squareup.marin.R.color.marin_light_gray));
    strokePaint.setStrokeWidth(stroke);
    strokePaint.setStyle(Paint.Style.STROKE);

    dropTargetPaint = new Paint();
    dropTargetPaint.setColor(resources.getColor(com.squareup.marin.R.color.marin_barely_dark_translucent_pressed));
  }

  public void setPlusButtonSize(float sizeRatio) {
    this.sizeRatio = sizeRatio;
    invalidate();
  }

  public void setDropTarget(boolean dropTarget) {
    // Skipping an unchanged value avoids a needless redraw.
    if (this.dropTarget == dropTarget) {
      return;
    }
    this.dropTarget = dropTarget;
    invalidate();
  }

  public float getPlusButtonSize() {
    return sizeRatio;
  }

  @Override protected void drawableStateChanged() {
    super.drawableStateChanged();
    selector.setState(getDrawableState());
    invalidate();
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Keeps the selector inside the padding so the pressed tint covers the same area as the tile's
    // content.
    selector.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (isClickable()) selector.draw(canvas);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (sizeRatio == 0) return;

    int w = getWidth();
    int h = getHeight();

    if (dropTarget) {
      canvas.drawRect(1, 1, w - 1, h - 1, dropTargetPaint);
    }

    int centerX = w / 2;
    int centerY = h / 2;
    // The radius is half the scaled length. For example, ratio 0.5 with a 40 px maximum gives
    // radius 10, so each arm spans 20 px through the center. The cast truncates any fraction.
    int radius = (int) (sizeRatio * plusButtonMaxSize / 2);
    canvas.drawLine(centerX - radius, centerY, centerX + radius, centerY, strokePaint);
    canvas.drawLine(centerX, centerY - radius, centerX, centerY + radius, strokePaint);
  }
}
