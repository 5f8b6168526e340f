/*
 * Bound in the ActivityScope component as the ConversationBootstrapScreenFactory. It holds no
 * state and turns the given conversation props into a new ConversationBootstrapScreen key on every
 * call.
 */
package com.squareup.messages.ui.conversation.legacy

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.conversation.ConversationProps

@ContributesBinding(scope = ActivityScope::class)
object RealConversationBootstrapScreenFactory : ConversationBootstrapScreenFactory {

  override fun getBootstrapScreen(props: ConversationProps): ContainerTreeKey {
    return ConversationBootstrapScreen(props)
  }
}
