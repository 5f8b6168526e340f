/*
 * Calendar view that shows one month per page of a ViewPager, between a start and an end date,
 * with arrow buttons and a title for the shown month. The adapter is built only once the view is
 * attached. Before that, the setters just store the range, shown month, selected range and
 * deactivated dates, and setupDataSource later copies them into a new MonthPagerAdapter. Swipes
 * and arrow taps reach setDate through the pager's page listener. Day taps and month changes are
 * reported to the optional DatePickerListener.
 */
package com.squareup.register.widgets.date;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.widgets.pos.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Set;

/**
 * Date picker view that displays one month at a time in a pager.
 */
public final class DatePicker extends LinearLayout {
  /**
   * Default range runs from 1 January 1970 to 1 January 6970, that is 1970 plus FOREVER years.
   */
  private static final Calendar START = new GregorianCalendar(1970, 0, 1);
  private static final int FOREVER = 5000;
  private static final Calendar END = new GregorianCalendar(1970 + FOREVER, 0, 1);

  private ViewPager monthPager;
  private SquareGlyphView previousMonthView;
  private SquareGlyphView nextMonthView;
  private TextView monthTitleView;
  /**
   * Read from the onlyShowCurrentMonth layout attribute and handed to each new adapter.
   */
  private boolean onlyShowCurrentMonth;

  /**
   * Null until setDeactivatedDates receives a set; setupDataSource skips it while it is null.
   */
  private Set<Date> deactivatedDates;
  private DateRange dateRange;

  private @Nullable DatePickerListener listener;
  private final DateFormat monthFormat;

  /**
   * The month shown; only its year and month are compared when the page changes.
   */
  private Calendar currentDate = Calendar.getInstance();
  private DateRange selectedRange;
  private MonthPagerAdapter dataAdapter;

  /**
   * While false, the range setters and setDate only store values and leave the pager and title
   * alone.
   */
  private boolean isAttachedToWindow;

  public DatePicker(Context context) {
    this(context, null);
  }

  public DatePicker(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DatePicker(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    inflate(context, R.layout.date_picker_layout, this);
    setOrientation(LinearLayout.VERTICAL);

    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DatePicker);

    onlyShowCurrentMonth = attributes.getBoolean(R.styleable.DatePicker_onlyShowCurrentMonth,
        false);
    attributes.recycle();

    monthFormat =
        new SimpleDateFormat(getResources().getString(R.string.date_picker_month_format),
            Locale.getDefault());

    monthPager = (ViewPager) findViewById(R.id.date_picker_month_pager);
    previousMonthView = (SquareGlyphView) findViewById(R.id.date_picker_prev_month);
    nextMonthView = (SquareGlyphView) findViewById(R.id.date_picker_next_month);
    monthTitleView = (TextView) findViewById(R.id.date_picker_month_title);

    nextMonthView.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        // Tapping next on the last page leaves the pager where it is, but the listener is still
        // told that next was selected.
        int currentItem = monthPager.getCurrentItem() + 1;
        PagerAdapter adapter1 = monthPager.getAdapter();
        if (adapter1 != null) {
          if (currentItem < adapter1.getCount()) {
            monthPager.setCurrentItem(currentItem);
          }
        }

        if (listener != null) {
          listener.onNextMonthSelected();
        }
      }
    });

    previousMonthView.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        int currentItem = monthPager.getCurrentItem();
        // Page 0 has no earlier month; the listener is called either way.
        if (currentItem > 0) {
          monthPager.setCurrentItem(currentItem - 1);
        }

        if (listener != null) {
          listener.onPreviousMonthSelected();
        }
      }
    });

    // The view is not attached yet and dataAdapter is null, so these calls only store defaults:
    // today shown, today selected, the 1970 range, and null deactivated dates.
    setDate(currentDate);
    setDateRange(START, END);
    setSelectedRange(currentDate, currentDate);
    setDeactivatedDates(deactivatedDates);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    isAttachedToWindow = true;
    // The adapter must exist before updateViews, which asks it for the pager position of
    // currentDate.
    setupDataSource();
    updateViews(false);
  }

  public void setListener(DatePickerListener listener) {
    this.listener = listener;
  }

  /**
   * Sets the start and end of the date range this DatePicker shows.
   *
   * @param startDate The earliest date that is shown by this DatePicker.
   * @param endDate The latest date that is shown by this DatePicker.
   */
  public void setDateRange(Calendar startDate, Calendar endDate) {
    dateRange = new DateRange(startDate, endDate);
    // A changed range needs a whole new adapter, since MonthPagerAdapter keeps its range in a
    // final field.
    if (isAttachedToWindow) {
      setupDataSource();
    }
  }

  /** Sets the end of the date range this DatePicker shows. */
  public void setDateRangeEnd(Calendar endDate) {
    // The other end is taken from the existing dateRange, which the constructor always sets.
    dateRange = new DateRange(dateRange.getStartCalendar(), endDate);
    if (isAttachedToWindow) {
      setupDataSource();
    }
  }

  /** Sets the start of the date range this DatePicker shows. */
  public void setDateRangeStart(Calendar startDate) {
    dateRange = new DateRange(startDate, dateRange.getEndCalendar());
    if (isAttachedToWindow) {
      setupDataSource();
    }
  }

  public void setDate(Calendar date) {
    setDate(date, false);
  }

  /**
   * Sets the month that is shown to the user.
   *
   * @param date set the currently visible month. Only the month and year fields are used.
   */
  public void setDate(Calendar date, boolean animate) {
    // Keeps the caller's Calendar object itself, so later changes the caller makes to it also
    // change the stored month.
    currentDate = date;
    if (isAttachedToWindow) {
      updateViews(animate);
    }
  }

  /** Sets the month that is shown to the user. */
  public void setDate(int year, int month, int day) {
    Calendar calendar = GregorianCalendar.getInstance();
    // Calendar.set keeps the current time of day, and month is zero-based, so 0 means January.
    calendar.set(year, month, day);
    setDate(calendar);
  }

  /** Sets which days are currently selected. */
  public void setSelectedRange(Date startDate, Date endDate) {
    Calendar startCalendar = Calendar.getInstance();
    startCalendar.setTime(startDate);

    Calendar endCalendar = Calendar.getInstance();
    endCalendar.setTime(endDate);
    setSelectedRange(startCalendar, endCalendar);
  }

  /** Sets which days are currently selected. */
  public void setSelectedRange(Calendar startDate, Calendar endDate) {
    selectedRange = new DateRange(startDate, endDate);
    // Before attach there is no adapter; setupDataSource applies the stored selectedRange later.
    if (dataAdapter != null) {
      dataAdapter.setSelectedRange(selectedRange);
    }
  }

  public void setDeactivatedDates(Set<Date> deactivatedDates) {
    this.deactivatedDates = deactivatedDates;
    if (dataAdapter != null) {
      dataAdapter.setDeactivatedDates(deactivatedDates);
    }
  }

  /** Sets the currently selected date. */
  public void setSelectedDate(int year, int month, int day) {
    Calendar calendar = GregorianCalendar.getInstance();
    calendar.set(year, month, day);
    // The same Calendar is used as both ends, giving a one-day range.
    setSelectedRange(calendar, calendar);
  }

  public void setPageMargin(int pageMargin) {
    monthPager.setPageMargin(pageMargin);
  }

  private void setupDataSource() {
    // Reads the listener field at tap time, so a listener set after the adapter is built still
    // receives day taps.
    MonthView.SelectionListener selectionListener =
        (year, month, day) -> {
          if (listener != null) {
            listener.onDaySelected(year, month, day);
          }
        };
    dataAdapter = new MonthPagerAdapter(selectionListener,
        new DateRange(dateRange.getStartCalendar(), dateRange.getEndCalendar()),
        onlyShowCurrentMonth);
    dataAdapter.setSelectedRange(selectedRange);
    if (deactivatedDates != null) {
      dataAdapter.setDeactivatedDates(deactivatedDates);
    }
    monthPager.setAdapter(dataAdapter);
    // Removes the page listener added for the previous adapter, so rebuilding does not stack
    // listeners.
    monthPager.clearOnPageChangeListeners();
    monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        int year = dataAdapter.getYearForPosition(position);
        int month = dataAdapter.getMonthForPosition(position);
        // A page for the month already shown does nothing, so no second onMonthChange is sent for
        // it.
        if (year != currentDate.get(Calendar.YEAR) || month != currentDate.get(Calendar.MONTH)) {
          // The newly shown month is stored as its first day.
          GregorianCalendar date = new GregorianCalendar(year, month, 1);
          setDate(date, true);
          if (listener != null) {
            listener.onMonthChange(year, month);
          }
        }
      }
    });
  }

  private void updateViews(boolean animate) {
    monthTitleView.setText(monthFormat.format(currentDate.getTime()));

    if (dataAdapter != null) {
      // Position is the number of months since the range start: a January 1970 start and a March
      // 1971 currentDate give (1971*12+2) - (1970*12+0) = 14.
      int position = dataAdapter.positionForDate(currentDate);
      monthPager.setCurrentItem(position);

      PagerAdapter adapter = monthPager.getAdapter();
      if (adapter != null) {
        // On the last page the next arrow fades out and is disabled, and on page 0 the previous
        // arrow does the same.
        boolean hideNext = position == adapter.getCount() - 1;
        updateVisibility(nextMonthView, !hideNext, animate);

        boolean hidePrev = position == 0;
        updateVisibility(previousMonthView, !hidePrev, animate);
      }
    }
  }

  private static void updateVisibility(View view, boolean visible, boolean animate) {
    if (animate) {
      // Only the fade is animated; setEnabled below takes effect at once.
      ViewCompat.animate(view).alpha(visible ? 1 : 0);
    } else {
      view.setAlpha(visible ? 1 : 0);
    }
    view.setEnabled(visible);
  }
}
