/*
 * Keeps the cart header in step with the transaction. Subscriptions that last for the scope watch
 * foreground state, customer changes and cart changes. Each one recomputes the sale label and item
 * count and pushes them into two behavior relays. Each view the presenter takes subscribes to
 * those relays in onLoad, so a newly attached view gets the latest values at once and then every
 * later change while attached. Subclasses decide how cart changes are handled through
 * onCartUpdated, and they may widen getSaleText.
 */
package com.squareup.ui.cart.header;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.mortar.MortarScopes;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.orderentry.R;
import com.squareup.payment.Transaction;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.ForegroundActivityProviderKt;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import mortar.MortarScope;
import mortar.ViewPresenter;

public abstract class CartHeaderBasePresenter<V extends CartHeaderBaseView> extends ViewPresenter<V> {

  protected final Res res;
  private final ForegroundActivityProvider foregroundActivityProvider;
  protected final Transaction transaction;
  protected final LegacyOrderEntryScreenState orderEntryScreenState;
  protected final OpenTicketsSettings openTicketsSettings;

  /**
   * Holds the latest label, where empty means no sale; it starts empty, so a view loaded before
   * any update shows the no-sale state.
   */
  private final BehaviorRelay<Optional<String>> saleTextOrNull =
      BehaviorRelay.createDefault(Optional.empty());

  /**
   * Latest cart item count, starting at 0 to match the empty starting label.
   */
  private final BehaviorRelay<Integer> saleQuantity = BehaviorRelay.createDefault(0);

  /**
   * Count last handed to maybeUpdateCartCountIcon, kept on the presenter rather than the view so
   * each new count can be compared with it to detect the first item or a removal.
   */
  private int lastSaleQuantity = 0;

  public CartHeaderBasePresenter(
      Transaction transaction,
      LegacyOrderEntryScreenState orderEntryScreenState,
      ForegroundActivityProvider foregroundActivityProvider,
      OpenTicketsSettings openTicketsSettings,
      Res res) {
    this.transaction = transaction;
    this.orderEntryScreenState = orderEntryScreenState;
    this.foregroundActivityProvider = foregroundActivityProvider;
    this.res = res;
    this.openTicketsSettings = openTicketsSettings;
  }

  /**
   * All three subscriptions live until the scope exits, whether or not a view is attached; cart
   * changes go through the subclass hook rather than straight to the update.
   */
  @Override
  protected void onEnterScope(MortarScope scope) {
    // Update the sale text when the app becomes active.
    MortarScopes.disposeOnExit(scope,
        ForegroundActivityProviderKt.isRunning(foregroundActivityProvider)
            .filter(ready -> ready)
            .subscribe(x -> updateSaleTextAndQuantity()));

    MortarScopes.disposeOnExit(scope,
        transaction.onCustomerChanged().subscribe(o -> updateSaleTextAndQuantity()));

    MortarScopes.disposeOnExit(scope,
        transaction.cartChanges().subscribe(o -> onCartUpdated()));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    V view = getView();

    Rx2Views.disposeOnDetach(view, () -> {
      // The flag is false while subscribe runs, so the value the BehaviorRelay replays
      // synchronously on subscription is shown without animation; only later changes animate.
      AtomicBoolean ab = new AtomicBoolean(false);
      // distinctUntilChanged skips re-rendering when a recompute yields the same label, so
      // repeated cart events do not restart the transition.
      Disposable s = saleTextOrNull
          .distinctUntilChanged()
          .subscribe(optionalSaleText -> {
            if (optionalSaleText.isPresent()) {
              view.showCurrentSale(ab.get(), optionalSaleText.getValue());
            } else {
              view.showNoSale(ab.get());
            }
          });
      ab.set(true);
      return s;
    });

    // Quantities likewise reach the icon logic only when they differ from the previous one.
    Rx2Views.disposeOnDetach(view, () ->
        saleQuantity
            .distinctUntilChanged()
            .subscribe(quantity -> maybeUpdateCartCountIcon(view, quantity)));
  }

  abstract void onCartUpdated();

  /**
   * Picks the label in priority order: an open ticket's name, then the customer's name when open
   * tickets are off, then the current-sale string when the cart holds items or discounts. Null
   * means no sale and becomes an empty Optional upstream; for example, with tickets enabled, a
   * customer attached and an empty cart, the result is null.
   */
  protected String getSaleText() {
    if (transaction.hasTicket()) {
      return transaction.getOpenTicketName();
    } else if (transaction.hasCustomer() && !openTicketsSettings.isOpenTicketsEnabled()) {
      return transaction.getCustomerDisplayNameOrBlank();
    } else {
      // Don't show "Current Sale" if there's nothing in the cart.
      boolean hasItemsInCart = transaction.hasItems() || transaction.hasDiscounts();
      return hasItemsInCart ? res.getString(R.string.current_sale) : null;
    }
  }

  /**
   * The quantity is pushed before the label, so on the phone view the reset to 0 made by a no-sale
   * transition is applied after the count update.
   */
  protected void updateSaleTextAndQuantity() {
    saleQuantity.accept(transaction.getCartItemCount());
    saleTextOrNull.accept(Optional.ofNullable(getSaleText()));
  }

  /**
   * Sets the count at once unless a fly-by animation has usable data and a pending quantity;
   * scanned items, the first item and removals always bypass that deferral, so going from 3 to 2
   * updates immediately. The last count and the fly-by pending quantity are reset after every
   * call, whether or not the view was updated.
   */
  private void maybeUpdateCartCountIcon(V view, int quantity) {
    if (isScannedItem() || isFirstItem() || isRemovingItem(quantity)
        || !shouldDeferToFlyByAnimation()) {
      view.setSaleQuantity(quantity);
    }
    lastSaleQuantity = quantity;
    orderEntryScreenState.getFlyByAnimationData().clearQuantity();
  }

  private boolean isScannedItem() {
    return orderEntryScreenState.getLastItemEntryMethod()
        == LegacyOrderEntryScreenState.ItemEntryMethod.SCANNED;
  }

  private boolean isRemovingItem(int quantity) {
    return quantity < lastSaleQuantity;
  }

  private boolean isFirstItem() {
    return lastSaleQuantity == 0;
  }

  private boolean shouldDeferToFlyByAnimation() {
    LegacyOrderEntryScreenState.FlyByAnimationData flyByAnimationData =
        orderEntryScreenState.getFlyByAnimationData();
    boolean hasUsableData = flyByAnimationData.hasUsableData();
    boolean hasQuantityToAnimate = flyByAnimationData.hasQuantityToAnimate();
    // Both usable data and a pending quantity are needed to defer the count update.
    return hasUsableData && hasQuantityToAnimate;
  }
}
