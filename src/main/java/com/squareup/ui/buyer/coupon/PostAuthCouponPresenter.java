/*
 * Drives the screen that offers the buyer a coupon after payment authorization. When the view
 * loads, it fills in the action bar title and subtitle from BuyerAmountTextProvider and the ribbon
 * text from the coupon's discount. It then turns the view's claim, decline and back actions into
 * calls on BuyerScopeRunner. The coupon comes from the transaction's payment once, when the
 * presenter is built.
 */
package com.squareup.ui.buyer.coupon;

import android.os.Bundle;

import com.squareup.payment.Transaction;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;

import javax.inject.Inject;

import mortar.ViewPresenter;

public class PostAuthCouponPresenter extends ViewPresenter<PostAuthCouponView> {
  private final BuyerAmountTextProvider buyerAmountTextProvider;
  private final BuyerScopeRunner buyerScopeRunner;
  private final Coupon coupon;
  private final CouponDiscountFormatter formatter;

  @Inject PostAuthCouponPresenter(BuyerScopeRunner buyerScopeRunner,
      Transaction transaction,
      CouponDiscountFormatter formatter,
      BuyerAmountTextProvider buyerAmountTextProvider) {
    this.buyerScopeRunner = buyerScopeRunner;
    // The coupon is read once here, so onLoad and claimCoupon both use this same object even if
    // the payment's available coupon changes later.
    this.coupon = transaction.requirePayment().getAvailableCoupon();
    this.formatter = formatter;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    PostAuthCouponView view = getView();
    view.setTotal(buyerAmountTextProvider.getFormattedTotalAmount());
    view.setSubtitle(buyerAmountTextProvider.getFormattedAmountDueAutoGratuityAndTip());
    // Only the coupon's discount field is used for display; the formatter turns it into the ribbon
    // text.
    view.setRibbonValue(formatter.formatShortestDescription(coupon.discount));
  }

  void claimCoupon() {
    buyerScopeRunner.claimCoupon(coupon);
  }

  void doNotClaimCoupon() {
    buyerScopeRunner.finishCouponScreen();
  }

  boolean onBackPressed() {
    // Passes false to confirmCancelPayment and returns true, so the back press is always consumed
    // here and never reaches the next handler.
    buyerScopeRunner.confirmCancelPayment(false);
    return true;
  }
}
