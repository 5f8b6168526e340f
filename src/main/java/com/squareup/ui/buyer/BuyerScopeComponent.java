/*
 * Exposes the objects held by the buyer scope and hands out the components of the screens and
 * scopes beneath it. Each screen accessor returns that screen's Component. emvPath is the only
 * accessor that takes an argument: it builds the EMV scope's component from the EmvScope.Module it
 * is given.
 */
package com.squareup.ui.buyer;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.tenderpayment.ChangeHudToaster;
import com.squareup.ui.buyer.auth.AuthSpinnerScreen;
import com.squareup.ui.buyer.auth.EmvApprovedScreen;
import com.squareup.ui.buyer.coupon.PostAuthCouponScreen;
import com.squareup.ui.buyer.crm.EmailCollectionScreen;
import com.squareup.ui.buyer.emv.EmvScope;
import com.squareup.ui.buyer.emv.RealEmvScopeComponent;
import com.squareup.ui.buyer.emv.contactless.PayContactlessScreen;
import com.squareup.ui.buyer.error.PaymentErrorScreen;
import com.squareup.ui.buyer.invoice.InvoicePaidScreen;
import com.squareup.ui.buyer.partialauth.PartialAuthWarningScreen;
import com.squareup.ui.buyer.retry.RetryNonEmvTenderScreen;
import com.squareup.ui.buyer.ticketname.BuyerOrderTicketNameScreen;

/**
 * The component of the buyer scope ({@link BuyerScope}): its runner, and the components of the
 * screens and scopes under it.
 */
public interface BuyerScopeComponent {
  BuyerScopeRunner scopeRunner();

  /** The buyer's language, undone when the scope exits. */
  BuyerLocaleOverride customLocale();

  ChangeHudToaster changeHudToaster();

  EmployeePermissionEnforcer employeePermissionEnforcer();

  /**
   * The EMV scope's component is made from the module passed in here, rather than taking no
   * argument like the screen accessors.
   */
  RealEmvScopeComponent emvPath(EmvScope.Module module);

  /**
   * From here down, each accessor gives the component of one screen shown under the buyer scope.
   */
  AuthSpinnerScreen.Component authSpinner();

  EmvApprovedScreen.Component emvApproved();

  PaymentErrorScreen.Component paymentError();

  PartialAuthWarningScreen.Component partialAuthWarning();

  PostAuthCouponScreen.Component postAuthCoupon();

  EmailCollectionScreen.Component emailCollection();

  InvoicePaidScreen.Component invoicePaid();

  PayContactlessScreen.Component payContactless();

  BuyerOrderTicketNameScreen.Component buyerOrderTicketName();

  RetryNonEmvTenderScreen.Component retryNonEmvTender();
}
