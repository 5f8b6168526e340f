package com.squareup.marin.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.squareup.marin.R;

public class HorizontalRuleListView extends ListView {
  /** Paint to use when we want to draw the rule. */
  private final Paint rulePaint = new Paint();

  /** The rule we pulled out of the children list, or null if there isn't one. */
  private HorizontalRule ruler;

  /** The position of {@link #ruler}. */
  private int rulePosition;

  public HorizontalRuleListView(Context context, AttributeSet attrs) {
    super(context, attrs);

    rulePaint.setColor(getResources().getColor(R.color.marin_light_gray));
    rulePaint.setStrokeWidth(0);

    // Let the divider be drawn in the top padding space.
    setClipToPadding(false);
  }

  /**
   * A HorizontalRule child draws itself only if drawSelf() is true. This list then paints a
   * one-pixel line across the full canvas width at the child's rule position.
   */
  @Override protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
    if (child instanceof HorizontalRule) {
      ruler = (HorizontalRule) child;
      rulePosition = ruler.getRulePosition();
      if (ruler.drawSelf()) {
        super.drawChild(canvas, child, drawingTime);
      }
      // A rule position of -1 means no line is drawn.
      if (rulePosition != -1) {
        canvas.drawRect(0, rulePosition, canvas.getWidth(), rulePosition + 1, rulePaint);
      }
      // The ruler field stays set only while this child is being drawn.
      ruler = null;
      return true;
    }
    return super.drawChild(canvas, child, drawingTime);
  }
}
