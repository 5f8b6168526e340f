package com.squareup.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * A list item: indents its paragraph by {@code indent} pixels and draws the item's marker in the
 * margin of its first line.
 */
public abstract class ListItemSpan implements LeadingMarginSpan {
  private final int indent;

  protected ListItemSpan(int indent) {
    this.indent = indent;
  }

  /** The text drawn before the item, in the margin. */
  protected abstract String getListMarker();

  @Override public int getLeadingMargin(boolean first) {
    return indent;
  }

  @Override public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top,
      int baseline, int bottom, CharSequence text, int start, int end, boolean first,
      Layout layout) {
    if (!first || !(text instanceof Spanned) || ((Spanned) text).getSpanStart(this) != start) {
      return;
    }
    String marker = getListMarker();
    float width = paint.measureText(marker);
    // The marker ends at the indent, on the side the text starts from.
    float markerX = dir > 0 ? x + indent - width : x - indent;
    canvas.drawText(marker, markerX, baseline, paint);
  }
}
