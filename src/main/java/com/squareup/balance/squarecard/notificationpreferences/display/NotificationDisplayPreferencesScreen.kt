package com.squareup.balance.squarecard.notificationpreferences.display

import com.squareup.balance.squarecard.notificationpreferences.NotificationPreferences
import com.squareup.balance.squarecard.notificationpreferences.NotificationReceiverType
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The card's notification preferences: where they go ([email], when [localReceiver] is
 * [NotificationReceiverType.EMAIL]) and which are on ([localPreferences]). A change calls
 * [onUpdateRequested] and leaving calls [onBack], both with the preferences as shown; when
 * [showError] is set the screen tells that the last save failed, then calls [onErrorShown].
 */
internal data class NotificationDisplayPreferencesScreen(
  val email: String?,
  val localPreferences: NotificationPreferences,
  val localReceiver: NotificationReceiverType,
  val showError: Boolean,
  val onBack: (NotificationPreferences) -> Unit,
  val onUpdateRequested: (NotificationPreferences) -> Unit,
  val onErrorShown: () -> Unit
) : LayerRendering
