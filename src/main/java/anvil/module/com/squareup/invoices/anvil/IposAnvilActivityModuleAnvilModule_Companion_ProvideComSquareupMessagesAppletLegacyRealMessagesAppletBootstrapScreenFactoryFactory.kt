/*
 * Supplies a MessagesAppletBootstrapScreenFactory to Dagger: get forwards to the static provider,
 * which calls the module companion's provider and null-checks the result.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.messages.applet.legacy.MessagesAppletBootstrapScreenFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupMessagesAppletLegacyRealMessagesAppletBootstrapScreenFactoryFactory :
    Factory<MessagesAppletBootstrapScreenFactory> {
  /**
   * No value is kept, so each get triggers a fresh module call.
   */
  override fun `get`(): MessagesAppletBootstrapScreenFactory =
      provideComSquareupMessagesAppletLegacyRealMessagesAppletBootstrapScreenFactory()

  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupMessagesAppletLegacyRealMessagesAppletBootstrapScreenFactoryFactory =
      this

  /**
   * checkNotNull throws a NullPointerException with the message below if the module provider
   * returns null.
   */
  @JvmStatic
  public fun provideComSquareupMessagesAppletLegacyRealMessagesAppletBootstrapScreenFactory():
      MessagesAppletBootstrapScreenFactory =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.Companion.provideComSquareupMessagesAppletLegacyRealMessagesAppletBootstrapScreenFactory(),
          "Cannot return null from a non-@Nullable @Provides method")
}
