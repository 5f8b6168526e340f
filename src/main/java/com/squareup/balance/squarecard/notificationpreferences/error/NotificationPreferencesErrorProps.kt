/*
 * Input holding the error title and a flag for whether retry is allowed.
 */
package com.squareup.balance.squarecard.notificationpreferences.error

import com.squareup.ui.model.resources.TextModel

internal data class NotificationPreferencesErrorProps(
  val title: TextModel<String>,
  val allowRetry: Boolean
)
