/*
 * RecyclerView adapter that shows the cart as a list of CartAdapterItem rows. setCartItems diffs
 * the old list against the new one with CartDiff and sends only the changes. Item ids come from
 * getId, with stable ids on, and each view type is the RowType's int value. onCreateViewHolder
 * maps that value back to pick the layout and holder class, and binding is left to each holder's
 * bind.
 */
package com.squareup.ui.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.orderentry.R;
import com.squareup.settings.server.Features;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a CartRecyclerView.
 */
class CartAdapter extends RecyclerView.Adapter<CartViewHolder> {
  private final Features features;
  private final CartEntryViewModelFactory cartEntryViewModelFactory;

  /**
   * Filled in place by setCartItems and never reassigned.
   */
  private List<CartAdapterItem> cartItems = new ArrayList<>();
  private final CartRecyclerViewPresenter cartPresenter;

  CartAdapter(Features features, CartRecyclerViewPresenter cartPresenter,
      CartEntryViewModelFactory cartEntryViewModelFactory) {
    this.features = features;
    this.cartEntryViewModelFactory = cartEntryViewModelFactory;
    this.cartPresenter = cartPresenter;
    // Stable ids need getId to be unique within the list, so each fixed-id row type should appear
    // at most once.
    setHasStableIds(true);
  }

  void setCartItems(List<CartAdapterItem> cartItems) {
    // The diff must run before the clear. CartDiff is given this same list object, so clearing
    // first would diff against an empty list.
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CartDiff(this.cartItems, cartItems));
    this.cartItems.clear();
    this.cartItems.addAll(cartItems);
    // Changes are sent only after the contents are swapped, so later calls to RecyclerView see the
    // new rows.
    diffResult.dispatchUpdatesTo(this);
  }

  CartAdapterItem getCartItem(int position) {
    return cartItems.get(position);
  }

  @Override public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // fromValue throws IllegalStateException for any int outside the RowType values.
    CartAdapterItem.RowType rowType = CartAdapterItem.RowType.fromValue(viewType);
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView attaches the row itself.
    View row = inflater.inflate(getRowLayout(rowType), parent, false);
    switch (rowType) {
      case TICKET_NOTE:
        return new CartViewHolder.TicketNoteViewHolder(row, cartEntryViewModelFactory);
      case STANDARD:
        return new CartViewHolder.CartItemViewHolder(features, row, cartPresenter, cartEntryViewModelFactory);
      case EMPTY_CUSTOM_AMOUNT:
        return new CartViewHolder.EmptyCustomAmountViewHolder(row, parent, cartEntryViewModelFactory);
      case DISCOUNTS:
        return new CartViewHolder.DiscountViewHolder(row, cartPresenter, cartEntryViewModelFactory);
      case COMP:
        return new CartViewHolder.CompViewHolder(row, cartEntryViewModelFactory);
      case TAX:
        return new CartViewHolder.TaxViewHolder(row, cartPresenter, cartEntryViewModelFactory);
      case SURCHARGE:
        return new CartViewHolder.SurchargeViewHolder(row, cartEntryViewModelFactory);
      case TOTAL:
        return new CartViewHolder.TotalViewHolder(row, cartEntryViewModelFactory);
      case TICKET_LINE:
        return new CartViewHolder.NoopViewHolder(row, cartEntryViewModelFactory);
      case LOYALTY_POINTS:
        return new CartViewHolder.LoyaltyPointsViewHolder(row, cartPresenter, cartEntryViewModelFactory);
      case UNAPPLIED_COUPON_ROW:
        return new CartViewHolder.UnappliedCouponViewHolder(row, cartPresenter, cartEntryViewModelFactory);
      case FULFILLMENT:
        return new CartViewHolder.FulfillmentViewHolder(row, cartPresenter, cartEntryViewModelFactory);
      default:
        throw new IllegalStateException("Unknown viewType");
    }
  }

  @Override public void onBindViewHolder(CartViewHolder holder, int position) {
    CartAdapterItem currentItem = cartItems.get(position);
    holder.bind(currentItem);
  }

  @Override public long getItemId(int position) {
    CartAdapterItem currentItem = cartItems.get(position);
    return currentItem.getId();
  }

  @Override public int getItemViewType(int position) {
    CartAdapterItem currentItem = cartItems.get(position);
    return currentItem.getType().getValue();
  }

  @Override public int getItemCount() {
    return cartItems.size();
  }

  /**
   * Only TICKET_NOTE and TICKET_LINE have their own layouts; every other row type uses
   * cart_sale_list_row.
   */
  private int getRowLayout(CartAdapterItem.RowType rowType) {
    if (rowType == CartAdapterItem.RowType.TICKET_NOTE) {
      return R.layout.cart_ticket_note_list_row;
    } else if (rowType == CartAdapterItem.RowType.TICKET_LINE) {
      return R.layout.cart_ticket_line_row;
    } else {
      return R.layout.cart_sale_list_row;
    }
  }
}
