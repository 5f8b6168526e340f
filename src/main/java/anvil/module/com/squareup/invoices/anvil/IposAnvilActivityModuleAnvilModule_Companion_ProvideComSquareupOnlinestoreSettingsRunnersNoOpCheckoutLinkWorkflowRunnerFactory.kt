/*
 * Provides a CheckoutLinkWorkflowRunner to Dagger: get delegates to the static provide method,
 * which reads the module's provider and rejects null.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.onlinestore.settings.runners.CheckoutLinkWorkflowRunner
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object
    IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupOnlinestoreSettingsRunnersNoOpCheckoutLinkWorkflowRunnerFactory
    : Factory<CheckoutLinkWorkflowRunner> {
  // Nothing is stored, so each call goes back to the module's provider.
  public override fun `get`(): CheckoutLinkWorkflowRunner =
      provideComSquareupOnlinestoreSettingsRunnersNoOpCheckoutLinkWorkflowRunner()

  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupOnlinestoreSettingsRunnersNoOpCheckoutLinkWorkflowRunnerFactory
      = this

  // Throws NullPointerException with the message below if the module returns null; otherwise
  // returns its value as is.
  @JvmStatic
  public fun
      provideComSquareupOnlinestoreSettingsRunnersNoOpCheckoutLinkWorkflowRunner():
      CheckoutLinkWorkflowRunner =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.provideComSquareupOnlinestoreSettingsRunnersNoOpCheckoutLinkWorkflowRunner(),
      "Cannot return null from a non-@Nullable @Provides method")
}
