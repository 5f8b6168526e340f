/*
 * Draws a centered placeholder message over a horizontal scroll view while its single direct
 * child, the container, itself holds exactly one child. The message comes from the nullStateText
 * XML attribute or from setNullStateText. onMeasure fits the paint's text size to the measured
 * width and records the text bounds, which onDraw then uses to place the text. onFinishInflate
 * must have run before onDraw, because drawing reads the container it stores.
 */
package com.squareup.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.squareup.marin.R;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTypeface;
import com.squareup.text.Fonts;
import com.squareup.util.Strings;

/**
 * A horizontal scrollview that draws a contextual message when its container holds a single child.
 */
public class NullStateHorizontalScrollView extends HorizontalScrollView {

  private final int maxTextSize;
  private final int minTextSize;
  private final TextPaint textPaint;
  private final Rect textBounds = new Rect();

  private String nullStateText;
  private ViewGroup containerView;

  public NullStateHorizontalScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);

    Resources res = getResources();
    // The text size starts at the larger header size and is only brought down toward the default
    // size when onMeasure fits it to the width.
    maxTextSize = res.getDimensionPixelSize(R.dimen.marin_text_header_title);
    minTextSize = res.getDimensionPixelSize(R.dimen.marin_text_default);

    textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.SUBPIXEL_TEXT_FLAG);
    textPaint.setTypeface(MarketTypeface.getTypeface(context, MarketFont.Weight.REGULAR));
    textPaint.setColor(res.getColor(R.color.marin_dark_gray));
    textPaint.setTextSize(maxTextSize);
    textPaint.setTextAlign(Paint.Align.CENTER);
    TypedArray a =
        context.obtainStyledAttributes(attrs,
            com.squareup.widgets.R.styleable.NullStateHorizontalScrollView);
    setNullStateText(
        a.getString(com.squareup.widgets.R.styleable.NullStateHorizontalScrollView_nullStateText));
    // The TypedArray is recycled right after reading, as Android requires.
    a.recycle();

    // ViewGroups skip onDraw by default; without this the message would never be painted.
    setWillNotDraw(false);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // A scroll view hosts at most one direct child, taken here as the container whose child count
    // decides when the message shows.
    containerView = (ViewGroup) getChildAt(0);
  }

  public void setNullStateText(String nullStateText) {
    this.nullStateText = nullStateText;
    invalidate();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (!Strings.isBlank(nullStateText)) {
      // Make the null state text fill the scroll view
      Fonts.autoFitText(textPaint, nullStateText, getMeasuredWidth(), minTextSize, maxTextSize);
      // Bounds are taken after fitting, so their height matches the final text size used in
      // onDraw.
      textPaint.getTextBounds(nullStateText, 0, nullStateText.length(), textBounds);
    }
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Only draw if there is nullStateText set and the container holds exactly one child.
    if (!Strings.isBlank(nullStateText) && containerView.getChildCount() == 1) {
      // The baseline sits half the text height below the middle, which centers the glyphs
      // vertically; e.g. a height of 100 and a text height of 20 give a baseline at 60.
      int yPos = (canvas.getHeight() / 2) + (textBounds.height() / 2);
      // The center is shifted right by half the one child's width; e.g. a canvas width of 800 and
      // a child width of 200 put the text center at 500.
      int xPos = (canvas.getWidth() / 2) + (containerView.getChildAt(0).getWidth() / 2);
      canvas.drawText(nullStateText, xPos, yPos, textPaint);
    }
  }
}
