@file:JvmName("ConversationPropsKt")

package com.squareup.messages.ui.conversation

import com.squareup.protos.messenger.v2.Medium

/** The selected medium, or null unless this is a [ConversationProps.ConversationWithCustomerToken]. */
val ConversationProps.selectedMedium: Medium?
  get() = (this as? ConversationProps.ConversationWithCustomerToken)?.selectedMedium
