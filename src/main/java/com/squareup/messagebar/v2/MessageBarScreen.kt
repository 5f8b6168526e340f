/*
 * Rendering that carries everything the message bar view needs: text blocks, warning level,
 * visibility, a status bar controller, and callbacks for clicks and analytics. Its view factory
 * inflates the message_bar layout and builds a MessageBarLayoutRunner for it. Unlike
 * MessageBarState, it holds the takeover text as a list.
 */
package com.squareup.messagebar.v2

import android.content.Context
import com.squareup.features.connected.peripheral.monitoring.EventPriority
import com.squareup.messagebar.v2.analytics.MessageBarAnalyticsEvents
import com.squareup.messagebar.v2.internal.R
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewFactory

/**
 * [LayerViewRendering] for [MessageBarLayoutRunner]
 */
data class MessageBarScreen(
  val businessName: MessageBarTextBlock?,
  val takeoverText: List<MessageBarTextBlock>,
  val warningLevel: EventPriority,
  val peripheralStatuses: List<MessageBarTextBlock>,
  val isVisible: Boolean,
  val statusBarController: StatusBarController,
  val onClick: (Context, MessageBarOnClickIntent) -> Unit,
  val onAnalyticsEvent: (MessageBarAnalyticsEvents) -> Unit
) : LayerViewRendering<MessageBarScreen> {
  /**
   * This is a property initializer, so each screen value creates its own binding.
   */
  override val viewFactory: ViewFactory<MessageBarScreen> =
    LayoutRunner.bind(R.layout.message_bar, ::MessageBarLayoutRunner)
}
