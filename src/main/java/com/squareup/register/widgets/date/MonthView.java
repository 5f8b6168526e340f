package com.squareup.register.widgets.date;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;

/**
 * One month of a {@link DatePicker}: a row per week, a cell per day. Days outside the shown range
 * (or, with onlyShowCurrentMonth, outside the month) are blank; deactivated days can't be picked;
 * the days of the selected range are marked selected. Tapping a day tells the listener.
 */
public final class MonthView extends LinearLayout {
  /** Told the year, zero-based month and day of the month of a tapped day. */
  public interface SelectionListener {
    void onDaySelected(int year, int month, int day);
  }

  private SelectionListener selectionListener;
  private int year;
  private int month;
  private Calendar rangeStart;
  private Calendar rangeEnd;
  private boolean onlyShowCurrentMonth;
  private Date selectedStart;
  private Date selectedEnd;
  private Set<Date> deactivatedDates;

  public MonthView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  void setSelectionListener(SelectionListener selectionListener) {
    this.selectionListener = selectionListener;
  }

  void setMonth(int year, int month, Calendar rangeStart, Calendar rangeEnd,
      boolean onlyShowCurrentMonth) {
    this.year = year;
    this.month = month;
    this.rangeStart = rangeStart;
    this.rangeEnd = rangeEnd;
    this.onlyShowCurrentMonth = onlyShowCurrentMonth;
    build();
  }

  void dateRangeSelected(Date start, Date end) {
    selectedStart = start;
    selectedEnd = end;
    build();
  }

  void setDeactivatedDates(Set<Date> deactivatedDates) {
    this.deactivatedDates = deactivatedDates;
    build();
  }

  private void build() {
    removeAllViews();
    if (rangeStart == null) return;
    Calendar day = new GregorianCalendar(year, month, 1);
    // Weeks start on the locale's first day; the first row begins on or before the 1st.
    int lead = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
    day.add(Calendar.DAY_OF_MONTH, -lead);
    do {
      LinearLayout week = new LinearLayout(getContext());
      week.setOrientation(HORIZONTAL);
      for (int i = 0; i < 7; i++) {
        week.addView(dayCell((Calendar) day.clone()),
            new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        day.add(Calendar.DAY_OF_MONTH, 1);
      }
      addView(week);
    } while (day.get(Calendar.MONTH) == month);
  }

  private View dayCell(final Calendar day) {
    TextView cell = new TextView(getContext());
    cell.setGravity(Gravity.CENTER);
    boolean inMonth = day.get(Calendar.MONTH) == month;
    boolean inRange = !day.before(startOfDay(rangeStart)) && !day.after(rangeEnd);
    if ((onlyShowCurrentMonth && !inMonth) || !inRange) return cell;
    cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
    boolean deactivated = deactivatedDates != null && deactivatedDates.contains(day.getTime());
    cell.setEnabled(!deactivated);
    if (!inMonth) cell.setTextColor(Color.GRAY);
    if (selectedStart != null && selectedEnd != null
        && !day.getTime().before(startOfDay(selectedStart)) && !day.getTime().after(selectedEnd)) {
      cell.setSelected(true);
      cell.setBackgroundColor(Color.LTGRAY);
    }
    if (!deactivated) {
      cell.setOnClickListener(v -> {
        if (selectionListener != null) {
          selectionListener.onDaySelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
              day.get(Calendar.DAY_OF_MONTH));
        }
      });
    }
    return cell;
  }

  private static Calendar startOfDay(Calendar calendar) {
    return new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
  }

  private static Date startOfDay(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return startOfDay(calendar).getTime();
  }
}
