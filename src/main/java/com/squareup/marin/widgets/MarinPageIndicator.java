/*
 * A View that draws one circle per page and registers itself with the pager as a page-change
 * listener. setViewPager swaps that registration and reads the pager's current page, while
 * onMeasure and onDraw read the page count from the pager's adapter each time, so the row follows
 * the adapter's count. A page selection updates currentItem and requests a redraw before the extra
 * listener is told, and each callback is passed on to that listener.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.marin.R;

/**
 * A row of dots, one per page of a {@link ViewPager}, the current page's dot highlighted. It
 * listens to the pager itself; a listener set on it with {@link #setOnPageChangeListener} hears
 * the pager's page changes too.
 */
public class MarinPageIndicator extends View implements ViewPager.OnPageChangeListener {
  private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mattePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * In pixels; both default to 8dp, for example 16 px each at density 2.
   */
  private final float diameter;
  private final float spacing;

  private ViewPager viewPager;
  private ViewPager.OnPageChangeListener listener;
  private int currentItem;

  public MarinPageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarinPageIndicator);
    try {
      diameter = a.getDimension(R.styleable.MarinPageIndicator_indicatorDiameter, 8 * density);
      spacing = a.getDimension(R.styleable.MarinPageIndicator_indicatorSpacing, 8 * density);
      highlightPaint.setColor(
          a.getColor(R.styleable.MarinPageIndicator_indicatorHighlightColor, Color.DKGRAY));
      mattePaint.setColor(
          a.getColor(R.styleable.MarinPageIndicator_indicatorMatteColor, Color.LTGRAY));
    } finally {
      a.recycle();
    }
  }

  public void setViewPager(ViewPager viewPager) {
    // Unregistering first stops an earlier pager from still moving the dots.
    if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(this);
    this.viewPager = viewPager;
    viewPager.addOnPageChangeListener(this);
    currentItem = viewPager.getCurrentItem();
    // A new pager may have another page count, which changes the measured width.
    requestLayout();
    invalidate();
  }

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    this.listener = listener;
  }

  /** Shows page {@code item} as the current one, moving the pager there. */
  public void setCurrentItem(int item) {
    if (viewPager != null) viewPager.setCurrentItem(item);
    // Also set directly, so the dot moves even with no pager; with a pager, onPageSelected sets it
    // as well.
    currentItem = item;
    invalidate();
  }

  public void setHighlightColor(int color) {
    highlightPaint.setColor(color);
    invalidate();
  }

  public void setMatteColor(int color) {
    mattePaint.setColor(color);
    invalidate();
  }

  private int pageCount() {
    // No pager or no adapter counts as zero pages, so nothing is drawn and the width is the
    // padding alone.
    if (viewPager == null) return 0;
    PagerAdapter adapter = viewPager.getAdapter();
    return adapter == null ? 0 : adapter.getCount();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int count = pageCount();
    // Example: 3 pages, diameter 16 and spacing 16 give 48 + 32 = 80 plus padding; max keeps zero
    // pages from subtracting a spacing.
    int width = (int) Math.ceil(count * diameter + Math.max(0, count - 1) * spacing)
        + getPaddingLeft() + getPaddingRight();
    int height = (int) Math.ceil(diameter) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int count = pageCount();
    // Besides drawing nothing, this keeps count - 1 below from going negative.
    if (count == 0) return;
    float radius = diameter / 2;
    float contentWidth = count * diameter + (count - 1) * spacing;
    // Centers the row in the padded area; if the view is narrower than the row, left falls below
    // the padding and the dots overflow both sides equally.
    float left = getPaddingLeft()
        + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2;
    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    for (int i = 0; i < count; i++) {
      // Example: left 0, diameter 16 and spacing 16 put the centers at 8, 40 and 72.
      float centerX = left + radius + i * (diameter + spacing);
      // A currentItem outside 0 to count - 1 highlights no dot.
      canvas.drawCircle(centerX, centerY, radius, i == currentItem ? highlightPaint : mattePaint);
    }
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Scroll offsets are only passed on; the dots change only when a page is selected.
    if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
  }

  @Override public void onPageSelected(int position) {
    currentItem = position;
    invalidate();
    if (listener != null) listener.onPageSelected(position);
  }

  @Override public void onPageScrollStateChanged(int state) {
    if (listener != null) listener.onPageScrollStateChanged(state);
  }
}
