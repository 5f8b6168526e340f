/*
 * Binds each kind of cart row to its view. An abstract RecyclerView holder keeps the shared
 * CartEntryViewModelFactory, and each nested subclass casts the incoming CartAdapterItem to its
 * own row type, asks the factory for a view model and hands it to the view's present method.
 * Tappable rows install a debounced listener that reports the holder's current adapter position,
 * or the bound row, back to CartRecyclerViewPresenter. isClickable and shouldAllowSwipeToDelete
 * default to false, and subclasses override them where a row reacts to taps or swipes. bind must
 * be given the row type that matches the holder, or its cast throws ClassCastException.
 */
package com.squareup.ui.cart;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.checkout.CartItem;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.Debouncers;
import com.squareup.orderentry.R;
import com.squareup.settings.server.Features;

/**
 * A holder of item views in the Cart.
 */
abstract class CartViewHolder extends RecyclerView.ViewHolder {

  /**
   * Every subclass uses this factory in bind to build the model it presents; the constructor
   * supplies it.
   */
  protected final CartEntryViewModelFactory cartEntryViewModelFactory;

  /**
   * Called with the adapter item for this holder's position; subclasses cast it to their own row
   * type.
   */
  abstract void bind(CartAdapterItem item);

  /**
   * Default for rows that ignore taps; CartItemViewHolder derives its own answer from the bound
   * item.
   */
  boolean isClickable() {
    return false;
  }

  /**
   * Default for rows that can't be swiped away; CartItemViewHolder overrides this with a
   * feature-dependent rule.
   */
  boolean shouldAllowSwipeToDelete() {
    return false;
  }

  CartViewHolder(View itemView, CartEntryViewModelFactory cartEntryViewModelFactory) {
    super(itemView);
    this.cartEntryViewModelFactory = cartEntryViewModelFactory;
  }

  /**
   * Width left for content inside the horizontal padding: a 400px view with 16px padding on each
   * side gives 368. Before layout getWidth is 0, so the result is negative then.
   */
  private static int getAvailableWidth(View view) {
    return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
  }

  /**
   * Used for rows whose inflated view needs no data; bind leaves the view as it is.
   */
  static class NoopViewHolder extends CartViewHolder {
    NoopViewHolder(View itemView, CartEntryViewModelFactory factory) {
      super(itemView, factory);
    }

    @Override
    void bind(CartAdapterItem item) {
      // do nothing
    }
  }

  static class TotalViewHolder extends CartViewHolder {
    private final CartEntryView entryView;

    TotalViewHolder(View itemView, CartEntryViewModelFactory factory) {
      super(itemView, factory);
      // The cast assumes the row layout inflates a CartEntryView, as each holder that keeps an
      // entryView does.
      this.entryView = (CartEntryView) itemView;
    }

    @Override void bind(CartAdapterItem item) {
      CartAdapterItem.TotalRow totalRow = (CartAdapterItem.TotalRow) item;
      CartEntryViewModel totalRowModel =
          cartEntryViewModelFactory.total(R.string.open_tickets_total, totalRow.money, true);
      entryView.present(totalRowModel);
    }

  }

  static class LoyaltyPointsViewHolder extends CartViewHolder {
    private final CartEntryView entryView;
    private final CartRecyclerViewPresenter cartPresenter;

    LoyaltyPointsViewHolder(View view, CartRecyclerViewPresenter cartPresenter,
        CartEntryViewModelFactory factory) {
      super(view, factory);
      this.cartPresenter = cartPresenter;
      this.entryView = (CartEntryView) view;
    }

    @Override void bind(CartAdapterItem item) {
      CartAdapterItem.LoyaltyPointsRow loyaltyPointsRow =
          (CartAdapterItem.LoyaltyPointsRow) item;

      CartEntryViewModel viewModel =
          cartEntryViewModelFactory.loyaltyPoints(R.string.loyalty_cart_row_label,
              loyaltyPointsRow.subLabel, loyaltyPointsRow.formattedValue);
      entryView.present(viewModel);

      // The listener is replaced on every bind, and getAdapterPosition is read at click time, so a
      // recycled or moved row reports where it is now rather than where it was bound.
      entryView.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
          cartPresenter.onLoyaltyRowClicked(getAdapterPosition());
        }
      });
    }
  }

  static class FulfillmentViewHolder extends CartViewHolder {
    private final CartEntryView entryView;
    private final CartRecyclerViewPresenter cartPresenter;

    FulfillmentViewHolder(View view, CartRecyclerViewPresenter cartPresenter,
        CartEntryViewModelFactory factory) {
      super(view, factory);
      this.cartPresenter = cartPresenter;
      this.entryView = (CartEntryView) view;

    }

    @Override void bind(CartAdapterItem item) {
      CartAdapterItem.FulfillmentRow fulfillmentRow =
          (CartAdapterItem.FulfillmentRow) item;
      CartEntryViewModel viewModel =
          cartEntryViewModelFactory.fulfillment(fulfillmentRow.isCurbside, fulfillmentRow.details);

      // Tapping opens fulfillment editing through the presenter, which takes no position.
      entryView.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
          cartPresenter.onEditFulfillment();
        }
      });
      entryView.setClickable(true);
      entryView.present(viewModel);
    }
  }

  static class SurchargeViewHolder extends CartViewHolder {
    private final CartEntryView entryView;

    SurchargeViewHolder(View itemView, CartEntryViewModelFactory factory) {
      super(itemView, factory);
      this.entryView = (CartEntryView) itemView;
    }

    @Override void bind(CartAdapterItem item) {
      CartAdapterItem.SurchargeRow surchargeRow = (CartAdapterItem.SurchargeRow) item;
      CartEntryViewModel surchargeRowModel =
          cartEntryViewModelFactory.autoGratuitySurcharge(surchargeRow.surchargeName,
              surchargeRow.surchargeAmount);
      entryView.present(surchargeRowModel);
    }
  }

  static class CartItemViewHolder extends CartViewHolder {
    private final CartEntryView entryView;
    private final CartRecyclerViewPresenter cartPresenter;
    /**
     * Last bound row and its item; the swipe, click and query methods below read them, so they
     * must not be called before the first bind.
     */
    CartAdapterItem.CartRowItem cartRowItem;
    CartItem cartItem;
    boolean recoveringSwipe = false;
    private final Features features;

    CartItemViewHolder(Features features, View itemView,
        CartRecyclerViewPresenter cartPresenter, CartEntryViewModelFactory factory) {
      super(itemView, factory);
      this.features = features;
      this.cartPresenter = cartPresenter;
      this.entryView = (CartEntryView) itemView;
    }

    @Override void bind(CartAdapterItem item) {
      cartRowItem = ((CartAdapterItem.CartRowItem) item);
      cartItem = cartRowItem.cartItem;
      // The lambda reads cartRowItem when clicked, so after a rebind it reports the newest row's
      // item and order index.
      entryView.setOnClickListener(Debouncers.debounceRunnable(() -> {
        cartPresenter.onItemClicked(cartRowItem.cartItem, getAdapterPosition(),
            cartRowItem.orderItemIndex);
      }));
      // setOnClickListener marks the view clickable, so this call is what turns taps back off for
      // voided items.
      entryView.setClickable(isClickable());
      // Only the dining option, the not-voided flag and the seating feature flag vary here; the
      // boolean constants are passed to the factory unchanged.
      CartEntryViewModel itemRowModel = cartEntryViewModelFactory.orderItem(cartItem,
          true,
          cartRowItem.diningOption,
          false,
          !cartItem.isVoided(),
          true,
          false,
          features.isEnabled(Features.Feature.CAN_SEE_SEATING));
      entryView.present(itemRowModel);
    }

    @Override boolean shouldAllowSwipeToDelete() {
      // With void/comp off every item row can be swiped; with it on, only items that are neither
      // configuration-locked nor voided can. Example: feature on, unlocked, not voided gives true;
      // feature on and voided gives false.
      return !features.isEnabled(Features.Feature.VOID_COMP) || (!cartItem.lockConfiguration
          && !cartItem.isVoided());
    }

    @Override boolean isClickable() {
      // Voided items ignore taps; bind applies this through setClickable.
      return !cartItem.isVoided();
    }

    CartEntryView getEntryView() {
      return entryView;
    }

    /**
     * These queries read the last bound row and item, so they throw NullPointerException if called
     * before bind.
     */
    boolean isKeypadCommitted() {
      return cartRowItem.isKeypadCommittedEvent;
    }

    boolean isDiscountChanged() {
      return cartRowItem.isDiscountEvent;
    }

    boolean isCustomAmount() {
      return cartItem.isCustomItem();
    }
  }

  static class CompViewHolder extends CartViewHolder {
    private final CartEntryView entryView;

    CompViewHolder(View itemView, CartEntryViewModelFactory factory) {
      super(itemView, factory);
      this.entryView = (CartEntryView) itemView;
    }

    @Override void bind(CartAdapterItem item) {
      CartAdapterItem.CompRow compRow = (CartAdapterItem.CompRow) item;
      // Comp rows show only an amount and install no click listener.
      CartEntryViewModel itemRowModel = cartEntryViewModelFactory.comp(compRow.money);
      entryView.present(itemRowModel);
    }
  }

  static class DiscountViewHolder extends CartViewHolder {
    private final CartEntryView entryView;
    private final CartRecyclerViewPresenter cartPresenter;
    /**
     * Kept so isDiscountEvent can answer for the last bound row; null until bind runs.
     */
    private CartAdapterItem.DiscountRow discountRow;

    DiscountViewHolder(View itemView, CartRecyclerViewPresenter cartPresenter,
        CartEntryViewModelFactory factory) {
      super(itemView, factory);
      this.cartPresenter = cartPresenter;
      this.entryView = (CartEntryView) itemView;
    }

    @Override void bind(CartAdapterItem item) {
      discountRow = (CartAdapterItem.DiscountRow) item;
      // The last argument tells the factory whether some unapplied discount can be applied to only
      // one item.
      CartEntryViewModel discountRowModel = cartEntryViewModelFactory.discount(
          com.squareup.transaction.R.string.cart_discounts,
          discountRow.money,
          true,
          discountRow.hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem);
      entryView.present(discountRowModel);
      entryView.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
          cartPresenter.onDiscountRowClicked(getAdapterPosition());
        }
      });
    }

    CartEntryView getEntryView() {
      return entryView;
    }

    boolean isDiscountEvent() {
      return discountRow.isDiscountEvent;
    }
  }

  static class TaxViewHolder extends CartViewHolder {
    private final CartEntryView entryView;
    private final CartRecyclerViewPresenter cartPresenter;

    TaxViewHolder(View itemView, CartRecyclerViewPresenter cartPresenter,
        CartEntryViewModelFactory factory) {
      super(itemView, factory);
      this.cartPresenter = cartPresenter;
      this.entryView = (CartEntryView) itemView;
    }

    @Override void bind(CartAdapterItem item) {
      CartAdapterItem.TaxRow taxRow = (CartAdapterItem.TaxRow) item;
      // The false flag goes to the factory unchanged; the resource id, fees and state flag come
      // from the row.
      CartEntryViewModel taxRowModel =
          cartEntryViewModelFactory.taxes(taxRow.taxResId, taxRow.additionalTaxFees,
              taxRow.hasInterestingTaxState, false);
      entryView.present(taxRowModel);
      entryView.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
          cartPresenter.onTaxRowClicked(getAdapterPosition());
        }
      });
    }
  }

  static class UnappliedCouponViewHolder extends CartViewHolder {
    private final CartEntryView entryView;
    private final CartRecyclerViewPresenter cartPresenter;

    UnappliedCouponViewHolder(View itemView, CartRecyclerViewPresenter cartPresenter,
        CartEntryViewModelFactory factory) {
      super(itemView, factory);
      this.cartPresenter = cartPresenter;
      this.entryView = (CartEntryView) itemView;
    }

    /**
     * item is final so the click listener can capture it and pass the bound coupon row along with
     * the current position.
     */
    @Override void bind(final CartAdapterItem item) {
      CartAdapterItem.UnappliedCouponRow unappliedCouponRow =
          (CartAdapterItem.UnappliedCouponRow) item;
      CartEntryViewModel unappliedCouponRowModel =
          cartEntryViewModelFactory.unappliedCoupon(R.string.unapplied_discount_row_title_choose_item,
              unappliedCouponRow.couponName);
      entryView.present(unappliedCouponRowModel);
      entryView.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
          cartPresenter.onUnappliedCouponRowClicked(getAdapterPosition(),
              (CartAdapterItem.UnappliedCouponRow) item);
        }
      });
    }

    /**
     * Same as the base default: coupon rows can't be swiped away.
     */
    @Override boolean shouldAllowSwipeToDelete() {
      return false;
    }
  }

  static class EmptyCustomAmountViewHolder extends CartViewHolder {
    private final CartEntryView entryView;
    /**
     * The parent's inner width, not the row's, is what the factory receives for sizing the empty
     * custom amount row.
     */
    private final View parent;

    EmptyCustomAmountViewHolder(View itemView, View parent,
        CartEntryViewModelFactory factory) {
      super(itemView, factory);
      this.parent = parent;
      this.entryView = (CartEntryView) itemView;
    }

    @Override void bind(CartAdapterItem item) {
      CartAdapterItem.EmptyCustomAmountRow emptyCustomAmountRow =
          (CartAdapterItem.EmptyCustomAmountRow) item;
      CartItem cartItem = emptyCustomAmountRow.cartItem;
      // The width is read at bind time, so it is zero or negative if the parent has not been laid
      // out yet.
      CartEntryViewModel itemRowModel =
          cartEntryViewModelFactory.emptyCustomAmount(cartItem,
              getAvailableWidth(parent), true);
      entryView.present(itemRowModel);
    }
  }

  static class TicketNoteViewHolder extends CartViewHolder {
    TicketNoteViewHolder(View itemView, CartEntryViewModelFactory factory) {
      super(itemView, factory);
    }

    @Override void bind(CartAdapterItem item) {
      CartAdapterItem.TicketNoteRow ticketNote = (CartAdapterItem.TicketNoteRow) item;
      // The ticket note row is a plain TextView rather than a CartEntryView, so this holder
      // bypasses the factory.
      TextView textView = (TextView) itemView;
      textView.setText(ticketNote.note);
      // Asks for a new layout pass so the row's size follows the new note text.
      textView.requestLayout();
    }
  }
}
