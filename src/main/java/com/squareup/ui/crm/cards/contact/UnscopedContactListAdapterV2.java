/*
 * Lays out the contact list as fixed slots around the presenter's contacts for a sticky-header
 * list: positions 0 and 1 are two top slots, the last position is one bottom slot, and every
 * position between them is a contact. Contact rows and their headers are bound by the presenter,
 * using the position minus the two top slots as the contact index. Each slot is inflated from the
 * layout given to its show method, with that method's callback run on the new view. An unset slot
 * becomes a blank View so positions never shift. Each show or hide method refreshes the list only
 * when it changes a layout.
 */
package com.squareup.ui.crm.cards.contact;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.crm.R;
import com.squareup.stickylistheaders.StickyListHeadersAdapter;
import com.squareup.ui.crm.rows.CustomerUnitRow;
import com.squareup.util.Objects;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.functions.Consumer;

class UnscopedContactListAdapterV2 extends BaseAdapter implements StickyListHeadersAdapter {

  /**
   * Offsets adapter positions into presenter indexes; for example, adapter position 2 is contact
   * 0. ContactListViewV2 subtracts this same constant on clicks.
   */
  static final int NUMBER_OF_TOP_ROWS = 2;
  static final int NUMBER_OF_BOTTOM_ROWS = 1;
  private static final int NO_HEADER = -1;

  enum RowType {
    TOP_ROW,
    TOP2_ROW,
    CONTACT,
    BOTTOM_ROW
  }

  private final Context context;
  private final UnscopedContactListPresenterV2 presenter;
  /**
   * Null means the slot is rendered as an empty View; the slot still counts toward getCount.
   */
  private Integer topRowLayout;
  private Integer top2RowLayout;
  private Integer bottomRowLayout;
  private Consumer<View> onTopRowInflated;
  private Consumer<View> onTop2RowInflated;
  private Consumer<View> onBottomRowInflated;

  UnscopedContactListAdapterV2(Context context, UnscopedContactListPresenterV2 presenter) {
    this.context = context;
    this.presenter = presenter;
  }

  /**
   * Always the contact count plus three, shown or hidden slots alike; for example, 5 contacts give
   * 8 rows, and 0 contacts give 3.
   */
  @Override public int getCount() {
    return NUMBER_OF_TOP_ROWS
        + presenter.getContactCount()
        + NUMBER_OF_BOTTOM_ROWS;
  }

  @Override public Object getItem(int position) {
    return null;
  }

  /**
   * Ids are plain positions, so they shift whenever contacts are added or removed before a row.
   */
  @Override public long getItemId(int position) {
    return position;
  }

  /**
   * One view type per row type.
   */
  @Override public int getViewTypeCount() {
    // There are four types, one per RowType ordinal, so the list only recycles a view into a row
    // of the same type, which is why the CustomerUnitRow cast below holds.
    return RowType.values().length;
  }

  @Override public int getItemViewType(int position) {
    return getRowType(position).ordinal();
  }

  @Override public boolean isEnabled(int position) {
    RowType rowType = getRowType(position);
    // Only a contact row can be clicked
    return rowType == RowType.CONTACT;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    // The recycled view is about to be rebound, so whatever Rx2Views tied to its detach is run now
    // instead of waiting for a real detach.
    if (convertView != null) {
      Rx2Views.disposeOnDetachNow(convertView);
    }

    switch (getRowType(position)) {
      case CONTACT:
        CustomerUnitRow contact;
        if (convertView != null) {
          contact = (CustomerUnitRow) convertView;
        } else {
          contact = new CustomerUnitRow(context);
        }
        presenter.bindContact(contact, position - NUMBER_OF_TOP_ROWS);
        return contact;
      case TOP_ROW:
        if (topRowLayout != null) {
          // Slot rows are inflated again on every call and convertView is not reused, so the
          // callback runs once for each inflation.
          final View topRow = Views.inflate(topRowLayout, parent);
          try {
            onTopRowInflated.accept(topRow);
          } catch (Exception e) {
            // Errors from the inflation callback are ignored.
          }
          return topRow;
        }
        // A blank placeholder keeps position 0 occupied so the two-row contact offset stays
        // correct.
        return new View(context);
      case TOP2_ROW:
        if (top2RowLayout != null) {
          final View top2Row = Views.inflate(top2RowLayout, parent);
          try {
            onTop2RowInflated.accept(top2Row);
          } catch (Exception e) {
            // Errors from the inflation callback are ignored.
          }
          return top2Row;
        }
        return new View(context);
      case BOTTOM_ROW:
        if (bottomRowLayout != null) {
          final View bottomRow = Views.inflate(bottomRowLayout, parent);
          try {
            onBottomRowInflated.accept(bottomRow);
          } catch (Exception e) {
            // Errors from the inflation callback are ignored.
          }
          return bottomRow;
        }
        return new View(context);
      default:
        throw new IllegalStateException(String.format("Unexpected row type %s at position %d in getView",
                getRowType(position),
                position));
    }
  }

  /**
   * Top and bottom slots share the id NO_HEADER, and ContactListViewV2 compares adjacent header
   * ids when it picks a scroll target.
   */
  @Override public long getHeaderId(int position) {
    switch (getRowType(position)) {
      case CONTACT:
        return presenter.getHeaderId(position - NUMBER_OF_TOP_ROWS);
      case TOP_ROW:
      case TOP2_ROW:
        return NO_HEADER;
      case BOTTOM_ROW:
        return NO_HEADER;
      default:
        throw new IllegalStateException(String.format("Unexpected row type %s at position %d in getHeaderId",
                getRowType(position),
                position));
    }
  }

  /**
   * Only contact positions are expected here; any other row type throws.
   */
  @Override public View getHeaderView(int position, View convertView, ViewGroup parent) {
    switch (getRowType(position)) {
      case CONTACT:
        if (convertView == null) {
          convertView = Views.inflate(R.layout.crm_v2_list_header_row, parent);
        }
        presenter.bindHeader(convertView, position - NUMBER_OF_TOP_ROWS);
        return convertView;
      default:
        throw new IllegalStateException(String.format("Unexpected row type %s at position %d in getHeaderView",
                getRowType(position),
                position));
    }
  }

  /**
   * Position is checked in this order. With 3 contacts the count is 6, so positions 2 to 4 are
   * contacts and 5 is the bottom slot. With 0 contacts, position 2 is already the bottom slot.
   */
  private RowType getRowType(int position) {
    if (position == 0) {
      return RowType.TOP_ROW;
    } else if (position == 1) {
      return RowType.TOP2_ROW;
    } else if (position < getCount() - 1) {
      return RowType.CONTACT;
    } else {
      return RowType.BOTTOM_ROW;
    }
  }

  /**
   * Passing the same layout again is a no-op, so its new callback is discarded and the earlier one
   * stays in use.
   */
  void showTopRow(final int layout, Consumer<View> onTopRowInflated) {
    if (!Objects.equal(topRowLayout, layout)) {
      topRowLayout = layout;
      this.onTopRowInflated = onTopRowInflated;
      notifyDataSetChanged();
    }
  }

  void showTop2Row(final int layout, Consumer<View> onTop2RowInflated) {
    if (!Objects.equal(top2RowLayout, layout)) {
      top2RowLayout = layout;
      this.onTop2RowInflated = onTop2RowInflated;
      notifyDataSetChanged();
    }
  }

  /**
   * Only the layout is cleared; the old callback stays stored but is not run while the layout is
   * null.
   */
  void hideTopRow() {
    if (topRowLayout != null) {
      topRowLayout = null;
      notifyDataSetChanged();
    }
  }

  /**
   * Returns true only when the layout changed and the list was told to refresh.
   */
  boolean showBottomRow(final int layout, Consumer<View> onBottomRowInflated) {
    if (!Objects.equal(bottomRowLayout, layout)) {
      bottomRowLayout = layout;
      this.onBottomRowInflated = onBottomRowInflated;
      notifyDataSetChanged();

      return true;
    }
    return false;
  }

  /**
   * Returns true only if a bottom layout was set before this call.
   */
  boolean hideBottomRow() {
    if (bottomRowLayout != null) {
      bottomRowLayout = null;
      notifyDataSetChanged();

      return true;
    }
    return false;
  }
}
