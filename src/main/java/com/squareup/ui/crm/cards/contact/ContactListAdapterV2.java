/*
 * List adapter for a sticky-header customer list laid out as two top rows, one row per contact and
 * one bottom row. Row kind is chosen purely from position. Contact rows and their headers are
 * bound by the presenter, using the position minus the two top rows. Top and bottom rows are empty
 * placeholder Views until a show method supplies a layout and an inflate callback. Changing a
 * layout calls notifyDataSetChanged so the list redraws.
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

/**
 * adapter for v2 list of customers
 */
@Deprecated class ContactListAdapterV2 extends BaseAdapter implements StickyListHeadersAdapter {

  /**
   * The top and bottom slots always count toward getCount whether shown or not, so contact
   * positions are offset by exactly this number.
   */
  static final int NUMBER_OF_TOP_ROWS = 2;
  static final int NUMBER_OF_BOTTOM_ROWS = 1;
  private static final int NO_HEADER = -1;

  private final Context context;
  private final ContactListPresenterV2 presenter;
  /**
   * Null means the slot is hidden and is drawn as a bare empty View.
   */
  private Integer topRowLayout;
  private Integer top2RowLayout;
  private Integer bottomRowLayout;
  private Consumer<View> onTopRowInflated;
  private Consumer<View> onTop2RowInflated;
  private Consumer<View> onBottomRowInflated;


  enum RowType {TOP_ROW, TOP2_ROW, CONTACT, BOTTOM_ROW}

  ContactListAdapterV2(Context context, ContactListPresenterV2 presenter) {
    this.context = context;
    this.presenter = presenter;
  }

  @Override
  public View getHeaderView(int position, View convertView, ViewGroup parent) {
    // Only contact rows reach this, because getHeaderId gives NO_HEADER for every other row; any
    // other row type throws.
    switch (getRowType(position)) {
      case CONTACT:
        if (convertView == null) {
          convertView = Views.inflate(R.layout.crm_v2_list_header_row, parent);
        }
        presenter.bindHeader(convertView, position - NUMBER_OF_TOP_ROWS);
        return convertView;
      default:
        throw new IllegalStateException(
            String.format("Unexpected row type %s at position %d in getHeaderView",
                getRowType(position), position));
    }

  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    // Position doubles as the id; getItem returns null because the presenter holds the contacts.
    return position;
  }

  @Override
  public boolean isEnabled(int position) {
    // Only contact rows are clickable; the top and bottom slots are disabled.
    return getRowType(position) == RowType.CONTACT;
  }

  @Override
  public long getHeaderId(int position) {
    switch (getRowType(position)) {
      case CONTACT:
        return presenter.getHeaderId(position - NUMBER_OF_TOP_ROWS);
      case TOP_ROW:
      case TOP2_ROW:
        return NO_HEADER;
      case BOTTOM_ROW:
        return NO_HEADER;
      default:
        throw new IllegalStateException(
            String.format("Unexpected row type %s at position %d in getHeaderId",
                getRowType(position), position));
    }
  }

  @Override
  public int getCount() {
    // Example: 10 contacts give 13 rows, with positions 0 and 1 as top rows, 2 to 11 as contacts
    // and 12 as the bottom row.
    return NUMBER_OF_TOP_ROWS + NUMBER_OF_BOTTOM_ROWS + presenter.getContactCount();
  }

  @Override
  public int getViewTypeCount() {
    // One view type per RowType ordinal, so any recycled view passed back comes from a row of the
    // same kind.
    return RowType.values().length;
  }

  @Override
  public int getItemViewType(int position) {
    return getRowType(position).ordinal();
  }

  @Override
  public View getView(int position, View convertView, final ViewGroup parent) {
    if (convertView != null) {
      // Subscriptions tied to a recycled view are disposed before it is rebound, so a reused
      // CustomerUnitRow stops reacting for the contact it showed before.
      Rx2Views.disposeOnDetachNow(convertView);
    }
    switch (getRowType(position)) {
      case TOP_ROW:
        if (topRowLayout != null) {
          // Top and bottom rows are inflated fresh on each call instead of reusing convertView, so
          // the inflate callback runs on every new view.
          View inflatedTopRow = Views.inflate(topRowLayout, parent);
          try {
            onTopRowInflated.accept(inflatedTopRow);
          } catch (Exception e) {
            // do nothing
          }
          return inflatedTopRow;
        } else {
          return new View(context);
        }
      case TOP2_ROW:
        if (top2RowLayout != null) {
          View inflatedTopRow = Views.inflate(top2RowLayout, parent);
          try {
            onTop2RowInflated.accept(inflatedTopRow);
          } catch (Exception e) {
            // do nothing
          }
          return inflatedTopRow;
        } else {
          return new View(context);
        }
      case CONTACT:
        CustomerUnitRow customerUnitRow;
        if (convertView != null) {
          customerUnitRow = (CustomerUnitRow) convertView;
        } else {
          customerUnitRow = new CustomerUnitRow(context);
        }
        // Example: position 2 binds contact 0.
        presenter.bindContact(customerUnitRow, position - NUMBER_OF_TOP_ROWS);
        return customerUnitRow;
      case BOTTOM_ROW:
        if (bottomRowLayout != null) {
          View inflatedBottomRow = Views.inflate(bottomRowLayout, parent);
          try {
            onBottomRowInflated.accept(inflatedBottomRow);
          } catch (Exception e) {
            // do nothing
          }
          return inflatedBottomRow;
        } else {
          return new View(context);
        }
      default:
        throw new IllegalStateException(
            String.format("Unexpected row type %s at position %d in getView",
                getRowType(position), position));
    }

  }

  void showTopRow(int layoutId, Consumer<View> inflateListener) {
    // The int is boxed and compared with the stored Integer; passing the same layout again keeps
    // the earlier listener and skips the refresh.
    if (!Objects.equal(topRowLayout, layoutId)) {
      topRowLayout = layoutId;
      onTopRowInflated = inflateListener;
      notifyDataSetChanged();
    }
  }

  void showTop2Row(int layoutId, Consumer<View> inflateListener) {
    if (!Objects.equal(top2RowLayout, layoutId)) {
      top2RowLayout = layoutId;
      onTop2RowInflated = inflateListener;
      notifyDataSetChanged();
    }
  }

  void hideTopRow() {
    if (topRowLayout != null) {
      // Only the layout is cleared; the listener is kept but is not called while the layout is
      // null.
      topRowLayout = null;
      notifyDataSetChanged();
    }
  }

  /**
   * Returns true only when it notified the adapter, so the caller knows whether it still has to
   * notify.
   */
  boolean showBottomRow(int layoutId, Consumer<View> inflateListener) {
    if (!Objects.equal(bottomRowLayout, layoutId)) {
      bottomRowLayout = layoutId;
      onBottomRowInflated = inflateListener;
      notifyDataSetChanged();
      return true;
    }
    return false;
  }

  boolean hideBottomRow() {
    if (bottomRowLayout != null) {
      bottomRowLayout = null;
      notifyDataSetChanged();
      return true;
    }
    return false;
  }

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
}
