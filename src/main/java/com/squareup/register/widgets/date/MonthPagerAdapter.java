/*
 * Pager adapter whose positions count months from the start of a fixed date range: position 0 is
 * the start month, and position n is n months later. Pages are MonthViews reused through a queue.
 * destroyItem moves a view from the active set to the queue, and instantiateItem takes a view from
 * the queue before inflating a new one. The selected range and deactivated dates go to every
 * active page when they are set. They are applied again to each page as it is created, so pages
 * shown later also match.
 */
package com.squareup.register.widgets.date;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.util.Views;
import com.squareup.widgets.pos.R;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

/**
 * Populates pager pages with {@link com.squareup.register.widgets.date.MonthView}s, one per month.
 */
final class MonthPagerAdapter extends PagerAdapter {
  /**
   * Pages now in the container; the setters update only these, and recycled pages are set up again
   * when reused.
   */
  private final Set<MonthView> activeViews = new LinkedHashSet<>();
  /**
   * Detached pages waiting for reuse; each keeps its selection listener, so the listener is set
   * only on inflation.
   */
  private final Queue<MonthView> recycledViews = new LinkedList<>();
  private final MonthView.SelectionListener listener;
  private final DateRange dateRange;

  private DateRange selectedRange;
  private Set<Date> deactivatedDates;
  private boolean onlyShowCurrentMonth;

  MonthPagerAdapter(MonthView.SelectionListener listener, DateRange dateRange,
      boolean onlyShowCurrentMonth) {
    this.listener = listener;
    this.dateRange = dateRange;
    this.onlyShowCurrentMonth = onlyShowCurrentMonth;
  }

  @Override public int getCount() {
    return dateRange.toMonths();
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    MonthView monthView = recycledViews.poll();
    if (monthView == null) {
      monthView = (MonthView) Views.inflate(R.layout.month_pager_view, container);
      // The same listener is shared by every page this adapter creates.
      monthView.setSelectionListener(this.listener);
    }
    container.addView(monthView);
    activeViews.add(monthView);
    monthView.setMonth(getYearForPosition(position), getMonthForPosition(position),
        dateRange.getStartCalendar(), dateRange.getEndCalendar(), onlyShowCurrentMonth);
    if (selectedRange != null) {
      monthView.dateRangeSelected(selectedRange.getStartDate(), selectedRange.getEndDate());
    }
    if (deactivatedDates != null) {
      monthView.setDeactivatedDates(deactivatedDates);
    }
    return monthView;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    MonthView monthView = (MonthView) object;
    container.removeView(monthView);
    activeViews.remove(monthView);
    recycledViews.add(monthView);
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the page view itself, so the view is its own key.
    return view == object;
  }

  void setSelectedRange(DateRange dateRange) {
    this.selectedRange = dateRange;
    for (MonthView monthView : activeViews) {
      // Updates the visible pages now; pages created later get the range in instantiateItem.
      monthView.dateRangeSelected(selectedRange.getStartDate(), selectedRange.getEndDate());
    }
  }

  void setDeactivatedDates(Set<Date> deactivatedDates) {
    this.deactivatedDates = deactivatedDates;
    for (MonthView monthView : activeViews) {
      monthView.setDeactivatedDates(deactivatedDates);
    }
  }

  int positionForDate(Calendar date) {
    int offset = this.calculateRelativeMonth(dateRange.getStartCalendar());
    // Counts months as year*12+month for both dates and subtracts, ignoring day and time. A June
    // 2023 start (2023*12+5) and a February 2024 date (2024*12+1) give 8, and a date before the
    // start gives a negative result.
    return this.calculateRelativeMonth(date) - offset;
  }

  int getYearForPosition(int position) {
    return this.calendarForPosition(position).get(Calendar.YEAR);
  }

  int getMonthForPosition(int position) {
    return this.calendarForPosition(position).get(Calendar.MONTH);
  }

  private Calendar calendarForPosition(int position) {
    Calendar calendar = Calendar.getInstance();
    // Works on a copy of the start time, so adding months leaves the range's own calendar
    // unchanged: 1 January 1970 plus 14 months is March 1971.
    calendar.setTimeInMillis(dateRange.getStartCalendar().getTimeInMillis());
    calendar.add(Calendar.MONTH, position);
    return calendar;
  }

  private int calculateRelativeMonth(Calendar calendar) {
    return (calendar.get(Calendar.YEAR) * 12) + calendar.get(Calendar.MONTH);
  }
}
