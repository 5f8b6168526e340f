/*
 * Supplies a MessagesAppletDrawerEnablement to Dagger by forwarding to the companion provider of
 * IposAnvilActivityModuleAnvilModule and failing on null.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.messages.applet.legacy.MessagesAppletDrawerEnablement
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupMessagesAppletLegacyDisabledMessagesAppletDrawerEnablementFactory :
    Factory<MessagesAppletDrawerEnablement> {
  /**
   * Each get repeats the module call; nothing is cached.
   */
  override fun `get`(): MessagesAppletDrawerEnablement =
      provideComSquareupMessagesAppletLegacyDisabledMessagesAppletDrawerEnablement()

  /**
   * Returns the object itself; having no fields, one shared instance serves every caller.
   */
  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupMessagesAppletLegacyDisabledMessagesAppletDrawerEnablementFactory =
      this

  /**
   * A null from the module provider makes checkNotNull throw a NullPointerException with the
   * message below.
   */
  @JvmStatic
  public fun provideComSquareupMessagesAppletLegacyDisabledMessagesAppletDrawerEnablement():
      MessagesAppletDrawerEnablement =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.Companion.provideComSquareupMessagesAppletLegacyDisabledMessagesAppletDrawerEnablement(),
          "Cannot return null from a non-@Nullable @Provides method")
}
