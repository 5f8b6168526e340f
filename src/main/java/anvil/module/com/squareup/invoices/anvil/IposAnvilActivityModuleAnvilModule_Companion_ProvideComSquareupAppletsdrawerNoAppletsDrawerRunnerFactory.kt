/*
 * A stateless Dagger factory for AppletsDrawerRunner: get() forwards to the static provide method,
 * which calls the module's provider and rejects a null result.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.appletsdrawer.AppletsDrawerRunner
import dagger.internal.Factory
import dagger.internal.Preconditions

public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupAppletsdrawerNoAppletsDrawerRunnerFactory : Factory<AppletsDrawerRunner> {
  override fun `get`(): AppletsDrawerRunner = provideComSquareupAppletsdrawerNoAppletsDrawerRunner()

  /**
   * With no dependencies or state, create() returns this single object.
   */
  @JvmStatic
  public fun create(): IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupAppletsdrawerNoAppletsDrawerRunnerFactory =
      this

  /**
   * checkNotNull throws NullPointerException with the given message if the module returns null.
   */
  @JvmStatic
  public fun provideComSquareupAppletsdrawerNoAppletsDrawerRunner(): AppletsDrawerRunner =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.provideComSquareupAppletsdrawerNoAppletsDrawerRunner(),
      "Cannot return null from a non-@Nullable @Provides method")
}
