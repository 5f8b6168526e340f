/*
 * Lets the user pick a reminder date and time, or one of three preset options, for a Mortar
 * presenter that holds the view from window attach to window detach. The presenter is injected in
 * the constructor, before inflation finishes, because onFinishInflate already asks it whether to
 * show a 24-hour clock. Preset clicks are not handled here. They go into a relay that the
 * presenter reads through onReminderOptionClicked(), and the presenter reads and writes the
 * pickers through getCalendar and setTime.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crmscreens.R;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinDatePicker;
import com.squareup.marin.widgets.MarinTimePicker;
import com.squareup.ui.ConfirmButton;
import com.squareup.util.Views;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.inject.Inject;

public class ReminderView extends LinearLayout {
  @Inject ReminderScreen.Presenter presenter;

  private Button tomorrow;
  private Button oneWeek;
  private Button oneMonth;
  private MarinDatePicker datePicker;
  private MarinTimePicker timePicker;
  private ConfirmButton removeReminder;

  /**
   * PublishRelay delivers only to current subscribers, so a preset click made while the presenter
   * has not subscribed is dropped rather than buffered.
   */
  private final PublishRelay<ReminderScreen.ReminderOption> onReminderOptionClicked =
      PublishRelay.create();

  public ReminderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, ReminderScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();

    // The year wheel is hidden, and getCalendar ignores the picker's year, using the current year
    // from the system clock instead.
    datePicker.getYearPicker().setVisibility(View.GONE);
    timePicker.setIs24HourView(presenter.is24HoursClock());

    removeReminder.setOnConfirmListener(presenter::onRemoveReminderPressed);
    tomorrow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        onReminderOptionClicked.accept(ReminderScreen.ReminderOption.TOMORROW);
      }
    });
    oneWeek.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        onReminderOptionClicked.accept(ReminderScreen.ReminderOption.ONE_WEEK);
      }
    });
    oneMonth.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        onReminderOptionClicked.accept(ReminderScreen.ReminderOption.ONE_MONTH);
      }
    });
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // takeView comes after super, so the view is fully attached when the presenter starts using
    // it.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // dropView comes before super, so the presenter releases the view while it is still attached,
    // mirroring the order in onAttachedToWindow.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  MarinActionBar actionBar() {
    return ActionBarView.findIn(this);
  }

  /**
   * The GregorianCalendar constructor used here sets seconds and milliseconds to 0. A time of
   * 14:30:45 passed to setTime therefore reads back as 14:30:00, in the current year.
   */
  Calendar getCalendar() {
    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    int month = datePicker.getMonth();
    int dayOfMonth = datePicker.getDayOfMonth();
    int hourOfDay = timePicker.getCurrentHour();
    int minute = timePicker.getCurrentMinute();
    return new GregorianCalendar(currentYear, month, dayOfMonth, hourOfDay, minute);
  }

  void setTime(Date time) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(time);
    // Calendar.MONTH is zero-based and goes straight into the picker, and getCalendar hands the
    // picker's month straight back to GregorianCalendar, so both directions use the same month
    // numbering.
    datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
    timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
    timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
  }

  Observable<ReminderScreen.ReminderOption> onReminderOptionClicked() {
    return onReminderOptionClicked;
  }

  /**
   * Must run before anything else in onFinishInflate, because the picker setup and listeners that
   * follow rely on all six fields being bound from the inflated layout.
   */
  private void bindViews() {
    tomorrow = Views.findById(this, R.id.crm_reminder_tomorrow);
    oneWeek = Views.findById(this, R.id.crm_reminder_one_week);
    oneMonth = Views.findById(this, R.id.crm_reminder_one_month);
    datePicker = Views.findById(this, R.id.reminder_date);
    timePicker = Views.findById(this, R.id.reminder_time);
    removeReminder = Views.findById(this, R.id.crm_remove_reminder);
  }
}
