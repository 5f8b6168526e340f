/*
 * Dagger bindings that let the gift card screens depend on narrow controller and runner
 * interfaces, with all five of them served by GiftCardLoadingScopeRunner. The module also maps the
 * activation flow interface to its real implementation.
 */
package com.squareup.giftcard.activation

import com.squareup.giftcardactivation.GiftCardActivationFlow
import dagger.Binds
import dagger.Module

@Module
abstract class GiftCardLoadingScopeModule {
  @Binds
  abstract fun giftCardLookupScreen(scopeRunner: GiftCardLoadingScopeRunner): GiftCardLookupScreen.Controller

  @Binds
  abstract fun giftCardHistoryScreen(scopeRunner: GiftCardLoadingScopeRunner): GiftCardHistoryScreen.Runner

  @Binds
  abstract fun giftCardBalanceScreen(scopeRunner: GiftCardLoadingScopeRunner): GiftCardAddValueScreen.Controller

  @Binds
  abstract fun giftCardClearBalanceScreen(scopeRunner: GiftCardLoadingScopeRunner): GiftCardClearBalanceScreen.Runner

  @Binds
  abstract fun giftCardChooseType(scopeRunner: GiftCardLoadingScopeRunner): GiftCardChooseTypeScreen.Runner

  /**
   * Any component that includes this module gets RealGiftCardActivationFlow whenever
   * GiftCardActivationFlow is requested.
   */
  @Binds
  abstract fun giftCardActivationFlow(giftCardActivationFlow: RealGiftCardActivationFlow): GiftCardActivationFlow
}
