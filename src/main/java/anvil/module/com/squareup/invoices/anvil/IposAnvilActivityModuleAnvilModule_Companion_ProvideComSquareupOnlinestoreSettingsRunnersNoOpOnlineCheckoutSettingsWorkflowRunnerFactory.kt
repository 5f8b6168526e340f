/*
 * Supplies an OnlineCheckoutSettingsWorkflowRunner to Dagger by calling the module's matching
 * provider through the static provide method and failing on a null result.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.onlinestore.settings.runners.OnlineCheckoutSettingsWorkflowRunner
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object
    IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupOnlinestoreSettingsRunnersNoOpOnlineCheckoutSettingsWorkflowRunnerFactory
    : Factory<OnlineCheckoutSettingsWorkflowRunner> {
  // Each call re-enters the module's provider; this object keeps no copy of the result.
  public override fun `get`(): OnlineCheckoutSettingsWorkflowRunner =
      provideComSquareupOnlinestoreSettingsRunnersNoOpOnlineCheckoutSettingsWorkflowRunner()

  // JvmStatic gives Java callers a static create, and it returns this object because there is
  // nothing per-instance to build.
  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupOnlinestoreSettingsRunnersNoOpOnlineCheckoutSettingsWorkflowRunnerFactory
      = this

  // checkNotNull converts a null from the module into a NullPointerException carrying the message
  // below.
  @JvmStatic
  public fun
      provideComSquareupOnlinestoreSettingsRunnersNoOpOnlineCheckoutSettingsWorkflowRunner():
      OnlineCheckoutSettingsWorkflowRunner =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.provideComSquareupOnlinestoreSettingsRunnersNoOpOnlineCheckoutSettingsWorkflowRunner(),
      "Cannot return null from a non-@Nullable @Provides method")
}
