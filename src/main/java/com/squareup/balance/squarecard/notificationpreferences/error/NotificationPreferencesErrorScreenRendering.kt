/*
 * Wraps an error screen as a LayerRendering, the type the layout runner binds.
 */
package com.squareup.balance.squarecard.notificationpreferences.error

import com.squareup.workflow.pos.legacy.LayerRendering

internal data class NotificationPreferencesErrorScreenRendering(
  val screen: NotificationPreferencesErrorScreen
) : LayerRendering
