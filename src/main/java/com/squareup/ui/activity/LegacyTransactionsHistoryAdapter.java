/*
 * Turns the rows a presenter supplies into Android list views, with sticky section headers. Every
 * count, row kind, text, icon and header answer is looked up in the presenter by position. The
 * adapter only reuses or builds a view that fits the row type and fills it in. Whether the
 * presenter reports sidebar display decides which layout is inflated for bill, header, padding and
 * instant deposit rows. Binding a load-more row also asks the presenter to load more data, so just
 * showing that row can start a fetch.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.billhistoryui.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.stickylistheaders.StickyListHeadersAdapter;
import com.squareup.ui.LoadMoreRow;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.activity.LegacyTransactionsHistoryListPresenter.RowType;
import com.squareup.util.Views;

public class LegacyTransactionsHistoryAdapter extends BaseAdapter implements StickyListHeadersAdapter {
  private final Context context;
  private final LegacyTransactionsHistoryListPresenter legacyPresenter;

  public LegacyTransactionsHistoryAdapter(Context context, LegacyTransactionsHistoryListPresenter legacyPresenter) {
    this.context = context;
    this.legacyPresenter = legacyPresenter;
  }

  /**
   * Returning false makes the list ask isEnabled for each position, so only the rows the presenter
   * reports as clickable respond to taps.
   */
  @Override public boolean areAllItemsEnabled() {
    return false;
  }

  @Override public boolean isEnabled(int position) {
    return legacyPresenter.isRowClickable(position);
  }

  @Override public int getCount() {
    return legacyPresenter.getRowCount();
  }

  @Override public Object getItem(int position) {
    return legacyPresenter.getRowBillForUiTests(position);
  }

  /**
   * Ids are plain positions and hasStableIds returns false, so an id does not follow a bill when
   * the data changes.
   */
  @Override public long getItemId(int position) {
    return position;
  }

  /**
   * A recycled convertView is reused only if it is the class the row type needs; otherwise a new
   * view is built and then bound.
   */
  @Override public View getView(int position, View convertView, ViewGroup parent) {
    RowType rowType = legacyPresenter.getRowType(position);
    switch (rowType) {
      case BILL:
        SmartLineRow row = convertView instanceof SmartLineRow
            ? (SmartLineRow) convertView
            : buildBillRow(parent);
        bindBillRow(position, row);
        return row;

      // Show-all rows inflate the same layouts as bill rows, but binding sets only the title and
      // the chevron.
      case SHOW_ALL:
        row = convertView instanceof SmartLineRow
            ? (SmartLineRow) convertView
            : buildShowAllRow(parent);
        bindShowAllRow(row);
        return row;
      case HEADER_PADDING:
        // Padding rows hold no data, so any recycled view is returned unchanged.
        return convertView == null ? buildHeaderPaddingRow(parent) : convertView;

      case LOAD_MORE:
        LoadMoreRow loadMoreRow = convertView instanceof LoadMoreRow
            ? (LoadMoreRow) convertView
            : new LoadMoreRow(context);
        bindLoadMoreRow(loadMoreRow);
        return loadMoreRow;

      case INSTANT_DEPOSIT:
        InstantDepositRowView instantDepositRow = convertView instanceof InstantDepositRowView
            ? (InstantDepositRowView) convertView
            : buildInstantDepositRow(parent);
        instantDepositRow.updateView();
        return instantDepositRow;
    }
    // Reached only if RowType has a constant that the switch above does not handle.
    throw new AssertionError("Did not specify how to build views for ViewType " + rowType);
  }

  /**
   * Ordinals run from 0 to values().length - 1, which fits the range that getViewTypeCount
   * declares.
   */
  @Override public int getItemViewType(int position) {
    return legacyPresenter.getRowType(position).ordinal();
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
   * Rows that return the same header index share one sticky header.
   */
  @Override public long getHeaderId(int position) {
    return legacyPresenter.getHeaderIndexForRow(position);
  }

  @Override public View getHeaderView(int position, View convertView, ViewGroup parent) {
    // An omitted header gets a fresh empty View, and the recycled view is ignored.
    if (legacyPresenter.isHeaderOmitted(position)) {
      return new View(context);
    } else {
      TextView tv = convertView instanceof TextView
          ? (TextView) convertView
          : buildGroupingHeader(parent);
      tv.setText(legacyPresenter.getHeaderText(position));
      return tv;
    }
  }

  /**
   * Selection controls more than the activated state: a selected row skips the error colors and
   * keeps its default title color.
   */
  void bindBillRow(int position, SmartLineRow billRow) {
    boolean isSelected = legacyPresenter.isRowSelected(position);

    billRow.setActivated(isSelected);
    billRow.setTitleText(legacyPresenter.getBillRowTitle(position));
    billRow.setValueText(legacyPresenter.getBillDateText(position));
    billRow.setValueVisible(true);

    // A vector image wins over a glyph, and an id of 0 or below means there is no image. With
    // neither, the icon block is made INVISIBLE, so it still takes up layout space.
    int vectorImageResId = legacyPresenter.getBillVectorImageResId(position);
    if (vectorImageResId > 0) {
      billRow.setVectorImage(vectorImageResId);
      billRow.setBadgedIconBlockVisible(true);
    } else {
      GlyphTypeface.Glyph glyph = legacyPresenter.getBillIcon(position);
      if (glyph != null) {
        billRow.setGlyph(glyph);
        billRow.setBadgedIconBlockVisible(true);
      } else {
        billRow.setBadgedIconBlockVisibility(View.INVISIBLE);
      }
    }

    billRow.setChevronVisibility(
        legacyPresenter.isDisplayedAsSidebar() ? ChevronVisibility.GONE : ChevronVisibility.VISIBLE);

    // Badge and subtitle visibility are set on every bind because rows are recycled. Setting them
    // to hidden clears whatever an earlier bill left in the row.
    LegacyTransactionsHistoryListPresenter.Badge badge = legacyPresenter.getBillBadge(position);
    boolean hasBadge = badge != null;
    billRow.setBadgeVisible(hasBadge);
    if (hasBadge) {
      billRow.setBadgeImage(badge.resId);
    }
    String subtitle = legacyPresenter.getBillRowSubtitle(position);
    boolean hasSubtitle = subtitle != null;
    billRow.setSubtitleVisible(hasSubtitle);
    if (hasSubtitle) {
      billRow.setSubtitleText(subtitle);
    }
    // For example, a bill with an error that is also selected gets default colors and not error
    // colors.
    boolean hasError = legacyPresenter.doesBillHaveError(position);
    if (hasError && !isSelected) {
      billRow.setErrorColors();
    } else {
      billRow.setDefaultColors();
    }
    // The presenter's title color is applied after the color reset above, so it overrides it for
    // rows that are not selected.
    if (!isSelected) {
      billRow.setTitleColor(legacyPresenter.getBillRowTitleColor(position));
    }
  }

  /**
   * The sidebar and list layouts are both expected to inflate to InstantDepositRowView, or the
   * cast fails.
   */
  private InstantDepositRowView buildInstantDepositRow(ViewGroup parent) {
    if (legacyPresenter.isDisplayedAsSidebar()) {
      return (InstantDepositRowView) Views.inflate(R.layout.activity_applet_instant_deposit_row_sidebar,
          parent);
    } else {
      return (InstantDepositRowView) Views.inflate(R.layout.activity_applet_instant_deposit_row_list,
          parent);
    }
  }

  private View buildHeaderPaddingRow(ViewGroup parent) {
    if (legacyPresenter.isDisplayedAsSidebar()) {
      return new View(context);
    } else {
      return Views.inflate(R.layout.activity_applet_list_header_padding_row, parent);
    }
  }

  private TextView buildGroupingHeader(ViewGroup parent) {
    if (legacyPresenter.isDisplayedAsSidebar()) {
      return (TextView) Views.inflate(com.squareup.pos.container.R.layout.applet_header_sidebar, parent);
    } else {
      return (TextView) Views.inflate(R.layout.activity_applet_list_header_row, parent);
    }
  }

  private SmartLineRow buildBillRow(ViewGroup parent) {
    if (legacyPresenter.isDisplayedAsSidebar()) {
      return (SmartLineRow) Views.inflate(com.squareup.pos.container.R.layout.applet_sidebar_row, parent);
    } else {
      return (SmartLineRow) Views.inflate(R.layout.activity_applet_list_row, parent);
    }
  }

  private SmartLineRow buildShowAllRow(ViewGroup parent) {
    if (legacyPresenter.isDisplayedAsSidebar()) {
      return (SmartLineRow) Views.inflate(com.squareup.pos.container.R.layout.applet_sidebar_row, parent);
    } else {
      return (SmartLineRow) Views.inflate(R.layout.activity_applet_list_row, parent);
    }
  }

  private void bindShowAllRow(SmartLineRow row) {
    row.setTitleText(R.string.activity_applet_load_all_activity);
    row.setChevronVisibility(ChevronVisibility.GONE);
  }

  /**
   * Calling loadMoreIfNecessary on every bind lets the presenter decide whether a fetch is needed
   * each time this row appears.
   */
  private void bindLoadMoreRow(LoadMoreRow row) {
    row.setLoadMore(legacyPresenter.getLoadMoreState());
    legacyPresenter.loadMoreIfNecessary();
  }
}
