/*
 * Dagger Factory for BuyerTerminalSettingsStore backed by a module provider; the object has no
 * fields, so all calls share one stateless instance.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.common.buyerterminalsettings.BuyerTerminalSettingsStore
import dagger.internal.Factory
import dagger.internal.Preconditions

public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCommonBuyerterminalsettingsNoOpBuyerTerminalSettingsStoreFactory : Factory<BuyerTerminalSettingsStore> {
  override fun `get`(): BuyerTerminalSettingsStore = provideComSquareupCommonBuyerterminalsettingsNoOpBuyerTerminalSettingsStore()

  /**
   * create() gives back this same instance, as there are no dependencies to wire.
   */
  @JvmStatic
  public fun create(): IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCommonBuyerterminalsettingsNoOpBuyerTerminalSettingsStoreFactory =
      this

  /**
   * Both get() and Java callers end here; checkNotNull throws NullPointerException with the
   * message below if the provider returns null.
   */
  @JvmStatic
  public fun provideComSquareupCommonBuyerterminalsettingsNoOpBuyerTerminalSettingsStore():
      BuyerTerminalSettingsStore =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.provideComSquareupCommonBuyerterminalsettingsNoOpBuyerTerminalSettingsStore(),
      "Cannot return null from a non-@Nullable @Provides method")
}
