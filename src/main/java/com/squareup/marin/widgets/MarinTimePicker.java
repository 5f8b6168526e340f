/*
 * Time picker that tightens the spacing of its inner wheels. After XML inflation it finds the
 * framework's hour, minute and AM/PM NumberPickers by resolving the platform id names "hour",
 * "minute" and "amPm". It then rewrites each one's margins to zero on top and bottom and a tiny
 * gap on left and right. The margins are edited in place on the existing layout params.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.squareup.marin.R;
import com.squareup.util.Views;

public class MarinTimePicker extends TimePicker {

  /**
   * Resolved while the instance is being built, so it is ready before onFinishInflate needs it.
   */
  private final int marinGapTiny = getResources().getDimensionPixelSize(R.dimen.marin_gap_tiny);

  private NumberPicker hourPicker;
  private NumberPicker minutePicker;
  private NumberPicker amPmPicker;

  public MarinTimePicker(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Runs only when the view comes from XML, which the single AttributeSet constructor expects;
   * until then the three picker fields stay null.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // The framework ids are resolved by name at runtime, and setInnerMargins dereferences all
    // three results, so each lookup must find a NumberPicker with MarginLayoutParams.
    hourPicker = (NumberPicker) Views.findById(this,
        Resources.getSystem().getIdentifier("hour", "id", "android"));
    minutePicker = (NumberPicker) Views.findById(this,
        Resources.getSystem().getIdentifier("minute", "id", "android"));
    amPmPicker = (NumberPicker) Views.findById(this,
        Resources.getSystem().getIdentifier("amPm", "id", "android"));

    setInnerMargins();
  }

  private void setInnerMargins() {

    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) amPmPicker.getLayoutParams();
    mlp.topMargin = 0;
    mlp.leftMargin = marinGapTiny;
    mlp.rightMargin = marinGapTiny;
    mlp.bottomMargin = 0;

    mlp = (ViewGroup.MarginLayoutParams) minutePicker.getLayoutParams();
    mlp.topMargin = 0;
    mlp.leftMargin = marinGapTiny;
    mlp.rightMargin = marinGapTiny;
    mlp.bottomMargin = 0;

    mlp = (ViewGroup.MarginLayoutParams) hourPicker.getLayoutParams();
    mlp.topMargin = 0;
    mlp.leftMargin = marinGapTiny;
    mlp.rightMargin = marinGapTiny;
    mlp.bottomMargin = 0;
  }
}
