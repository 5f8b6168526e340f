/*
 * Produces client-side identifiers, each a freshly random UUID string.
 */
package com.squareup.messages.ui.conversation.data

import java.util.UUID
import javax.inject.Inject

public open class ClientIdGenerator @Inject constructor() {
  public open fun generateClientId(): String = UUID.randomUUID().toString()
}
