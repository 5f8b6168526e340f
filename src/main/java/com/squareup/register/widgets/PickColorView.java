/*
 * A checkable square view that strokes a white ring over its background while checked. Its height
 * is resolved from its measured width. setChecked acts only when the value really changes: it
 * refreshes the drawable state, so a state-list background can follow state_checked, and then
 * redraws. toggle goes through setChecked too.
 */
package com.squareup.register.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.Checkable;

/**
 * One color of a {@link PickColorGrid}: a square of its background, with a ring drawn inside its
 * edges while it is the chosen one (checked).
 */
public class PickColorView extends View implements Checkable {
  private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

  private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean checked;

  public PickColorView(Context context) {
    super(context);
    float density = context.getResources().getDisplayMetrics().density;
    ringPaint.setStyle(Paint.Style.STROKE);
    // The stroke is 3 dp wide, so at density 2 it is 6 px.
    ringPaint.setStrokeWidth(3 * density);
    ringPaint.setColor(Color.WHITE);
  }

  @Override public void setChecked(boolean checked) {
    if (this.checked != checked) {
      this.checked = checked;
      refreshDrawableState();
      invalidate();
    }
  }

  @Override public boolean isChecked() {
    return checked;
  }

  @Override public void toggle() {
    setChecked(!checked);
  }

  @Override protected int[] onCreateDrawableState(int extraSpace) {
    // One extra slot is reserved so mergeDrawableStates has room to add state_checked.
    int[] state = super.onCreateDrawableState(extraSpace + 1);
    if (checked) mergeDrawableStates(state, CHECKED_STATE_SET);
    return state;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    // The width is offered as the height, so the view comes out square unless the height spec
    // forces another size.
    setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (checked) {
      // A stroke is centred on the rect's edge, so with a 6 px stroke the rect sits 12 px in and
      // the ring covers 9 to 15 px from each side.
      float inset = ringPaint.getStrokeWidth() * 2;
      canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, ringPaint);
    }
  }
}
