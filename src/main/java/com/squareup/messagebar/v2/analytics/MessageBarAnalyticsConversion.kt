/*
 * Turns a MessageBarScreen into analytics events for when the status bar updates and when it is
 * tapped. Both entry points build the same parameter map through getBaseEventMap: one hardware
 * detail per peripheral status, keyed by its category, plus one status bar detail under
 * "status_bar_details". Tap events also carry an action label taken from the tapped category. All
 * text is resolved against the Context passed in.
 */
package com.squareup.messagebar.v2.analytics

import android.content.Context
import com.squareup.features.connected.peripheral.monitoring.EventCategory
import com.squareup.features.connected.peripheral.monitoring.EventPriority
import com.squareup.messagebar.v2.MessageBarScreen
import com.squareup.messagebar.v2.MessageBarTextBlock
import com.squareup.messagebar.v2.TextBlockIcon

// Device count reported when the status icon does not carry one.
const val DEFAULT_DEVICE_COUNT = 1

/**
 * Builds the update event from this screen's current statuses and the bar's background color.
 */
internal fun MessageBarScreen.getOnUpdateAnalyticsEvent(
  context: Context,
  bgColor: Int
): MessageBarAnalyticsEvents.OnUpdate {
  return MessageBarAnalyticsEvents.OnUpdate(
      getBaseEventMap(screen = this, context = context, bgColor = bgColor)
  )
}

/**
 * A null category means the tap was not on one device category, and it reports the action as
 * "Hardware Hub".
 */
internal fun MessageBarScreen.getOnTapAnalyticsEvent(
  context: Context,
  bgColor: Int,
  category: EventCategory? = null
): MessageBarAnalyticsEvents.OnTap {
  return MessageBarAnalyticsEvents.OnTap(
      parameters = getBaseEventMap(screen = this, context = context, bgColor = bgColor),
      action = getAction(category)
  )
}

/**
 * The when is exhaustive over EventCategory, so a new category fails to compile until it gets a
 * label here.
 */
private fun getAction(category: EventCategory?): String {
  return when (category) {
    null -> "Hardware Hub"
    EventCategory.CONNECTIVITY -> "Connectivity Detail"
    EventCategory.CARD_READER -> "Card Reader Detail"
    EventCategory.PRINTER -> "Printer Detail"
    EventCategory.SCALE -> "Scale Detail"
    EventCategory.CASH_DRAWER -> "Cash Drawer Detail"
    EventCategory.BARCODE_SCANNER -> "Barcode Scanner Detail"
    EventCategory.SESSION -> "Session Detail"
    EventCategory.BFD -> "Display Detail"
  }
}

private fun getBaseEventMap(
  screen: MessageBarScreen,
  context: Context,
  bgColor: Int
): Map<String, MessageBarAnalyticsEvents.Detail> {
  val paramsMap = mutableMapOf<String, MessageBarAnalyticsEvents.Detail>()
  // If two statuses share a category, toMap keeps the last one. With no statuses, the map holds
  // only the status bar entry.
  val deviceMap = screen.peripheralStatuses.map {
    getHardwareDetailKey(it.category) to getHardwareDetail(it, context)
  }.toMap()
  paramsMap.putAll(deviceMap)
  // Set after the device entries; no hardware key equals this name, so nothing is overwritten.
  paramsMap["status_bar_details"] = getStatusBarDetail(
      screen = screen, context = context, bgColor = bgColor
  )
  return paramsMap
}

private fun getStatusBarDetail(
  screen: MessageBarScreen,
  context: Context,
  bgColor: Int
): MessageBarAnalyticsEvents.Detail.StatusBarDetail {
  // Only the center message and color vary. The center message is the first takeover block's text,
  // or null when there is none. For example, bgColor 0xFF336699 gives color "#336699".
  return MessageBarAnalyticsEvents.Detail.StatusBarDetail(
      left_display_message = null,
      center_display_message = screen.takeoverText.firstOrNull()?.text?.evaluate(context)
          ?.toString(),
      right_display_message = null,
      // RGB part of the background color as a hex string.
      color = "#" + bgColor.and(0x00FFFFFF).toString(radix = 16),
      warning_level = screen.warningLevel.name,
      cpm_position = null
  )
}

private fun getHardwareDetailKey(category: EventCategory): String {
  return when (category) {
    EventCategory.CONNECTIVITY -> "connectivity"
    EventCategory.CARD_READER -> "card_readers"
    EventCategory.PRINTER -> "printers"
    EventCategory.SCALE -> "scales"
    EventCategory.CASH_DRAWER -> "cash_drawers"
    EventCategory.BARCODE_SCANNER -> "barcode_scanners"
    EventCategory.SESSION -> "login_session"
    EventCategory.BFD -> "display"
  }
}

private fun getHardwareDetail(
  block: MessageBarTextBlock,
  context: Context
): MessageBarAnalyticsEvents.Detail.HardwareDetail {
  return MessageBarAnalyticsEvents.Detail.HardwareDetail(
      message = block.text.evaluate(context).toString(),
      priority = when ((block.icon as? TextBlockIcon.Status)?.priority) {
        EventPriority.CRITICAL, EventPriority.WARNING -> "high"
        EventPriority.INFO, EventPriority.READY -> "low"
        else -> ""
      },
      coalesceable = true,
      count = (block.icon as? TextBlockIcon.Status)?.count ?: DEFAULT_DEVICE_COUNT,
      devices = listOf()
  )
}
