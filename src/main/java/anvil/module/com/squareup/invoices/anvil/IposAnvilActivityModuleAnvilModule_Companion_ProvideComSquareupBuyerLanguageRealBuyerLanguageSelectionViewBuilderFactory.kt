/*
 * Dagger factory for BuyerLanguageSelectionViewBuilder with no dependencies; get() delegates to
 * the @JvmStatic provide method, which Java callers can also reach without the factory.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.buyer.language.BuyerLanguageSelectionViewBuilder
import dagger.internal.Factory
import dagger.internal.Preconditions

public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupBuyerLanguageRealBuyerLanguageSelectionViewBuilderFactory : Factory<BuyerLanguageSelectionViewBuilder> {
  override fun `get`(): BuyerLanguageSelectionViewBuilder = provideComSquareupBuyerLanguageRealBuyerLanguageSelectionViewBuilder()

  /**
   * create() yields this single instance, since there is nothing to construct.
   */
  @JvmStatic
  public fun create(): IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupBuyerLanguageRealBuyerLanguageSelectionViewBuilderFactory =
      this

  /**
   * The module's provider is called on every invocation; a null return raises NullPointerException
   * with the message below.
   */
  @JvmStatic
  public fun provideComSquareupBuyerLanguageRealBuyerLanguageSelectionViewBuilder(): BuyerLanguageSelectionViewBuilder
      =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.provideComSquareupBuyerLanguageRealBuyerLanguageSelectionViewBuilder(),
      "Cannot return null from a non-@Nullable @Provides method")
}
