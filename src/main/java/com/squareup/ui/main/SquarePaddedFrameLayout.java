/*
 * Pads a FrameLayout vertically so the space left for its children is at most as tall as it is
 * wide, except on a landscape long tablet, where all padding is removed. The padding from XML is
 * read once at construction and serves as the lowest vertical padding allowed. The padding is
 * reapplied on every measure pass, before the normal FrameLayout measuring runs.
 */
package com.squareup.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.squareup.container.ContainerKt;
import com.squareup.util.Device;

public class SquarePaddedFrameLayout extends FrameLayout {
  private final Device device;
  private final int paddingBottom;
  private final int paddingTop;

  public SquarePaddedFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    device = ContainerKt.getDevice(context);
    // The XML padding is cached here because onMeasure overwrites it with setPadding. Reading
    // getPaddingTop() later would return the previous pass's square value instead of the XML
    // minimum.
    paddingBottom = getPaddingBottom();
    paddingTop = getPaddingTop();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (device.isLandscapeLongTablet()) {
      // Drops the XML padding as well, left and right included.
      setPadding(0, 0, 0, 0);
    } else {

      // Pad vertically so the content area is no taller than it is wide,
      // never going below the padding set in XML.

      int square = (View.MeasureSpec.getSize(heightMeasureSpec) - View.MeasureSpec.getSize(widthMeasureSpec)) / 2;

      // For example, height 1000 and width 600 give square = 200, so a top padding of 16 from XML
      // becomes 200. When the view is wider than it is tall, square is negative and the XML values
      // are kept.
      int top = Math.max(square, paddingTop);
      int bottom = Math.max(square, paddingBottom);

      setPadding(getPaddingLeft(), top, getPaddingRight(), bottom);
    }

    // Padding is set first so that this measure pass already uses it.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
