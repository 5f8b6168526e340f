/*
 * Builds the rows of one split ticket's list in a RecyclerView, asking the presenter for every
 * count, flag and value keyed by ticketId. Rows follow a fixed order: an optional ticket note, one
 * row per cart item, one per cart-level cash discount, then optional per-item discount, comp, tax
 * and total summary rows. getItemCount, getItemViewType, getItemId and the position helpers must
 * all agree on that order. Each view type has its own ViewHolder, whose bind() reads its own
 * adapter position and pulls current data from the presenter. When the presenter reports the
 * ticket as not mutable, item and cash discount rows show a checkbox and pass taps to the
 * presenter for selection.
 */
package com.squareup.ui.ticket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.checkout.CartItem;
import com.squareup.checkout.Discount;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.R;
import com.squareup.marin.widgets.MarinCheckBox;
import com.squareup.ui.cart.CartEntryView;
import com.squareup.ui.cart.CartEntryViewModel;
import com.squareup.ui.cart.CartEntryViewModelFactory;
import com.squareup.util.Res;
import com.squareup.util.Views;

class SplitTicketRecyclerAdapter extends RecyclerView.Adapter<SplitTicketRecyclerAdapter.ViewHolder> {

  // Background used for the rows that can be selected
  private static final int BOTTOM_BORDER_SELECTOR_ID = R.drawable.marin_selector_clear_border_bottom_light_gray_1px;

  // Recycler View ItemViewTypes
  private static final int TICKET_NOTE_TYPE = 0;
  private static final int ORDER_ITEM_TYPE = 1;
  private static final int ORDER_CASH_DISCOUNT_TYPE = 2;
  private static final int ORDER_PER_ITEM_DISCOUNT_TYPE = 3;
  private static final int ORDER_TAX_TYPE = 4;
  private static final int ORDER_TOTAL_TYPE = 5;
  private static final int ORDER_COMP_TYPE = 6;

  /**
   * All row data comes from the presenter on each call; the adapter keeps no copy, so counts and
   * rows reflect whatever the presenter holds at bind or layout time.
   */
  private final SplitTicketPresenter presenter;
  private final CartEntryViewModelFactory viewModelFactory;
  private final String ticketId;
  /**
   * Left padding in pixels given to the summary rows when the ticket is mutable.
   */
  private final int gutter;
  private final int checkBoxSize;
  private final int splitTicketWidth;

  SplitTicketRecyclerAdapter(SplitTicketPresenter presenter, String ticketId, Res res) {
    this.presenter = presenter;
    this.viewModelFactory = presenter.getCartEntryViewModelFactory();
    this.ticketId = ticketId;
    this.gutter = res.getDimensionPixelSize(R.dimen.marin_split_ticket_gutter);
    this.checkBoxSize = res.getDimensionPixelSize(R.dimen.marin_checkbox_size);
    this.splitTicketWidth = res.getDimensionPixelSize(R.dimen.marin_split_ticket_width);

    // Stable ids let RecyclerView match rows across data changes by getItemId rather than by
    // position alone.
    setHasStableIds(true);
  }

  /**
   * Recomputes every section boundary on each call. Example: note shown, 3 items, 2 cash
   * discounts, per-item discounts and taxes shown, comps hidden: note 0, items 1..3, cash
   * discounts 4..5, per-item discount 6, tax 7, total 8.
   */
  @Override public int getItemViewType(int position) {
    boolean showTicketNote = presenter.shouldShowTicketNote(ticketId);
    boolean showItemDiscounts = presenter.shouldShowPerItemDiscounts(ticketId);
    boolean showComps = presenter.shouldShowComps(ticketId);
    boolean showTaxes = presenter.shouldShowTaxes(ticketId);

    if (showTicketNote && position == 0) {
      return TICKET_NOTE_TYPE;
    }
    // Inclusive index of the last item row; it is one higher when the note takes position 0.
    int lastItemPosition = getLastItemPosition();
    // Also inclusive; with no cash discounts it equals lastItemPosition, so the cash discount
    // range is empty.
    int cashDiscountEndPosition = lastItemPosition + presenter.getCartLevelCashDiscountCount(
        ticketId);
    // A hidden optional row takes no slot, so its position collapses onto the previous boundary;
    // the flag checks below then stop it from matching.
    int perItemDiscountPosition;
    if (showItemDiscounts) {
      perItemDiscountPosition = cashDiscountEndPosition + 1;
    } else {
      perItemDiscountPosition = cashDiscountEndPosition;
    }
    int compPosition;
    if (showComps) {
      compPosition = perItemDiscountPosition + 1;
    } else {
      compPosition = perItemDiscountPosition;
    }
    // Tax sits one past the comp slot and is only chosen when showTaxes is true.
    int taxPosition = compPosition + 1;

    if (position <= lastItemPosition) {
      return ORDER_ITEM_TYPE;
    } else if (position <= cashDiscountEndPosition) {
      return ORDER_CASH_DISCOUNT_TYPE;
    } else if (position == perItemDiscountPosition && showItemDiscounts) {
      return ORDER_PER_ITEM_DISCOUNT_TYPE;
    } else if (position == compPosition && showComps) {
      return ORDER_COMP_TYPE;
    } else if (position == taxPosition && showTaxes) {
      return ORDER_TAX_TYPE;
    } else {
      return ORDER_TOTAL_TYPE;
    }
  }

  /**
   * Item and cash discount rows share the item row layout; all summary rows share the tax/total
   * row layout.
   */
  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case TICKET_NOTE_TYPE:
        return new TicketNoteViewHolder(
            Views.inflate(com.squareup.orderentry.R.layout.split_ticket_note_row, parent));
      case ORDER_ITEM_TYPE:
        return new ItemViewHolder(
            Views.inflate(com.squareup.orderentry.R.layout.split_ticket_item_row, parent));
      case ORDER_CASH_DISCOUNT_TYPE:
        return new CashDiscountViewHolder(
            Views.inflate(com.squareup.orderentry.R.layout.split_ticket_item_row, parent));
      case ORDER_PER_ITEM_DISCOUNT_TYPE:
        return new PerItemDiscountViewHolder(
            Views.inflate(com.squareup.orderentry.R.layout.split_ticket_tax_total_row, parent));
      case ORDER_TAX_TYPE:
        return new TaxViewHolder(
            Views.inflate(com.squareup.orderentry.R.layout.split_ticket_tax_total_row, parent));
      case ORDER_TOTAL_TYPE:
        return new TotalViewHolder(
            Views.inflate(com.squareup.orderentry.R.layout.split_ticket_tax_total_row, parent));
      case ORDER_COMP_TYPE:
        return new CompViewHolder(
            Views.inflate(com.squareup.orderentry.R.layout.split_ticket_tax_total_row, parent));
      default:
        // Only the types returned by getItemViewType can reach this switch.
        throw new IllegalStateException("Invalid view type: " + viewType);
    }
  }

  /**
   * Item rows use their item index (0, 1, 2, ...); every other row gets -position - 1, for example
   * -1 for a note at 0 and -9 for position 8.
   */
  @Override public long getItemId(int position) {
    if ((position == 0 && presenter.shouldShowTicketNote(ticketId))
        || position > getLastItemPosition()) {
      // Rows that aren't items get negative ids, so they never collide with item ids.
      return -position - 1;
    }
    return positionAdjustedForNote(position);
  }

  /**
   * Adds one row per item and per cash discount plus one for each optional row that is shown; this
   * must match the layout used in getItemViewType.
   */
  @Override public int getItemCount() {
    int itemCount = presenter.getItemCount(ticketId);
    if (presenter.shouldShowTicketNote(ticketId)) {
      itemCount += 1;
    }
    itemCount += presenter.getCartLevelCashDiscountCount(ticketId);
    if (presenter.shouldShowPerItemDiscounts(ticketId)) {
      itemCount += 1;
    }
    if (presenter.shouldShowComps(ticketId)) {
      itemCount += 1;
    }
    if (presenter.shouldShowTaxes(ticketId)) {
      itemCount += 1;
    }
    if (presenter.shouldShowTotal(ticketId)) {
      itemCount += 1;
    }
    return itemCount;
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    // The position argument is ignored; each holder reads its own position inside bind().
    holder.bind();
  }

  /**
   * Example: 3 items give 3 with the note shown and 2 without; no items and no note give -1, so no
   * position counts as an item.
   */
  private int getLastItemPosition() {
    int itemCount = presenter.getItemCount(ticketId);
    return presenter.shouldShowTicketNote(ticketId) ? itemCount : itemCount - 1;
  }

  private int positionAdjustedForNote(int position) {
    return presenter.shouldShowTicketNote(ticketId) ? position - 1 : position;
  }

  /**
   * Index into the cart-level cash discounts; in the example above position 4 gives 4 - 1 - 3 = 0,
   * the first discount.
   */
  private int positionAdjustedForDiscount(int position) {
    return positionAdjustedForNote(position) - presenter.getItemCount(ticketId);
  }

  /**
   * Common base so onBindViewHolder can call bind() on any row type without knowing which it is.
   */
  public abstract static class ViewHolder extends RecyclerView.ViewHolder {
    ViewHolder(View itemView) {
      super(itemView);
    }

    public abstract void bind();
  }

  private class ItemViewHolder extends ViewHolder {
    private final LinearLayout itemRowView;
    private final CartEntryView orderItemView;
    private final MarinCheckBox checkBox;

    ItemViewHolder(View itemView) {
      super(itemView);
      itemRowView = Views.findById(itemView, com.squareup.orderentry.R.id.split_ticket_item_row);
      orderItemView = Views.findById(itemView, com.squareup.orderentry.R.id.split_ticket_item);
      checkBox = Views.findById(itemView, com.squareup.orderentry.R.id.split_ticket_check_box);
    }

    @Override public void bind() {
      int position = positionAdjustedForNote(getPosition());
      CartItem item = presenter.getItem(ticketId, position);

      // The presenter's ticketMutable result is inverted here; the non-mutable case is the one
      // where the row becomes selectable.
      boolean readOnly = !presenter.ticketMutable(ticketId);

      itemRowView.setEnabled(readOnly);
      if (readOnly) {
        // The false flag marks this entry as an item; cash discount rows pass true to the same
        // presenter methods.
        checkBox.setChecked(presenter.isEntrySelected(ticketId, position, false));

        itemRowView.setBackgroundResource(BOTTOM_BORDER_SELECTOR_ID);
        // The presenter is told first, then the checkbox is toggled locally so the row shows the
        // new state without a rebind.
        itemRowView.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View view) {
            presenter.onEntryClicked(ticketId, position, false);
            checkBox.toggle();
          }
        });
      } else {
        // On a mutable ticket the row has no checkbox and no selector background.
        checkBox.setVisibility(View.GONE);
        itemRowView.setBackgroundDrawable(null);
      }

      // The dining option and readOnly flag come from the presenter; the other booleans are fixed
      // for split-ticket rows.
      CartEntryViewModel itemViewModel =
          viewModelFactory.orderItem(item, true, presenter.getCartDiningOption(ticketId), true,
              readOnly, false, false, false);
      orderItemView.present(itemViewModel);
    }
  }

  private class CashDiscountViewHolder extends ViewHolder {
    private final LinearLayout discountRowView;
    private final CartEntryView cashDiscountView;
    private final MarinCheckBox checkBox;

    CashDiscountViewHolder(View itemView) {
      super(itemView);
      discountRowView = Views.findById(itemView, com.squareup.orderentry.R.id.split_ticket_item_row);
      cashDiscountView = Views.findById(itemView, com.squareup.orderentry.R.id.split_ticket_item);
      checkBox = Views.findById(itemView, com.squareup.orderentry.R.id.split_ticket_check_box);
    }

    @Override public void bind() {
      // Position within the cash discount list, not within the adapter.
      int position = positionAdjustedForDiscount(getPosition());
      boolean readOnly = !presenter.ticketMutable(ticketId);

      Discount cartLevelCashDiscount = presenter.getCartLevelCashDiscount(ticketId, position);
      cashDiscountView.present(viewModelFactory.discountItem(cartLevelCashDiscount.name,
          cartLevelCashDiscount.amount, readOnly));

      if (readOnly) {
        checkBox.setChecked(presenter.isEntrySelected(ticketId, position, true));

        discountRowView.setBackgroundResource(BOTTOM_BORDER_SELECTOR_ID);
        discountRowView.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View view) {
            // The true flag marks a cash discount entry rather than an item.
            presenter.onEntryClicked(ticketId, position, true);
            checkBox.toggle();
          }
        });
      } else {
        checkBox.setVisibility(View.GONE);
        discountRowView.setBackgroundDrawable(null);
      }
    }
  }

  private class PerItemDiscountViewHolder extends ViewHolder {
    private final CartEntryView discountRow;

    PerItemDiscountViewHolder(View itemView) {
      super(itemView);
      discountRow = Views.findById(itemView, com.squareup.orderentry.R.id.split_ticket_tax_total);
    }

    /**
     * One summary row carries the combined negative per-item discount amount for the whole ticket.
     */
    @Override public void bind() {
      boolean readOnly = !presenter.ticketMutable(ticketId);

      CartEntryViewModel discountViewModel =
          viewModelFactory.discount(com.squareup.transaction.R.string.cart_discounts,
              presenter.getNegativePerItemDiscountsAmount(ticketId), readOnly,
              presenter.hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem(ticketId));

      discountRow.present(discountViewModel);
      if (!readOnly) {
        setLeftPadding(discountRow, gutter);
      }
    }
  }

  private class TaxViewHolder extends ViewHolder {
    private final CartEntryView taxRow;

    TaxViewHolder(View itemView) {
      super(itemView);
      taxRow = Views.findById(itemView, com.squareup.orderentry.R.id.split_ticket_tax_total);
    }

    @Override public void bind() {
      int taxLabelId = presenter.getTaxTypeLabelId(ticketId);
      boolean readOnly = !presenter.ticketMutable(ticketId);
      // The divider is hidden only when the tax label is the included-tax label.
      boolean showDivider =
          taxLabelId != com.squareup.common.strings.R.string.cart_tax_row_included;
      CartEntryViewModel taxViewModel =
          viewModelFactory.taxes(taxLabelId, presenter.getAdditionalTaxAmount(ticketId),
              readOnly, showDivider);

      taxRow.present(taxViewModel);
      if (!readOnly) {
        setLeftPadding(taxRow, gutter);
      }
    }
  }

  private class CompViewHolder extends ViewHolder {
    private final CartEntryView compRow;

    CompViewHolder(View itemView) {
      super(itemView);
      compRow = Views.findById(itemView, com.squareup.orderentry.R.id.split_ticket_tax_total);
    }

    @Override public void bind() {
      boolean readOnly = !presenter.ticketMutable(ticketId);
      // The comp view model takes no readOnly flag, but the padding below still depends on it.
      CartEntryViewModel compViewModel = viewModelFactory.comp(presenter.getCompTotal(ticketId));

      compRow.present(compViewModel);
      if (!readOnly) {
        setLeftPadding(compRow, gutter);
      }
    }
  }

  private class TotalViewHolder extends ViewHolder {
    private final CartEntryView totalRow;

    TotalViewHolder(View itemView) {
      super(itemView);
      totalRow = Views.findById(itemView, com.squareup.orderentry.R.id.split_ticket_tax_total);
    }

    @Override public void bind() {
      boolean readOnly = !presenter.ticketMutable(ticketId);
      CartEntryViewModel totalViewModel =
          viewModelFactory.total(com.squareup.orderentry.R.string.open_tickets_total,
              presenter.getOrderTotal(ticketId), readOnly);
      totalRow.present(totalViewModel);

      if (!readOnly) {
        setLeftPadding(totalRow, gutter);
      }
    }
  }

  private class TicketNoteViewHolder extends ViewHolder {
    private final TextView ticketNote;

    TicketNoteViewHolder(View itemView) {
      super(itemView);
      ticketNote = (TextView) Views.findById(itemView, com.squareup.orderentry.R.id.ticket_note);
      // The background does not vary between tickets, so it is set once here instead of on each
      // bind.
      ticketNote.setBackgroundResource(BOTTOM_BORDER_SELECTOR_ID);
    }

    @Override public void bind() {
      ticketNote.setText(presenter.getTicketNote(ticketId));
    }
  }

  /**
   * Replaces only the left padding and keeps the current top, right and bottom values.
   */
  private static void setLeftPadding(View view, int padding) {
    view.setPadding(padding, view.getPaddingTop(), view.getPaddingRight(),
        view.getPaddingBottom());
  }
}
