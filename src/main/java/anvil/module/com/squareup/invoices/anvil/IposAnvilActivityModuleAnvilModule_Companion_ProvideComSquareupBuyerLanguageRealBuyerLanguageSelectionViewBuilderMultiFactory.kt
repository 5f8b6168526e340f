/*
 * Supplies a PosViewBuilder from the buyer-language provider family, through a dependency-free
 * singleton Factory whose get() calls the static provide method.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.workflow.pos.PosViewBuilder
import dagger.internal.Factory
import dagger.internal.Preconditions

public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupBuyerLanguageRealBuyerLanguageSelectionViewBuilderMultiFactory : Factory<PosViewBuilder> {
  override fun `get`(): PosViewBuilder = provideComSquareupBuyerLanguageRealBuyerLanguageSelectionViewBuilderMulti()

  /**
   * create() returns this object, since there is nothing to construct.
   */
  @JvmStatic
  public fun create(): IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupBuyerLanguageRealBuyerLanguageSelectionViewBuilderMultiFactory =
      this

  /**
   * checkNotNull passes a non-null PosViewBuilder through and throws NullPointerException on null.
   */
  @JvmStatic
  public fun provideComSquareupBuyerLanguageRealBuyerLanguageSelectionViewBuilderMulti(): PosViewBuilder
      =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.provideComSquareupBuyerLanguageRealBuyerLanguageSelectionViewBuilderMulti(),
      "Cannot return null from a non-@Nullable @Provides method")
}
