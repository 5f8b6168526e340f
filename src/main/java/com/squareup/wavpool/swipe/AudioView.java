/*
 * Renders a live waveform of the ring buffer. Each pixel column gets the minimum and maximum
 * sample the buffer reports for it, drawn as a vertical line centred on the view. Columns inside
 * the last demodulated range are drawn in red, and a translucent vertical line marks the read
 * position. Drawing happens only when enabled and a buffer is set, but a redraw is scheduled every
 * 100 ms in either case, so the view keeps polling.
 */
package com.squareup.wavpool.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.squareup.squarewave.wav.AudioRingBuffer;

/**
 * Draws the most recent samples held in an {@link AudioRingBuffer}, highlighting the last
 * demodulated range.
 */
public class AudioView extends View {
  private final Paint signalPaint = new Paint();
  private final Paint detectedSignalPaint;
  private final Paint positionPaint;
  private AudioRingBuffer ringBuffer;
  private boolean drawEnabled;
  private short[] minPixels;
  private short[] maxPixels;
  private int[] indexSampleCounts;
  private long lastStartSample = -1;
  private long lastEndSample = -1;

  public AudioView(Context context, AttributeSet attrs) {
    super(context, attrs);
    signalPaint.setAntiAlias(true);
    signalPaint.setColor(0xff22aa22);

    detectedSignalPaint = new Paint();
    detectedSignalPaint.setAntiAlias(true);
    detectedSignalPaint.setColor(0xffff0000);

    positionPaint = new Paint();
    positionPaint.setAntiAlias(true);
    positionPaint.setColor(0x551513ff);
    positionPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
        getResources().getDisplayMetrics()));
  }

  public void setRingBuffer(AudioRingBuffer ringBuffer) {
    this.ringBuffer = ringBuffer;
  }

  public void setDrawEnabled(boolean drawEnabled) {
    this.drawEnabled = drawEnabled;
  }

  public boolean isDrawEnabled() {
    return drawEnabled;
  }

  public void updateLastDemodResult(long firstSample, long lastSample) {
    lastStartSample = firstSample;
    lastEndSample = lastSample;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (drawEnabled && ringBuffer != null) {
      int height = getHeight();
      int width = getWidth();
      // Maps the full 16-bit sample span onto the view height. With height 400, a maximum of 32767
      // lands near y 0 and a minimum of -32768 near y 400.
      float scale = (float) height / 65535.0f;
      int centerY = height / 2;

      // The three arrays always share the view width and are reallocated only when that width
      // changes.
      if (minPixels == null || minPixels.length != width) {
        minPixels = new short[width];
        maxPixels = new short[width];
        indexSampleCounts = new int[width];
      }

      float readIndex = ringBuffer.extractMinMax(minPixels, maxPixels, indexSampleCounts);

      long firstSample = lastStartSample;
      long lastSample = lastEndSample;

      for (int x = 0; x < width; x++) {
        Paint p = signalPaint;
        // A start of -1 means no demodulation result yet. Both bounds are exclusive, so the
        // columns at exactly firstSample and lastSample keep the normal colour.
        if ((firstSample != -1) && (indexSampleCounts[x] > firstSample) && (indexSampleCounts[x]
            < lastSample)) {
          p = detectedSignalPaint;
        }
        short min = minPixels[x];
        short max = maxPixels[x];

        int minY = (int) (centerY - min * scale);
        int maxY = (int) (centerY - max * scale);

        // A column whose min and max map to the same y becomes a single point, so it still shows.
        if (minY != maxY) {
          canvas.drawLine(x, minY, x, maxY, p);
        } else {
          canvas.drawPoint(x, minY, p);
        }
      }

      // readIndex is scaled by the width, so 0.5 on a 300 px view marks x 150.
      float readPixel = readIndex * width;
      canvas.drawLine(readPixel, 0, readPixel, height, positionPaint);
    }

    // Refresh display at 10Hz
    postInvalidateDelayed(100);
  }
}
