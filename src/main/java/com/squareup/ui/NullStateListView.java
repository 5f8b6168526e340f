/*
 * Draws a centered placeholder message instead of any NullStateListRow child of a
 * HorizontalRuleListView, and draws all other children normally. The message text and a negative
 * top margin come from XML attributes or from setters. onMeasure fits the text size to the
 * measured width and caches the text bounds, which drawChild then uses to place the baseline.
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
import android.view.View;

import com.squareup.marin.R;
import com.squareup.marin.widgets.HorizontalRuleListView;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTypeface;
import com.squareup.text.Fonts;
import com.squareup.util.Strings;

public class NullStateListView extends HorizontalRuleListView {

  /**
   * Reused on every measure to hold the fitted text's bounds for drawChild.
   */
  private final Rect bounds = new Rect();

  private final int maxTextSize;
  private final int minTextSize;
  private final TextPaint textPaint;

  private String nullStateText;
  /**
   * Stored as a signed offset. The constructor negates the XML value, while the setter stores its
   * argument unchanged, so callers pass the already negative value.
   */
  private int nullStateNegativeTopMargin;

  public NullStateListView(Context context, AttributeSet attrs) {
    super(context, attrs);

    Resources res = getResources();
    maxTextSize = res.getDimensionPixelSize(R.dimen.marin_text_header_title);
    minTextSize = res.getDimensionPixelSize(R.dimen.marin_text_default);

    textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.SUBPIXEL_TEXT_FLAG);
    textPaint.setTypeface(MarketTypeface.getTypeface(context, MarketFont.Weight.MEDIUM));
    textPaint.setColor(res.getColor(R.color.marin_medium_gray));
    textPaint.setTextSize(maxTextSize);
    textPaint.setTextAlign(Paint.Align.CENTER);

    TypedArray a = context.obtainStyledAttributes(attrs,
        com.squareup.widgets.R.styleable.NullStateListView);
    setNullStateText(a.getString(com.squareup.widgets.R.styleable.NullStateListView_nullStateText));
    // Defaults to 0 when the attribute is absent, which leaves the text exactly centered.
    nullStateNegativeTopMargin = -a.getDimensionPixelSize(
        com.squareup.widgets.R.styleable.NullStateListView_nullStateNegativeTopMargin, 0);
    a.recycle();
  }

  public void setNullStateText(String nullStateText) {
    this.nullStateText = nullStateText;

    invalidate();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Fitting and bounds are redone on every measure, so a width change or new text is reflected
    // at the next layout pass.
    if (!Strings.isBlank(nullStateText)) {
      // Make the null state text fill the list view
      Fonts.autoFitText(textPaint, nullStateText, getMeasuredWidth(), minTextSize, maxTextSize);
      textPaint.getTextBounds(nullStateText, 0, nullStateText.length(), bounds);
    }
  }

  public void setNullStateNegativeTopMargin(int newNullStateNegativeTopMargin) {
    nullStateNegativeTopMargin = newNullStateNegativeTopMargin;
    invalidate();
  }

  @Override protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
    // The row itself is never drawn; only the message is, and true is returned without calling
    // super.
    if (child instanceof NullStateListRow) {
      // Only draw text if there is nullStateText
      if (!Strings.isBlank(nullStateText)) {
        // Half of the negative margin lifts the baseline; e.g. a height of 400, an attribute of 40
        // (stored as -40) and a text height of 30 give 200 - 20 + 15 = 195.
        int yPos = (canvas.getHeight() / 2) + (nullStateNegativeTopMargin / 2) + (bounds.height() / 2);
        canvas.drawText(nullStateText, canvas.getWidth() / 2, yPos, textPaint);
      }
      return true;
    }
    return super.drawChild(canvas, child, drawingTime);
  }
}
