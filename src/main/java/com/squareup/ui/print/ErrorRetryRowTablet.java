/*
 * A custom row that puts a text content area on the left and a button on the right, with a spinner
 * overlaid in the button's exact slot. The two labels the button can show are passed in so that
 * measuring can size the button for the longer one, which keeps the width steady when the label
 * changes. onMeasure fixes every child's size, and onLayout then places the children using those
 * measured widths and heights.
 */
package com.squareup.ui.print;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.print.popup.error.impl.R;
import com.squareup.util.Views;

public class ErrorRetryRowTablet extends ViewGroup {
  private final View spinner;
  private final TextView button;
  private final ViewGroup contentContainer;
  private final int gapMedium;
  private final String reprint;
  private final String tryAgain;

  public ErrorRetryRowTablet(Context context, String yesReprint, String tryAgain) {
    super(context);
    inflate(context, R.layout.error_retry_row_tablet, this);
    spinner = Views.findById(this, R.id.error_retry_row_spinner);
    button = Views.findById(this, R.id.error_retry_row_button);
    contentContainer = Views.findById(this, R.id.error_retry_row_text_container);
    gapMedium = getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_medium);
    reprint = yesReprint;
    this.tryAgain = tryAgain;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    TextPaint paint = button.getPaint();
    // Both labels are measured with the button's own paint, so the width fits whichever label is
    // currently shown.
    float maxTextWidth = Math.max(paint.measureText(reprint), paint.measureText(tryAgain));

    // We want the button to be as large as the longest text it has, limited to a maximum size taking up one third of the available width.
    float maxWidth = width / 3;
    // The padding is added after the cap. For example, with width 900, text widths 150 and 200 and
    // padding 20+20, the result is min(300, 200) + 40 = 240.
    int actualWidth = (int) (button.getPaddingLeft() + button.getPaddingRight() + Math.min(maxWidth, maxTextWidth));

    int buttonWidthSpec = MeasureSpec.makeMeasureSpec(actualWidth, MeasureSpec.EXACTLY);
    int buttonHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    button.measure(buttonWidthSpec, buttonHeightSpec);
    // The spinner gets the same specs as the button, so the two have identical sizes and can share
    // one slot.
    spinner.measure(buttonWidthSpec, buttonHeightSpec);

    // The content gets whatever width remains. Continuing the example with a gap of 16, that is
    // 900 - 16 - 240 = 644.
    int contentWidthSpec = MeasureSpec.makeMeasureSpec(width - gapMedium - actualWidth, MeasureSpec.EXACTLY);
    int contentHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    contentContainer.measure(contentWidthSpec, contentHeightSpec);

    setMeasuredDimension(width, Math.max(contentContainer.getMeasuredHeight(), button.getMeasuredHeight()));
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int width = getMeasuredWidth();
    int buttonMeasuredWidth = button.getMeasuredWidth();
    int buttonMeasuredHeight = button.getMeasuredHeight();

    // The button sits flush against the right edge, and the content stops one gap short of it. All
    // children are top-aligned at 0.
    int buttonStart = width - buttonMeasuredWidth;
    contentContainer.layout(0, 0, buttonStart - gapMedium, contentContainer.getMeasuredHeight());
    button.layout(buttonStart, 0, width, buttonMeasuredHeight);
    spinner.layout(buttonStart, 0, width, buttonMeasuredHeight);
  }
}
