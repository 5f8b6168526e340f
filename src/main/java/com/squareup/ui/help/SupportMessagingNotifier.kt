/*
 * Mortar-scoped interface with one call, removeNotification, for implementers to act on.
 */
package com.squareup.ui.help

import mortar.Scoped

interface SupportMessagingNotifier : Scoped {
  fun removeNotification()
}
