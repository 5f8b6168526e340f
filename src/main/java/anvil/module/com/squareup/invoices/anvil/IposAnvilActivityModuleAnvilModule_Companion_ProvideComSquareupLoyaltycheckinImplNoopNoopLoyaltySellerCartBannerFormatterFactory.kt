/*
 * Supplies a LoyaltySellerCartBannerFormatter to Dagger from the companion provider of
 * IposAnvilActivityModuleAnvilModule, passing it through a null check.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.loyaltycheckin.LoyaltySellerCartBannerFormatter
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupLoyaltycheckinImplNoopNoopLoyaltySellerCartBannerFormatterFactory :
    Factory<LoyaltySellerCartBannerFormatter> {
  /**
   * Each get re-invokes the provider below rather than reusing an earlier result.
   */
  override fun `get`(): LoyaltySellerCartBannerFormatter =
      provideComSquareupLoyaltycheckinImplNoopNoopLoyaltySellerCartBannerFormatter()

  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupLoyaltycheckinImplNoopNoopLoyaltySellerCartBannerFormatterFactory =
      this

  /**
   * Throws a NullPointerException with the message below if the module provider returns null, so
   * only non-null values reach the graph.
   */
  @JvmStatic
  public fun provideComSquareupLoyaltycheckinImplNoopNoopLoyaltySellerCartBannerFormatter():
      LoyaltySellerCartBannerFormatter =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.Companion.provideComSquareupLoyaltycheckinImplNoopNoopLoyaltySellerCartBannerFormatter(),
          "Cannot return null from a non-@Nullable @Provides method")
}
