// Stand-in for the view pager indicator library (com.squareup.viewpagerindicator):
// CirclePageIndicator, a row of dots, one per page of its ViewPager, the current page's filled; it
// passes the pager's page changes on to its listener.
package com.squareup.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View implements PageIndicator {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private ViewPager pager;
  private ViewPager.OnPageChangeListener listener;
  private int current;

  /**
   * Unlike the library, which styles its dots from attrs (radius, colors, orientation), this stub
   * ignores attrs and sizes dots from its height.
   */
  public CirclePageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The library throws IllegalStateException for a pager without an adapter; this stub accepts it.
   */
  @Override public void setViewPager(ViewPager view) {
    if (pager != null) pager.removeOnPageChangeListener(this);
    pager = view;
    pager.addOnPageChangeListener(this);
    current = pager.getCurrentItem();
    invalidate();
  }

  @Override public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    this.listener = listener;
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
  }

  @Override public void onPageSelected(int position) {
    current = position;
    invalidate();
    if (listener != null) listener.onPageSelected(position);
  }

  @Override public void onPageScrollStateChanged(int state) {
    if (listener != null) listener.onPageScrollStateChanged(state);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float density = getResources().getDisplayMetrics().density;
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize((int) (16 * density), heightMeasureSpec));
  }

  @Override protected void onDraw(Canvas canvas) {
    int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    if (count == 0) return;
    float radius = getHeight() / 4f;
    float step = radius * 4;
    float left = (getWidth() - step * (count - 1)) / 2f;
    for (int i = 0; i < count; i++) {
      paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
      canvas.drawCircle(left + step * i, getHeight() / 2f, radius, paint);
    }
  }
}
