/*
 * Hands Dagger a ConversationEvents: get defers to the static provide method, which asks the
 * module for the value and refuses null.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.messages.ui.conversation.ConversationEvents
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupMessagesUiConversationNoConversationEventsFactory :
    Factory<ConversationEvents> {
  /**
   * Nothing is cached here; each call reaches the module's provider again, so whether callers
   * share one instance is decided there.
   */
  public override fun `get`(): ConversationEvents =
      provideComSquareupMessagesUiConversationNoConversationEvents()

  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupMessagesUiConversationNoConversationEventsFactory
      = this

  /**
   * A null from the module makes checkNotNull throw a NullPointerException with the message below.
   */
  @JvmStatic
  public fun provideComSquareupMessagesUiConversationNoConversationEvents(): ConversationEvents =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.provideComSquareupMessagesUiConversationNoConversationEvents(),
      "Cannot return null from a non-@Nullable @Provides method")
}
