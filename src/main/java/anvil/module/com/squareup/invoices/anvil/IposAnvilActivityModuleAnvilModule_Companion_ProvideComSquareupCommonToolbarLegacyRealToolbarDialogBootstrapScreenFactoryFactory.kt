/*
 * Supplies a ToolbarDialogBootstrapScreenFactory to Dagger; get forwards to the static provider,
 * which forwards to the module companion and null-checks the result.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.common.toolbar.legacy.ToolbarDialogBootstrapScreenFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCommonToolbarLegacyRealToolbarDialogBootstrapScreenFactoryFactory : Factory<ToolbarDialogBootstrapScreenFactory> {
  /**
   * No caching here, so each get asks the module provider again.
   */
  override fun `get`(): ToolbarDialogBootstrapScreenFactory =
      provideComSquareupCommonToolbarLegacyRealToolbarDialogBootstrapScreenFactory()

  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCommonToolbarLegacyRealToolbarDialogBootstrapScreenFactoryFactory =
      this

  /**
   * JvmStatic lets Java code call this directly on the class; a null module result throws a
   * NullPointerException with the message below.
   */
  @JvmStatic
  public fun provideComSquareupCommonToolbarLegacyRealToolbarDialogBootstrapScreenFactory():
      ToolbarDialogBootstrapScreenFactory =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.Companion.provideComSquareupCommonToolbarLegacyRealToolbarDialogBootstrapScreenFactory(),
          "Cannot return null from a non-@Nullable @Provides method")
}
