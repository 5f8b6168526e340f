// Stand-in for the timessquare library's CalendarPickerView: a scrolling list of the months from a
// first date (inclusive) to a last date (exclusive), in which one date of that range can be picked.
package com.squareup.timessquare;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarPickerView extends ListView {
  public interface OnDateSelectedListener {
    void onDateSelected(Date date);

    void onDateUnselected(Date date);
  }

  private final List<Calendar> months = new ArrayList<>();
  private final MonthAdapter adapter = new MonthAdapter();
  private Locale locale = Locale.getDefault();
  private Calendar minDate;
  private Calendar maxDate;
  private Date selectedDate;
  private Typeface titleTypeface;
  private Typeface dateTypeface;
  private OnDateSelectedListener listener;

  public CalendarPickerView(Context context) {
    this(context, null);
  }

  public CalendarPickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setAdapter(adapter);
  }

  /** Shows the months from {@code minDate} (inclusive) to {@code maxDate} (exclusive), none picked. */
  public FluentInitializer init(Date minDate, Date maxDate, Locale locale) {
    if (minDate == null || maxDate == null || !minDate.before(maxDate)) {
      throw new IllegalArgumentException("minDate must be before maxDate: " + minDate + ", " + maxDate);
    }
    // A null locale is not rejected here, unlike timessquare, which throws
    // IllegalArgumentException.
    this.locale = locale;
    this.minDate = startOfDay(minDate);
    this.maxDate = startOfDay(maxDate);
    selectedDate = null;
    months.clear();
    Calendar month = firstOfMonth(this.minDate);
    Calendar lastDay = (Calendar) this.maxDate.clone();
    lastDay.add(Calendar.DATE, -1);
    Calendar lastMonth = firstOfMonth(lastDay);
    while (!month.after(lastMonth)) {
      months.add((Calendar) month.clone());
      month.add(Calendar.MONTH, 1);
    }
    adapter.notifyDataSetChanged();
    return new FluentInitializer();
  }

  public class FluentInitializer {
    public FluentInitializer withSelectedDate(Date date) {
      // A date outside the range is skipped silently in this stub, while timessquare throws
      // IllegalArgumentException.
      selectDate(date, false);
      return this;
    }
  }

  /** Picks {@code date} and scrolls to its month; false when it is outside the range shown. */
  public boolean selectDate(Date date, boolean smoothScroll) {
    // A null or out-of-range date gives false in this stub, unlike timessquare, which throws
    // IllegalArgumentException.
    if (date == null || !isSelectable(date)) return false;
    selectedDate = startOfDay(date).getTime();
    adapter.notifyDataSetChanged();
    int index = monthIndex(selectedDate);
    if (smoothScroll) {
      smoothScrollToPosition(index);
    } else {
      setSelection(index);
    }
    return true;
  }

  public void setOnDateSelectedListener(OnDateSelectedListener listener) {
    this.listener = listener;
  }

  public void setTitleTypeface(Typeface typeface) {
    titleTypeface = typeface;
    adapter.notifyDataSetChanged();
  }

  public void setDateTypeface(Typeface typeface) {
    dateTypeface = typeface;
    adapter.notifyDataSetChanged();
  }

  private void onDayTapped(Date date) {
    if (!isSelectable(date)) return;
    Date previous = selectedDate;
    selectedDate = date;
    adapter.notifyDataSetChanged();
    if (listener == null) return;
    if (previous != null && !previous.equals(date)) listener.onDateUnselected(previous);
    listener.onDateSelected(date);
  }

  private boolean isSelectable(Date date) {
    if (minDate == null) return false;
    Date day = startOfDay(date).getTime();
    return !day.before(minDate.getTime()) && day.before(maxDate.getTime());
  }

  private int monthIndex(Date date) {
    Calendar cal = calendar(date);
    for (int i = 0; i < months.size(); i++) {
      Calendar month = months.get(i);
      if (month.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
          && month.get(Calendar.MONTH) == cal.get(Calendar.MONTH)) {
        return i;
      }
    }
    return 0;
  }

  private Calendar calendar(Date date) {
    Calendar cal = Calendar.getInstance(locale);
    cal.setTime(date);
    return cal;
  }

  private Calendar startOfDay(Date date) {
    Calendar cal = calendar(date);
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    return cal;
  }

  private static Calendar firstOfMonth(Calendar day) {
    Calendar cal = (Calendar) day.clone();
    cal.set(Calendar.DATE, 1);
    return cal;
  }

  /** One row a month: its title, then a line a week with the days under their weekday. */
  private class MonthAdapter extends BaseAdapter {
    @Override public int getCount() {
      return months.size();
    }

    @Override public Object getItem(int position) {
      return months.get(position);
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      Context context = parent.getContext();
      LinearLayout monthView = new LinearLayout(context);
      monthView.setOrientation(LinearLayout.VERTICAL);
      Calendar month = months.get(position);

      TextView title = new TextView(context);
      title.setGravity(Gravity.CENTER);
      title.setText(new SimpleDateFormat("MMMM yyyy", locale).format(month.getTime()));
      if (titleTypeface != null) title.setTypeface(titleTypeface);
      monthView.addView(title);

      Calendar day = (Calendar) month.clone();
      int leading = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
      day.add(Calendar.DATE, -leading);
      int thisMonth = month.get(Calendar.MONTH);
      do {
        LinearLayout week = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
          week.addView(dayView(context, day.getTime(), day.get(Calendar.MONTH) == thisMonth),
              new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
          day.add(Calendar.DATE, 1);
        }
        monthView.addView(week);
      } while (day.get(Calendar.MONTH) == thisMonth);
      return monthView;
    }

    private View dayView(Context context, final Date date, boolean inMonth) {
      TextView cell = new TextView(context);
      cell.setGravity(Gravity.CENTER);
      if (!inMonth) return cell;
      cell.setText(String.valueOf(calendar(date).get(Calendar.DATE)));
      if (dateTypeface != null) cell.setTypeface(dateTypeface);
      boolean selectable = isSelectable(date);
      cell.setEnabled(selectable);
      cell.setSelected(date.equals(selectedDate));
      if (selectable) cell.setOnClickListener(v -> onDayTapped(date));
      return cell;
    }
  }
}
