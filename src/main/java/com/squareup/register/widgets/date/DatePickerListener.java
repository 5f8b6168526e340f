/*
 * Callbacks DatePicker sends for a tapped day, a change of shown month and each arrow tap, plus an
 * injectable listener that ignores them all.
 */
package com.squareup.register.widgets.date;

import javax.inject.Inject;

/** A listener of date selections and month changes. */
public interface DatePickerListener {
  void onDaySelected(int year, int month, int day);
  /**
   * DatePicker takes month from Calendar.MONTH, so January is 0.
   */
  void onMonthChange(int year, int month);
  void onNextMonthSelected();
  void onPreviousMonthSelected();

  class NoOpDatePickerListener implements DatePickerListener {
    @Inject public NoOpDatePickerListener() {}

    @Override public void onDaySelected(int year, int month, int day) {}
    @Override public void onMonthChange(int year, int month) {}
    @Override public void onNextMonthSelected() {}
    @Override public void onPreviousMonthSelected() {}
  }
}
