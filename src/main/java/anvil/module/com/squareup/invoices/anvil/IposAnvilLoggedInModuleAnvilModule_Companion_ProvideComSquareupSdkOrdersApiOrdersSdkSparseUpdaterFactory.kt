/*
 * A stateless singleton Dagger factory that supplies a SparseUpdater. Both get() and the static
 * provider call the logged-in module's provider function, and create() returns this same object
 * because there is nothing per-instance to build.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.protos.sparseupdates.SparseUpdater
import dagger.internal.Factory
import dagger.internal.Preconditions

public object IposAnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupSdkOrdersApiOrdersSdkSparseUpdaterFactory :
    Factory<SparseUpdater> {
  public override fun `get`(): SparseUpdater  = provideComSquareupSdkOrdersApiOrdersSdkSparseUpdater()


  @JvmStatic
  public fun create(): IposAnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupSdkOrdersApiOrdersSdkSparseUpdaterFactory  = this

  /**
   * Preconditions.checkNotNull throws with the given message if the module's provider returns
   * null, so callers of get() never receive null.
   */
  @JvmStatic
  public fun provideComSquareupSdkOrdersApiOrdersSdkSparseUpdater(): SparseUpdater  =
      Preconditions.checkNotNull(IposAnvilLoggedInModuleAnvilModule.provideComSquareupSdkOrdersApiOrdersSdkSparseUpdater(),
          "Cannot return null from a non-@Nullable @Provides method")
}
