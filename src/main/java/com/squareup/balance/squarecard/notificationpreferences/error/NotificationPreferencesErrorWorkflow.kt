/*
 * Renders the notification preferences error screen from its props alone, with no state of its
 * own. When the props allow a retry, the screen offers both back and retry handlers; otherwise it
 * offers only back. Each handler sends the matching output to the parent, and the screen is placed
 * in the body layer.
 */
package com.squareup.balance.squarecard.notificationpreferences.error

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

internal class NotificationPreferencesErrorWorkflow @Inject constructor() :
  StatelessWorkflow<
    NotificationPreferencesErrorProps,
    NotificationPreferencesErrorOutput,
    Map<PosLayering, Screen< *,  *>>
  >() {

  override fun render(
    renderProps: NotificationPreferencesErrorProps,
    context: RenderContext
  ): Map<PosLayering, Screen< *,  *>> {

    // Both branches send OnBack from their back handler, so the parent gets OnBack whether or not
    // retry is shown.
    val screen = if (renderProps.allowRetry) {
      NotificationPreferencesErrorScreen.WithRetry(
        renderProps.title,
        context.eventHandler {
          setOutput(NotificationPreferencesErrorOutput.OnBack)
        },
        context.eventHandler {
          setOutput(NotificationPreferencesErrorOutput.OnRetry)
        }
      )
    } else {
      NotificationPreferencesErrorScreen.OnlyMessage(
        renderProps.title,
        context.eventHandler {
          setOutput(NotificationPreferencesErrorOutput.OnBack)
        },
      )
    }
    return NotificationPreferencesErrorScreenRendering(screen).asLegacyScreen().toPosLayer(PosLayering.BODY)
  }
}
