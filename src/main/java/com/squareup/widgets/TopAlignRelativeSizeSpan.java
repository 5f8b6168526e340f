package com.squareup.widgets;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span for changing the size of a segment of text, where the
 * text grows from the top of the line-height.
 */
public class TopAlignRelativeSizeSpan extends MetricAffectingSpan {

  private float fontScale;

  public TopAlignRelativeSizeSpan(float fontScale) {
    this.fontScale = fontScale;
  }
  @Override public void updateDrawState(TextPaint tp) {
    float oldHeight = tp.ascent();

    tp.setTextSize(tp.getTextSize()*fontScale);

    // The baseline is shifted by the gap between the metrics before scaling and the new ascent,
    // truncated to an int.
    float difference = (oldHeight - tp.ascent());
    tp.baselineShift += ((int)difference);
  }

  @Override public void updateMeasureState(TextPaint tp) {
      // Measuring applies the same scaling and shift, so the space laid out matches what is drawn.
      updateDrawState(tp);
  }
}
