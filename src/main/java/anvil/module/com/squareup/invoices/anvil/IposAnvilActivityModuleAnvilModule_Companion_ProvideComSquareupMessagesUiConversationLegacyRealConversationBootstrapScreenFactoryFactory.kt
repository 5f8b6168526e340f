/*
 * Supplies a ConversationBootstrapScreenFactory to Dagger: get goes through the static provide
 * method, which calls the module's provider and rejects a null result before returning it.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.messages.ui.conversation.legacy.ConversationBootstrapScreenFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

/**
 * Holds no fields, so create can always return this same object instead of building a new one.
 */
public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupMessagesUiConversationLegacyRealConversationBootstrapScreenFactoryFactory :
    Factory<ConversationBootstrapScreenFactory> {
  public override fun `get`(): ConversationBootstrapScreenFactory =
      provideComSquareupMessagesUiConversationLegacyRealConversationBootstrapScreenFactory()

  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupMessagesUiConversationLegacyRealConversationBootstrapScreenFactoryFactory
      = this

  /**
   * When the module's provider returns null, checkNotNull throws a NullPointerException carrying
   * the message below, so null never reaches the caller.
   */
  @JvmStatic
  public fun
      provideComSquareupMessagesUiConversationLegacyRealConversationBootstrapScreenFactory():
      ConversationBootstrapScreenFactory =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.provideComSquareupMessagesUiConversationLegacyRealConversationBootstrapScreenFactory(),
      "Cannot return null from a non-@Nullable @Provides method")
}
