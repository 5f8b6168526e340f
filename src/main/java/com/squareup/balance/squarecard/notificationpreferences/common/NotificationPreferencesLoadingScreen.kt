package com.squareup.balance.squarecard.notificationpreferences.common

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The spinner shown while the card's notification preferences load or save; [onBack] leaves
 * without waiting.
 */
internal data class NotificationPreferencesLoadingScreen(
  val onBack: () -> Unit
) : LayerRendering
