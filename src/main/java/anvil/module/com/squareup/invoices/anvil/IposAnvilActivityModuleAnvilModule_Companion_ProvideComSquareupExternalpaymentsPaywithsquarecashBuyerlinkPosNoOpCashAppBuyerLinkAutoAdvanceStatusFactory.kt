/*
 * Gives Dagger a CashAppBuyerLinkAutoAdvanceStatus: get calls the static provider, which calls the
 * module companion's provider and null-checks what comes back; the object holds no state.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.externalpayments.paywithsquarecash.buyerlink.CashAppBuyerLinkAutoAdvanceStatus
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupExternalpaymentsPaywithsquarecashBuyerlinkPosNoOpCashAppBuyerLinkAutoAdvanceStatusFactory :
    Factory<CashAppBuyerLinkAutoAdvanceStatus> {
  /**
   * Nothing is stored between calls, so each get repeats the module call.
   */
  override fun `get`(): CashAppBuyerLinkAutoAdvanceStatus =
      provideComSquareupExternalpaymentsPaywithsquarecashBuyerlinkPosNoOpCashAppBuyerLinkAutoAdvanceStatus()

  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupExternalpaymentsPaywithsquarecashBuyerlinkPosNoOpCashAppBuyerLinkAutoAdvanceStatusFactory =
      this

  /**
   * If the module provider returns null, checkNotNull throws a NullPointerException with the
   * message below instead of returning it.
   */
  @JvmStatic
  public fun provideComSquareupExternalpaymentsPaywithsquarecashBuyerlinkPosNoOpCashAppBuyerLinkAutoAdvanceStatus():
      CashAppBuyerLinkAutoAdvanceStatus =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.Companion.provideComSquareupExternalpaymentsPaywithsquarecashBuyerlinkPosNoOpCashAppBuyerLinkAutoAdvanceStatus(),
          "Cannot return null from a non-@Nullable @Provides method")
}
