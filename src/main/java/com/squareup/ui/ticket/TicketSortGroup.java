/*
 * Inflates a set of checkable sort options and maps between checked view ids and TicketSort values
 * in both directions. Checks are reported to the single registered listener as a TicketSort, and
 * setSortType checks the option matching a TicketSort. The employee option can be hidden
 * separately.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.orderentry.R;
import com.squareup.tickets.TicketSort;
import com.squareup.util.Views;
import com.squareup.widgets.CheckableGroup;

/**
 * A header that enables toggling amongst different sorting options. The sort option can also be
 * set using {@link #setSortType(TicketSort)}.
 */
public class TicketSortGroup extends CheckableGroup {
  private final View employeeSortOption;

  private OnSortChangeListener listener;

  public TicketSortGroup(Context context, AttributeSet attrs) {
    super(context, attrs);

    inflate(context, R.layout.ticket_sort_group, this);

    employeeSortOption = Views.findById(this, R.id.ticket_sort_employee);

    setOnCheckedChangeListener((group, checkedId, newCheckedId) -> {
      // Until setOnSortChangeListener is called, check changes are dropped without being reported.
      if (listener != null) {
        // Equal ids report nothing; otherwise checkedId selects the sort, and an id that matches
        // no option falls back to NAME.
        if (checkedId == newCheckedId) {
          return;
        } else if (checkedId == R.id.ticket_sort_name) {
          listener.onSortChange(TicketSort.NAME);
        } else if (checkedId == R.id.ticket_sort_amount) {
          listener.onSortChange(TicketSort.AMOUNT);
        } else if (checkedId == R.id.ticket_sort_recent) {
          listener.onSortChange(TicketSort.RECENT);
        } else if (checkedId == R.id.ticket_sort_employee) {
          listener.onSortChange(TicketSort.EMPLOYEE_NAME);
        } else {
          listener.onSortChange(TicketSort.NAME);
        }
      }
    });
  }

  public void setSortType(TicketSort sortType) {
    switch (sortType) {
      case NAME:
        check(R.id.ticket_sort_name);
        break;
      case AMOUNT:
        check(R.id.ticket_sort_amount);
        break;
      case RECENT:
        check(R.id.ticket_sort_recent);
        break;
      case EMPLOYEE_NAME:
        check(R.id.ticket_sort_employee);
        break;
      // The fallback to the name option matches the listener's fallback for unknown ids.
      default:
        check(R.id.ticket_sort_name);
        break;
    }
  }

  public void setEmployeeSortVisible(boolean visible) {
    // Hiding uses gone rather than invisible, so the hidden option takes up no space in the
    // header.
    Views.setVisibleOrGone(employeeSortOption, visible);
  }

  public void setOnSortChangeListener(OnSortChangeListener listener) {
    this.listener = listener;
  }

  public interface OnSortChangeListener {
    void onSortChange(TicketSort sortType);
  }
}
