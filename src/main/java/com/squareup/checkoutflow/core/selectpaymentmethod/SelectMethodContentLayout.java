/*
 * Stacks a status header above a scrolling list of payment options, and onMeasure decides whether
 * leftover height goes to the header or whether the list is squeezed to fit. onMeasure sets the
 * margin field that onLayout reads, so it must run before each layout pass. Both children are
 * placed at the left edge, with the header at the top and the options just below the margin.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SelectMethodContentLayout extends ViewGroup {
  private final View paymentTypeStatusHeader;
  private final View paymentTypeOptionsScrollView;
  private final int paymentTypeContainerMarginWhenScrolling;
  /**
   * Zero when the header absorbs the spare height, otherwise the scrolling margin; reset at the
   * start of every measure pass.
   */
  private int currentPaymentTypeContainerMargin = 0;

  public SelectMethodContentLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Children are inflated into this group first, because the findViewById lookups below rely on
    // them existing.
    inflate(context,
        com.squareup.checkoutflow.core.selectpaymentmethod.impl.R.layout.select_method_content_layout,
        this);
    paymentTypeContainerMarginWhenScrolling = getPaymentContainerMargin(context);
    paymentTypeStatusHeader = findViewById(
        com.squareup.checkoutflow.core.selectpaymentmethod.impl.R.id.payment_type_status_header);
    paymentTypeOptionsScrollView = findViewById(
        com.squareup.checkoutflow.core.selectpaymentmethod.impl.R.id.payment_type_options_scroll_view);
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    final int headerBottom = layoutChildVertical(paymentTypeStatusHeader, 0, 0);
    final int optionsViewTop = headerBottom + currentPaymentTypeContainerMargin;
    layoutChildVertical(paymentTypeOptionsScrollView, 0, optionsViewTop);
  }

  private int layoutChildVertical(View v, int l, int top) {
    final int childWidth = v.getMeasuredWidth();
    final int childHeight = v.getMeasuredHeight();
    final int childBottom = top + childHeight;
    v.layout(l, top, l + childWidth, childBottom);
    return childBottom;
  }

  /**
   * Scratch totals rebuilt in each onMeasure: the widest child and the summed child heights from
   * the first measuring pass.
   */
  private int totalWidth = 0;
  private int totalHeight = 0;

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    // Children are always measured AT_MOST the parent height, whatever mode the parent was given.
    int heightMode = MeasureSpec.AT_MOST;
    currentPaymentTypeContainerMargin = 0;
    totalWidth = 0;
    totalHeight = 0;

    final int paymentTypeContentHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
    measureAndCalculateTotalDimens(paymentTypeStatusHeader, widthMeasureSpec,
        paymentTypeContentHeightSpec);
    measureAndCalculateTotalDimens(paymentTypeOptionsScrollView, widthMeasureSpec,
        paymentTypeContentHeightSpec);

    final int availableSpace = heightSize - totalHeight - paymentTypeContainerMarginWhenScrolling;
    // Example with height 1000, margin 32, header 200 and options 300: the total is 500 and
    // available is 1000-500-32=468, which is above 32, so the header is remeasured to exactly 668
    // and the options start at 668 with no margin.
    if (availableSpace > paymentTypeContainerMarginWhenScrolling) {
      final int newHeight = availableSpace + paymentTypeStatusHeader.getMeasuredHeight();
      final int containerMarginAutoSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
      paymentTypeStatusHeader.measure(widthMeasureSpec, containerMarginAutoSpec);
    } else {
      // Example with height 600, margin 32, header 200 and options 500: available is
      // 600-700-32=-132, so the options are remeasured to exactly 368 and placed at 232, ending at
      // 600.
      currentPaymentTypeContainerMargin = paymentTypeContainerMarginWhenScrolling;
      final int newHeight = availableSpace + paymentTypeOptionsScrollView.getMeasuredHeight();
      final int containerAutoSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
      paymentTypeOptionsScrollView.measure(widthMeasureSpec, containerAutoSpec);
    }

    // Resolved from the first-pass totals; the remeasured child sizes above do not feed into
    // these.
    final int resolvedWidth = resolveSize(totalWidth, widthMeasureSpec);
    final int resolvedHeight = resolveSize(totalHeight, heightMeasureSpec);
    setMeasuredDimension(resolvedWidth, resolvedHeight);
  }

  private void measureAndCalculateTotalDimens(View view, int widthMeasureSpec,
      int heightMeasureSpec) {
    view.measure(widthMeasureSpec, heightMeasureSpec);
    totalWidth = Math.max(totalWidth, view.getMeasuredWidth());
    totalHeight += view.getMeasuredHeight();
  }

  private int getPaymentContainerMargin(Context context) {
    return context.getResources()
        .getDimensionPixelSize(
            com.squareup.checkoutflow.core.selectpaymentmethod.impl.R.dimen.payment_options_container_margin_bottom);
  }
}
