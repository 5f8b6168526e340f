/*
 * Adapts TransactionHistoryListPresenter to an Android list with sticky headers. Every count, row
 * type, clickability, header id and header text is read from the presenter by position, so the
 * adapter holds no row data of its own. getView builds or reuses one view class per RowType and
 * binds it from presenter getters. Layouts switch between sidebar and full-width variants through
 * isDisplayedAsSidebar. Binding the load-more row also asks the presenter to fetch the next page,
 * which is how scrolling to the bottom pages in more transactions.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.billhistoryui.R;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.stickylistheaders.StickyListHeadersAdapter;
import com.squareup.ui.LoadMoreRow;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.activity.TransactionHistoryListPresenter.RowType;
import com.squareup.util.Views;

/** The enhanced transaction history's list rows, as {@link TransactionHistoryListPresenter} lays them out. */
public class TransactionHistoryAdapter extends BaseAdapter implements StickyListHeadersAdapter {
  private final Context context;
  private final TransactionHistoryListPresenter presenter;

  public TransactionHistoryAdapter(Context context, TransactionHistoryListPresenter presenter) {
    this.context = context;
    this.presenter = presenter;
  }

  /**
   * Header padding, instant deposit and non-retry load-more rows cannot be clicked, so isEnabled
   * decides row by row.
   */
  @Override public boolean areAllItemsEnabled() {
    return false;
  }

  @Override public boolean isEnabled(int position) {
    return presenter.isRowClickable(position);
  }

  @Override public int getCount() {
    return presenter.getRowCount();
  }

  @Override public Object getItem(int position) {
    return presenter.getRowSummary(position);
  }

  /**
   * Positions serve as ids because the presenter rebuilds every row on each update, which is also
   * why hasStableIds is false.
   */
  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    RowType rowType = presenter.getRowType(position);
    switch (rowType) {
      case TRANSACTION:
        // A recycled view is reused only when it has the expected class; otherwise a new row is
        // inflated for the current layout mode.
        SmartLineRow row = convertView instanceof SmartLineRow
            ? (SmartLineRow) convertView
            : buildRow(parent);
        bindTransactionRow(position, row);
        return row;
      case SHOW_ALL:
        // Show-all rows use the same SmartLineRow layout as transactions but carry only a title
        // and no chevron.
        row = convertView instanceof SmartLineRow ? (SmartLineRow) convertView : buildRow(parent);
        row.setTitleText(R.string.activity_applet_load_all_activity);
        row.setChevronVisibility(ChevronVisibility.GONE);
        return row;
      case HEADER_PADDING:
        // Padding rows have no content to bind, so any recycled view is returned unchanged; in the
        // sidebar a bare View stands in for the padding layout.
        if (convertView != null) return convertView;
        return presenter.isDisplayedAsSidebar()
            ? new View(context)
            : Views.inflate(R.layout.activity_applet_list_header_padding_row, parent);
      case LOAD_MORE:
        LoadMoreRow loadMoreRow = convertView instanceof LoadMoreRow
            ? (LoadMoreRow) convertView
            : new LoadMoreRow(context);
        loadMoreRow.setLoadMore(presenter.getLoadMoreState());
        // The presenter loads only while the state is LOADING and no request is in flight, so
        // repeated binds of this row do not queue duplicate pages.
        presenter.loadMoreIfNecessary();
        return loadMoreRow;
      case INSTANT_DEPOSIT:
        InstantDepositRowView instantDepositRow = convertView instanceof InstantDepositRowView
            ? (InstantDepositRowView) convertView
            : (InstantDepositRowView) Views.inflate(presenter.isDisplayedAsSidebar()
                ? R.layout.activity_applet_instant_deposit_row_sidebar
                : R.layout.activity_applet_instant_deposit_row_list, parent);
        instantDepositRow.updateView();
        return instantDepositRow;
    }
    // Reached only when a RowType value has no case in the switch above.
    throw new AssertionError("Did not specify how to build views for ViewType " + rowType);
  }

  /**
   * Ordinals run from 0 to the number of RowType values minus one, which is the range ListView
   * requires when it is checked against getViewTypeCount.
   */
  @Override public int getItemViewType(int position) {
    return presenter.getRowType(position).ordinal();
  }

  @Override public int getViewTypeCount() {
    return RowType.values().length;
  }

  @Override public boolean isEmpty() {
    return getCount() == 0;
  }

  @Override public boolean hasStableIds() {
    return false;
  }

  /**
   * Rows with equal ids share one sticky header; the instant deposit row's id is the omit
   * sentinel, which no real header index uses.
   */
  @Override public long getHeaderId(int position) {
    return presenter.getHeaderIndexForRow(position);
  }

  @Override public View getHeaderView(int position, View convertView, ViewGroup parent) {
    // An omitted header renders as an empty View, so the instant deposit row shows with no header
    // above it.
    if (presenter.isHeaderOmitted(position)) return new View(context);
    TextView header = convertView instanceof TextView
        ? (TextView) convertView
        : (TextView) Views.inflate(presenter.isDisplayedAsSidebar()
            ? com.squareup.pos.container.R.layout.applet_header_sidebar
            : R.layout.activity_applet_list_header_row, parent);
    header.setText(presenter.getHeaderText(position));
    return header;
  }

  /** A recycled row may have shown another transaction, so every part is set on each bind. */
  private void bindTransactionRow(int position, SmartLineRow row) {
    boolean selected = presenter.isRowSelected(position);
    row.setActivated(selected);
    row.setTitleText(presenter.getTitle(position));
    row.setValueText(presenter.getDateText(position));
    row.setValueVisible(true);
    row.setBadgedIconBlockVisibility(View.INVISIBLE);
    row.setChevronVisibility(
        presenter.isDisplayedAsSidebar() ? ChevronVisibility.GONE : ChevronVisibility.VISIBLE);
    row.setBadgeVisible(false);
    String subtitle = presenter.getSubtitle(position);
    row.setSubtitleVisible(subtitle != null);
    if (subtitle != null) row.setSubtitleText(subtitle);
    // A selected row keeps the default colours even when its tip is expiring, so the error colours
    // do not fight the activated highlight.
    if (presenter.hasError(position) && !selected) {
      row.setErrorColors();
    } else {
      row.setDefaultColors();
    }
  }

  private SmartLineRow buildRow(ViewGroup parent) {
    return (SmartLineRow) Views.inflate(presenter.isDisplayedAsSidebar()
        ? com.squareup.pos.container.R.layout.applet_sidebar_row
        : R.layout.activity_applet_list_row, parent);
  }
}
