/*
 * Drives the landscape tablet payment pad view. While its Mortar scope is alive, it listens for
 * ticket-saved events on the bus and for cart banner values, and passes each one to the view only
 * when a view is attached. Taps on the current sale toggle the cart menu drop-down.
 */
package com.squareup.orderentry;

import com.squareup.badbus.BadBus;
import com.squareup.loyaltycheckin.LoyaltySellerCartBanner;
import com.squareup.loyaltycheckin.LoyaltySellerCartBannerFormatter;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.cart.menu.CartMenuDropDownPresenter;

import javax.inject.Inject;

import mortar.MortarScope;

public class PaymentPadTabletLandscapePresenter extends
    PaymentPadPresenter<PaymentPadTabletLandscapeView> {

  private final BadBus bus;
  private final CartMenuDropDownPresenter cartMenuDropDownPresenter;
  private final LoyaltySellerCartBannerFormatter loyaltySellerCartBannerFormatter;

  @Inject
  public PaymentPadTabletLandscapePresenter(
      LegacyOrderEntryScreenState orderEntryScreenState,
      BadBus bus,
      CartMenuDropDownPresenter cartMenuDropDownPresenter,
      TutorialCore tutorialCore,
      LoyaltySellerCartBannerFormatter loyaltySellerCartBannerFormatter) {
    super(orderEntryScreenState, tutorialCore);
    this.bus = bus;
    this.cartMenuDropDownPresenter = cartMenuDropDownPresenter;
    this.loyaltySellerCartBannerFormatter = loyaltySellerCartBannerFormatter;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);

    // Both subscriptions are tied to the scope and are disposed when it exits. A scope can outlive
    // any one view, so each handler first checks for a view.
    MortarScopes.disposeOnExit(scope, bus.events(OrderEntryEvents.TicketSaved.class)
        .subscribe(__ -> onTicketSaved()));

    MortarScopes.disposeOnExit(
        scope, loyaltySellerCartBannerFormatter.banner().subscribe(loyaltySellerCartBanner -> {
          if (!hasView()) {
            return;
          }

          // Only the Banner variant carries text. Any other banner value maps to null, and null
          // makes the view hide its footer banner.
          String bannerText =
              loyaltySellerCartBanner instanceof LoyaltySellerCartBanner.Banner
                  ? ((LoyaltySellerCartBanner.Banner) loyaltySellerCartBanner).getText()
                  : null;

          getView().updateCartFooterBanner(bannerText);
        }));
  }

  private void onTicketSaved() {
    if (hasView()) {
      getView().animateCurrentTicketContentsAway();
    }
  }

  /**
   * The view's cart header click listener calls this to open or close the cart menu drop-down.
   */
  @Override void onCurrentSaleClicked() {
    cartMenuDropDownPresenter.toggle();
  }
}
