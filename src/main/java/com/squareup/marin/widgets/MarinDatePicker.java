/*
 * Adapts the platform DatePicker to spinner-only use by hiding its calendar view and exposing the
 * three inner NumberPicker spinners. After inflation it finds the day, month and year spinners by
 * their Android framework ids and gives each a horizontal margin of marinGapTiny. Subclasses can
 * then resize the spinners or give them equal weights through the protected and public helpers.
 * The picker fields are null until onFinishInflate runs, and every helper needs them.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.squareup.marin.R;
import com.squareup.util.Views;

public class MarinDatePicker extends DatePicker {
  protected NumberPicker monthPicker;
  protected NumberPicker dayPicker;
  protected NumberPicker yearPicker;
  private final int marinGapTiny;

  {
    // The instance initializer runs after the superclass constructor, so the dimension is ready
    // before either constructor body continues.
    marinGapTiny = getResources().getDimensionPixelSize(R.dimen.marin_gap_tiny);
  }

  public MarinDatePicker(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MarinDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    setCalendarViewShown(false);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // The spinners are not exposed by DatePicker, so their framework ids are resolved by name at
    // run time.
    dayPicker = (NumberPicker) Views.findById(this, Resources.getSystem().getIdentifier("day", "id", "android"));
    monthPicker = (NumberPicker) Views.findById(this, Resources.getSystem().getIdentifier("month", "id", "android"));
    yearPicker = (NumberPicker) Views.findById(this, Resources.getSystem().getIdentifier("year", "id", "android"));

    // Arguments are top, bottom, left, right, so this puts the gap only on the left and right of
    // each spinner.
    setInnerMargins(0, 0, marinGapTiny, marinGapTiny);
  }

  public NumberPicker getYearPicker() {
    return yearPicker;
  }

  public boolean isYearLeftmost() {
    // Compares on-screen x positions, so the result only holds after layout; true only when the
    // year spinner is strictly left of both others.
    return yearPicker.getX() < monthPicker.getX() && yearPicker.getX() < dayPicker.getX();
  }

  public int getInnerMargin() {
    return marinGapTiny;
  }

  protected void setInnerMargins(int marginTop, int marginBottom, int marginLeft, int marginRight) {
    ViewGroup.MarginLayoutParams yearParams = (ViewGroup.MarginLayoutParams) yearPicker.getLayoutParams();
    yearParams.topMargin = marginTop;
    yearParams.leftMargin = marginLeft;
    yearParams.rightMargin = marginRight;
    yearParams.bottomMargin = marginBottom;

    ViewGroup.MarginLayoutParams monthParams = (ViewGroup.MarginLayoutParams) monthPicker.getLayoutParams();
    monthParams.topMargin = marginTop;
    monthParams.leftMargin = marginLeft;
    monthParams.rightMargin = marginRight;
    monthParams.bottomMargin = marginBottom;

    ViewGroup.MarginLayoutParams dayParams = (ViewGroup.MarginLayoutParams) dayPicker.getLayoutParams();
    dayParams.topMargin = marginTop;
    dayParams.leftMargin = marginLeft;
    dayParams.rightMargin = marginRight;
    dayParams.bottomMargin = marginBottom;

  }

  /**
   * Arguments are height then width; each spinner is made three rows of the given height tall, so
   * a height of 40 px gives 120 px.
   */
  protected void setPickerSize(int height, int width) {
    setPickerSize(yearPicker, height, width);
    setPickerSize(monthPicker, height, width);
    setPickerSize(dayPicker, height, width);
  }

  private void setPickerSize(NumberPicker picker, int height, int width) {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) picker.getLayoutParams();
    params.height = height * 3;
    params.width = width;
    picker.setLayoutParams(params);
  }

  public void setSameWeightForPickers() {
    setPickerWeight(yearPicker);
    setPickerWeight(monthPicker);
    setPickerWeight(dayPicker);
  }

  private void setPickerWeight(NumberPicker picker) {
    // The cast requires the spinners' parent to be a LinearLayout. Width 0 with weight 1 splits
    // the parent's width equally among the three.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picker.getLayoutParams();
    params.width = 0;
    params.weight = 1;
    picker.setLayoutParams(params);
  }

}
