/*
 * Two screen variants share a title and a back callback; only WithRetry adds a retry callback,
 * which the layout runner binds to its primary button.
 */
package com.squareup.balance.squarecard.notificationpreferences.error

import com.squareup.ui.model.resources.TextModel

internal sealed class NotificationPreferencesErrorScreen {
  abstract val title: TextModel<String>
  abstract val onBack: () -> Unit

  data class OnlyMessage(
    override val title: TextModel<String>,
    override val onBack: () -> Unit
  ) : NotificationPreferencesErrorScreen()

  data class WithRetry(
    override val title: TextModel<String>,
    override val onBack: () -> Unit,
    val onRetry: () -> Unit
  ) : NotificationPreferencesErrorScreen()
}
