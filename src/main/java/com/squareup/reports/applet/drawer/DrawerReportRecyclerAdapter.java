/*
 * Lays out a drawer report in a RecyclerView: a cash drawer details row first, then, if there are
 * paid in/out events, a title row, one row per event and a total row. hasPaidInOutEvents is fixed
 * at construction and sets how many rows come before and after the events. The event count and
 * event data are read from the presenter each time. Each ViewHolder keeps the presenter, money
 * formatter and row binder, so binding a row needs only its type and, for events, its index.
 */
package com.squareup.reports.applet.drawer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.marketfont.MarketFont;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.protos.common.Money;
import com.squareup.reports.applet.R;
import com.squareup.text.Formatter;
import com.squareup.ui.account.view.LineRow;
import com.squareup.util.Views;

public class DrawerReportRecyclerAdapter extends RecyclerView.Adapter<DrawerReportRecyclerAdapter.ViewHolder> {
  private final DrawerReportScreen.Presenter presenter;
  private final Formatter<Money> moneyFormatter;
  private final boolean hasPaidInOutEvents;
  private final PaidInOutHistoryRowBinder paidInOutHistoryRowBinder;

  /**
   * Rows before the first event and after the last; event rows are counted from TOP_ROW_COUNT.
   */
  private final int TOP_ROW_COUNT;
  private final int BOTTOM_ROW_COUNT;

  private static final int CASH_DRAWER_DETAILS_ROW = 0;
  private static final int PAID_IN_OUT_TITLE_AND_DIVIDER = 1;
  private static final int PAID_IN_OUT_HISTORY_ROW = 2;
  private static final int TOTAL_PAID_IN_OUT_ROW = 3;

  public DrawerReportRecyclerAdapter(
      DrawerReportScreen.Presenter presenter,
      Formatter<Money> moneyFormatter,
      boolean hasPaidInOutEvents,
      PaidInOutHistoryRowBinder paidInOutHistoryRowBinder) {
    this.presenter = presenter;
    this.moneyFormatter = moneyFormatter;
    this.hasPaidInOutEvents = hasPaidInOutEvents;
    this.paidInOutHistoryRowBinder = paidInOutHistoryRowBinder;

    if (!hasPaidInOutEvents) {
      // Only the Cash Drawer Details Row on top
      TOP_ROW_COUNT = 1;
      // No Total Paid In / Paid Out Row at the bottom
      BOTTOM_ROW_COUNT = 0;
    } else {
      TOP_ROW_COUNT = 2;
      BOTTOM_ROW_COUNT = 1;
    }
  }

  /**
   * Each view type inflates its own layout; an unknown type fails rather than giving a holder with
   * the wrong view.
   */
  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View row;
    switch (viewType) {
      case CASH_DRAWER_DETAILS_ROW:
        row = Views.inflate(R.layout.drawer_history_cash_drawer_details, parent);
        break;
      case PAID_IN_OUT_TITLE_AND_DIVIDER:
        row = Views.inflate(R.layout.drawer_history_paid_in_out_title, parent);
        break;
      case PAID_IN_OUT_HISTORY_ROW:
        row = Views.inflate(R.layout.paid_in_out_event_row, parent);
        break;
      case TOTAL_PAID_IN_OUT_ROW:
        row = Views.inflate(R.layout.paid_in_out_total_row, parent);
        break;
      default:
        throw new IllegalArgumentException("viewType not supported");
    }
    return new ViewHolder(row, presenter, moneyFormatter, paidInOutHistoryRowBinder);
  }

  @Override public void onBindViewHolder(final ViewHolder holder, int position) {
    switch (holder.getItemViewType()) {
      case CASH_DRAWER_DETAILS_ROW:
        holder.bindCashDrawerDetailsRow();
        break;
      case PAID_IN_OUT_TITLE_AND_DIVIDER:
        // The title and divider row shows no per-report data, so there is nothing to bind.
        break;
      case PAID_IN_OUT_HISTORY_ROW:
        // With events, e.g. 3 of them: positions 2, 3 and 4 map to events 0, 1 and 2.
        int paidInOutPosition = position - TOP_ROW_COUNT;
        CashDrawerShiftEvent event = presenter.getPaidInOutEvent(paidInOutPosition);
        holder.bindPaidInOutHistoryRow(event);
        break;
      case TOTAL_PAID_IN_OUT_ROW:
        holder.bindTotalPaidInOutRow();
        break;
    }
  }

  @Override public int getItemCount() {
    // With events the total is 2 plus the event count plus 1, e.g. 3 events give 6 rows. Without
    // events it is 1 plus whatever size the presenter reports.
    return TOP_ROW_COUNT + presenter.getPaidInOutEventsSize() + BOTTOM_ROW_COUNT;
  }

  @Override public int getItemViewType(int position) {
    if (position == 0) {
      return CASH_DRAWER_DETAILS_ROW;
    }
    if (hasPaidInOutEvents) {
      // Position 1 is tested before the last position. With the flag on and no events the count is
      // 3, giving details at 0, title at 1 and total at 2.
      if (position == 1) {
        return PAID_IN_OUT_TITLE_AND_DIVIDER;
      }
      if (position == getItemCount() - 1) {
        return TOTAL_PAID_IN_OUT_ROW;
      }
    }
    return PAID_IN_OUT_HISTORY_ROW;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    private final View row;
    private final PaidInOutHistoryRowBinder paidInOutHistoryRowBinder;
    private final DrawerReportScreen.Presenter presenter;
    private final Formatter<Money> moneyFormatter;

    public ViewHolder(View itemView, DrawerReportScreen.Presenter presenter,
        Formatter<Money> moneyFormatter,
        PaidInOutHistoryRowBinder paidInOutHistoryRowBinder) {
      super(itemView);
      row = itemView;
      this.presenter = presenter;
      this.moneyFormatter = moneyFormatter;
      this.paidInOutHistoryRowBinder = paidInOutHistoryRowBinder;
    }

    public void bindCashDrawerDetailsRow() {
      CashDrawerDetailsView detailsView = (CashDrawerDetailsView) row;
      // The details layout's root must be a CashDrawerDetailsView for this cast to work. The
      // presenter is attached to the view before it is told to format for drawer history.
      detailsView.setAndConfigurePresenter(presenter.detailsPresenter);
      presenter.detailsPresenter.formatInDrawerHistory();
    }

    public void bindPaidInOutHistoryRow(CashDrawerShiftEvent event) {
      paidInOutHistoryRowBinder.bind(row, event);
    }

    public void bindTotalPaidInOutRow() {
      LineRow totalPaidInOutRow = (LineRow) row;
      // The total comes from the presenter and is formatted when the row is bound, not when the
      // holder is created.
      totalPaidInOutRow.setValue(moneyFormatter.format(presenter.getPaidInOutTotal()));
      totalPaidInOutRow.setValueWeight(MarketFont.Weight.MEDIUM);
    }
  }
}
