/*
 * Supplies a LoyaltyBuyerCartBannerFormatter to Dagger by forwarding to the companion provider of
 * IposAnvilActivityModuleAnvilModule and rejecting null.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.loyaltycheckin.LoyaltyBuyerCartBannerFormatter
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupLoyaltycheckinImplNoopNoopLoyaltyBuyerCartBannerFormatterFactory :
    Factory<LoyaltyBuyerCartBannerFormatter> {
  override fun `get`(): LoyaltyBuyerCartBannerFormatter =
      provideComSquareupLoyaltycheckinImplNoopNoopLoyaltyBuyerCartBannerFormatter()

  /**
   * The object is its own factory instance, so every create call returns the same stateless
   * singleton.
   */
  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupLoyaltycheckinImplNoopNoopLoyaltyBuyerCartBannerFormatterFactory =
      this

  /**
   * A null module result throws a NullPointerException carrying the message below; otherwise the
   * value passes through unchanged.
   */
  @JvmStatic
  public fun provideComSquareupLoyaltycheckinImplNoopNoopLoyaltyBuyerCartBannerFormatter():
      LoyaltyBuyerCartBannerFormatter =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.Companion.provideComSquareupLoyaltycheckinImplNoopNoopLoyaltyBuyerCartBannerFormatter(),
          "Cannot return null from a non-@Nullable @Provides method")
}
