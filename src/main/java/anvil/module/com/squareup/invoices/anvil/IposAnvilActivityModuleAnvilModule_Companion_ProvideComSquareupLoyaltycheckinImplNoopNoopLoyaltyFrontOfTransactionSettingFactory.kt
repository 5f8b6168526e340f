/*
 * Supplies a LoyaltyFrontOfTransactionSetting to Dagger; get and this static provider both end at
 * the module companion's provider, behind a null check.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.loyaltycheckin.LoyaltyFrontOfTransactionSetting
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupLoyaltycheckinImplNoopNoopLoyaltyFrontOfTransactionSettingFactory :
    Factory<LoyaltyFrontOfTransactionSetting> {
  /**
   * Delegates on every call, with no caching in this factory.
   */
  override fun `get`(): LoyaltyFrontOfTransactionSetting =
      provideComSquareupLoyaltycheckinImplNoopNoopLoyaltyFrontOfTransactionSetting()

  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupLoyaltycheckinImplNoopNoopLoyaltyFrontOfTransactionSettingFactory =
      this

  /**
   * Callable from Java as a static method; checkNotNull throws a NullPointerException with the
   * message below when the module provider returns null.
   */
  @JvmStatic
  public fun provideComSquareupLoyaltycheckinImplNoopNoopLoyaltyFrontOfTransactionSetting():
      LoyaltyFrontOfTransactionSetting =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.Companion.provideComSquareupLoyaltycheckinImplNoopNoopLoyaltyFrontOfTransactionSetting(),
          "Cannot return null from a non-@Nullable @Provides method")
}
