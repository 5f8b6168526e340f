/*
 * Draws a round delete button with an X inside, fitted to the view's padded bounds. The circle
 * fill changes to a lighter gray while pressed, and each end of the X gets a small round dot. The
 * constructor builds the paints and the reused RectF once, so onDraw allocates nothing.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DeleteButton extends View {
  private final Paint strokePaint;
  private final Paint circlePaint;
  private final Paint circlePressedPaint;
  private final Paint xPaint;
  private final Paint xCirclePaint;
  private final RectF rectF;
  /**
   * Half the X stroke width, used as the radius of the dots that round off the line ends.
   */
  private float halfXStroke;

  public DeleteButton(Context context, AttributeSet attrs) {
    super(context, attrs);

    Resources resources = getResources();

    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setColor(resources.getColor(com.squareup.marin.R.color.marin_light_gray));
    strokePaint.setStrokeWidth(resources.getDimensionPixelSize(com.squareup.widgets.pos.R.dimen.grid_delete_button_circle_stroke));
    strokePaint.setStyle(Paint.Style.STROKE);

    circlePaint = new Paint();
    circlePaint.setColor(resources.getColor(com.squareup.marin.R.color.marin_white));

    circlePressedPaint = new Paint();
    circlePressedPaint.setColor(resources.getColor(com.squareup.marin.R.color.marin_ultra_light_gray));

    xPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int grayColor = resources.getColor(com.squareup.marin.R.color.marin_medium_gray);
    xPaint.setColor(grayColor);
    float strokeWidth = resources.getDimensionPixelSize(com.squareup.widgets.pos.R.dimen.grid_delete_button_x_stroke);
    halfXStroke = strokeWidth / 2;
    xPaint.setStrokeWidth(strokeWidth);

    xCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    xCirclePaint.setColor(grayColor);

    rectF = new RectF();
  }

  @Override protected void drawableStateChanged() {
    super.drawableStateChanged();
    // Redraws on press changes because onDraw chooses the fill paint from isPressed().
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int width = getWidth();
    int height = getHeight();
    int paddingLeft = getPaddingLeft();
    int paddingTop = getPaddingTop();
    int paddingRight = getPaddingRight();
    int paddingBottom = getPaddingBottom();

    rectF.set(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom);
    canvas.drawOval(rectF, isPressed() ? circlePressedPaint : circlePaint);
    // The outline is drawn after the fill so it stays on top.
    canvas.drawOval(rectF, strokePaint);

    // The X is inset by a third of the content size on each side, so it spans the middle third.
    // For example, 60 px of content gives xLeft 20, and the lines run from 20 to 40 px past the
    // left padding. Integer division drops any remainder.
    int xLeft = (width - paddingLeft - paddingRight) / 3;
    int yTop = (height - paddingTop - paddingBottom) / 3;

    float left = paddingLeft + xLeft;
    float top = paddingTop + yTop;
    float right = (width - paddingRight) - xLeft;
    float bottom = (height - paddingBottom) - yTop;

    canvas.drawLine(left, top, right, bottom, xPaint);
    canvas.drawLine(left, bottom, right, top, xPaint);
    // xPaint keeps the default butt caps, so these four dots of radius halfXStroke round off the
    // line ends.
    canvas.drawCircle(left, top, halfXStroke, xCirclePaint);
    canvas.drawCircle(right, top, halfXStroke, xCirclePaint);
    canvas.drawCircle(left, bottom, halfXStroke, xCirclePaint);
    canvas.drawCircle(right, bottom, halfXStroke, xCirclePaint);
  }
}
