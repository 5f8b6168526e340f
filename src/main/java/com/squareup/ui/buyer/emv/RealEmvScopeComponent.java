/*
 * Declares the Dagger subcomponent for EMV scope, built from EmvScope.Module. Bindings marked
 * SingleIn(EmvScope) are shared within one instance of it. It also hands out child components for
 * the retry, authorizing, PIN authorizing, reader warning and preparing screens.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.accessibility.pin.AccessiblePinTutorialViewPagerComponent;
import com.squareup.dagger.SingleIn;
import com.squareup.securetouch.SecureTouchWorkflowScope;
import com.squareup.ui.buyer.emv.authorizing.EmvAuthorizingScreen;
import com.squareup.ui.buyer.emv.authorizing.PinAuthorizingScreen;
import com.squareup.ui.buyer.emv.pinpad.PinPresenter;
import com.squareup.ui.buyer.emv.preparing.PreparingPaymentScreen;
import com.squareup.ui.buyer.emv.retry.RetryEmvTenderScreen;

import dagger.Subcomponent;

@SingleIn(EmvScope.class)
@Subcomponent(modules = EmvScope.Module.class)
public interface RealEmvScopeComponent extends EmvScopeComponent, SecureTouchWorkflowScope.ParentComponent,
    AccessiblePinTutorialViewPagerComponent, PinPresenter.Component {

  RetryEmvTenderScreen.Component retryEmvTender();

  EmvAuthorizingScreen.Component emvAuthorizing();

  PinAuthorizingScreen.Component pinAuthorizing();

  /**
   * Gives ReaderInPaymentWarningScreen access to its error and fallback handlers.
   */
  ReaderInPaymentWarningScreen.Component readerInPaymentComponent();

  PreparingPaymentScreen.Component preparingPayment();
}
