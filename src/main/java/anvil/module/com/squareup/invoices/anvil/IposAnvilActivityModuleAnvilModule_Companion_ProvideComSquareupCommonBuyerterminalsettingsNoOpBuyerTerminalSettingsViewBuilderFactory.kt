/*
 * Hands Dagger a BuyerTerminalSettingsViewBuilder taken from the companion provider of
 * IposAnvilActivityModuleAnvilModule, failing fast on null; the object keeps no state.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.common.buyerterminalsettings.BuyerTerminalSettingsViewBuilder
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCommonBuyerterminalsettingsNoOpBuyerTerminalSettingsViewBuilderFactory : Factory<BuyerTerminalSettingsViewBuilder> {
  /**
   * Every call re-runs the module provider; this factory caches nothing.
   */
  override fun `get`(): BuyerTerminalSettingsViewBuilder =
      provideComSquareupCommonBuyerterminalsettingsNoOpBuyerTerminalSettingsViewBuilder()

  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCommonBuyerterminalsettingsNoOpBuyerTerminalSettingsViewBuilderFactory = this

  /**
   * checkNotNull throws a NullPointerException with this message if the module provider returns
   * null, so null never enters the graph.
   */
  @JvmStatic
  public fun provideComSquareupCommonBuyerterminalsettingsNoOpBuyerTerminalSettingsViewBuilder():
      BuyerTerminalSettingsViewBuilder =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.Companion.provideComSquareupCommonBuyerterminalsettingsNoOpBuyerTerminalSettingsViewBuilder(),
          "Cannot return null from a non-@Nullable @Provides method")
}
