/*
 * Central navigation point for the cart. Each goTo method switches Flow to a screen for discounts,
 * taxes, adding or editing fulfillment, redeeming loyalty points, or adding an eligible item for a
 * coupon. The finish methods pop history past the discounts or taxes screen. Discounts and taxes
 * also report shown and dismissed events to TutorialCore, while the loyalty screen logs an
 * analytics action first. The runner holds no mutable state of its own, so its methods can be
 * called in any order.
 */
package com.squareup.ui.cart;

import com.squareup.address.ShippingInfo;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.container.Flows;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponBootstrapScreen;
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponProps;
import com.squareup.redeemrewardsapi.RedeemRewardsFlow;
import com.squareup.transaction.fulfillment.FulfillmentDetails;
import com.squareup.transaction.fulfillment.OrderFulfillmentType;
import com.squareup.transaction.fulfillment.TransactionFulfillmentBootstrapScreen;
import com.squareup.transaction.fulfillment.editfulfillment.EditFulfillmentBootstrapScreen;
import com.squareup.tutorialv2.TutorialCore;

import flow.Flow;

import javax.inject.Inject;

public class CartScreenRunner {
  private final Flow flow;
  private final RedeemRewardsFlow redeemRewardsFlow;
  private final Analytics analytics;
  private final TutorialCore tutorialCore;

  @Inject CartScreenRunner(Flow flow, RedeemRewardsFlow redeemRewardsFlow, Analytics analytics, TutorialCore tutorialCore) {
    this.flow = flow;
    this.redeemRewardsFlow = redeemRewardsFlow;
    this.analytics = analytics;
    this.tutorialCore = tutorialCore;
  }

  public void goToCartDiscounts() {
    // The tutorial event is posted before navigation, so tutorial listeners hear of the screen
    // before Flow changes.
    tutorialCore.post("Cart Discounts Screen Shown");
    flow.set(CartDiscountsScreen.INSTANCE);
  }

  public void finishCartDiscounts() {
    // goBackPast removes CartDiscountsScreen from history along with anything above it. It posts
    // no tutorial event; onCartDiscountsFinishing sends that separately, so a caller that needs
    // both must call both.
    Flows.goBackPast(flow, CartDiscountsScreen.class);
  }

  public void onCartDiscountsFinishing() {
    tutorialCore.post("Cart Discounts Screen Dismissed");
  }

  public void goToCartTaxes() {
    tutorialCore.post("Cart Taxes Screen Shown");
    flow.set(CartTaxesScreen.INSTANCE);
  }

  public void finishCartTaxes() {
    Flows.goBackPast(flow, CartTaxesScreen.class);
  }

  public void onCartTaxesFinishing() {
    tutorialCore.post("Cart Taxes Screen Dismissed");
  }

  public void goToAddFulfillment(FulfillmentDetails fulfillmentDetails) {
    flow.set(new TransactionFulfillmentBootstrapScreen(fulfillmentDetails));
  }

  public void goToEditFulfillment(Contact contact,
      OrderFulfillmentType orderFulfillmentType, String locationName,
      String pickupTime, ShippingInfo shippingInfo, Money shippingFee) {
    // Forwards all six arguments unchanged to the bootstrap screen. pickupTime is already a String
    // here, not a time value.
    flow.set(new EditFulfillmentBootstrapScreen(contact,
        orderFulfillmentType,
        locationName,
        pickupTime,
        shippingInfo, shippingFee));
  }

  public void goToLoyaltyRedeemPointsScreen() {
    // Logs the analytics action before navigating. The destination is whatever first screen
    // RedeemRewardsFlow supplies at call time.
    analytics.logAction(RegisterActionName.LOYALTY_CART_POINTS_MODAL_OPENED);
    flow.set(redeemRewardsFlow.getFirstScreen());
  }

  public void goToAddEligibleItemWorkflow(AddEligibleItemForCouponProps props) {
    flow.set(new AddEligibleItemForCouponBootstrapScreen(props));
  }
}
