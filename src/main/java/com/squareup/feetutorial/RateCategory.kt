/*
 * Lists the kinds of card entry a fee tutorial page can describe and maps each to analytics
 * events. The view and close events use a name per category. The V2 view, close and help events
 * share one description and applet name, and tag the category under a tile name property.
 */
package com.squareup.feetutorial

import com.squareup.analytics.event.ClickEvent
import com.squareup.analytics.event.ViewEvent

/**
 * This defines the type of rate information we show to the user.
 */
enum class RateCategory {
  DIP_R12,
  DIP_R6,
  DIP_R6_JCB,
  TAP_PHONE,
  MANUAL,
  SWIPE,
  TAP,
  TAP_INTERAC;

  fun closeEvent() = ClickEvent(when (this) {
    // DIP_R12 and DIP_R6 share the same dip-or-tap event names.
    DIP_R12,
    DIP_R6 -> CLOSE_DIP
    DIP_R6_JCB -> CLOSE_DIP_JCB
    MANUAL -> CLOSE_MANUAL
    SWIPE -> CLOSE_SWIPE
    TAP -> CLOSE_TAP
    TAP_INTERAC -> CLOSE_INTERAC
    // TAP_PHONE is the only category with ECR-named events.
    TAP_PHONE -> CLOSE_ECR
  })

  fun viewEvent() = ViewEvent(when (this) {
    DIP_R12,
    DIP_R6 -> VIEW_DIP
    DIP_R6_JCB -> VIEW_DIP_JCB
    MANUAL -> VIEW_MANUAL
    SWIPE -> VIEW_SWIPE
    TAP -> VIEW_TAP
    TAP_INTERAC -> VIEW_INTERAC
    TAP_PHONE -> VIEW_ECR
  })

  /**
   * The when below has an else branch, so TAP and TAP_PHONE fall into it and are reported as keyed
   * in, the same as MANUAL.
   */
  fun closeEventV2() = ClickEvent(
    description = FEE_TUTORIAL_DISMISS,
    applet = FEE_TUTORIAL_APPLET, properties = mapOf(
      TILE_NAME_MAP_VALUE to when (this) {
        TAP_INTERAC -> INTERAC_MAP_VALUE
        MANUAL -> MANUAL_MAP_VALUE
        SWIPE -> SWIPE_MAP_VALUE
        DIP_R6_JCB -> JCB_MAP_VALUE
        DIP_R6,
        DIP_R12 -> DIP_TAP_MAP_VALUE
        else -> MANUAL_MAP_VALUE
      }
    )
  )

  /**
   * Same tile mapping as closeEventV2; only the event type and description differ.
   */
  fun viewEventV2() = ViewEvent(
    toScreenName = FEE_TUTORIAL_VIEW,
    applet = FEE_TUTORIAL_APPLET, properties = mapOf(
      TILE_NAME_MAP_VALUE to when (this) {
        TAP_INTERAC -> INTERAC_MAP_VALUE
        MANUAL -> MANUAL_MAP_VALUE
        SWIPE -> SWIPE_MAP_VALUE
        DIP_R6_JCB -> JCB_MAP_VALUE
        DIP_R6,
        DIP_R12 -> DIP_TAP_MAP_VALUE
        else -> MANUAL_MAP_VALUE
      }
    )
  )

  /**
   * Reported as a click, like the close event, but with the help description.
   */
  fun helpEventV2() = ClickEvent(
    description = FEE_TUTORIAL_HELP,
    applet = FEE_TUTORIAL_APPLET, properties = mapOf(
      TILE_NAME_MAP_VALUE to when (this) {
        TAP_INTERAC -> INTERAC_MAP_VALUE
        MANUAL -> MANUAL_MAP_VALUE
        SWIPE -> SWIPE_MAP_VALUE
        DIP_R6_JCB -> JCB_MAP_VALUE
        DIP_R6,
        DIP_R12 -> DIP_TAP_MAP_VALUE
        else -> MANUAL_MAP_VALUE
      }
    )
  )

  /**
   * Event names and property values sent to analytics; the V2 events reuse the tile name key and
   * the map values.
   */
  companion object {
    const val CLOSE_ECR = "Fee Tutorial - ECR - Dismissed"
    const val CLOSE_DIP = "Fee Tutorial - Dip or Tap - Dismissed"
    const val CLOSE_DIP_JCB = "Fee Tutorial - Dip JCB - Dismissed"
    const val CLOSE_INTERAC = "Fee Tutorial - Interac - Dismissed"
    const val CLOSE_MANUAL = "Fee Tutorial - Keyed-in - Dismissed"
    const val CLOSE_SWIPE = "Fee Tutorial - Swipe - Dismissed"
    const val CLOSE_TAP = "Fee Tutorial - Tap - Dismissed"
    const val VIEW_DIP = "Fee Tutorial - Dip or Tap"
    const val VIEW_DIP_JCB = "Fee Tutorial - Dip JCB"
    const val VIEW_ECR = "Fee Tutorial - ECR"
    const val VIEW_INTERAC = "Fee Tutorial - Interac"
    const val VIEW_MANUAL = "Fee Tutorial - Keyed-in"
    const val VIEW_SWIPE = "Fee Tutorial - Swipe"
    const val VIEW_TAP = "Fee Tutorial - Tap"

    const val TILE_NAME_MAP_VALUE = "Tile name"
    const val MANUAL_MAP_VALUE = "Keyed in"
    const val SWIPE_MAP_VALUE = "Swipe"
    const val JCB_MAP_VALUE = "JCB tap"
    const val INTERAC_MAP_VALUE = "Interac"
    const val DIP_TAP_MAP_VALUE = "Dip or tap"

    // Every V2 event reports under this applet name.
    const val FEE_TUTORIAL_APPLET = "Support"

    const val FEE_TUTORIAL_DISMISS = "Fee Tutorial: Dismiss"
    const val FEE_TUTORIAL_VIEW = "Fee Tutorial: View Tutorial"
    const val FEE_TUTORIAL_HELP = "Fee Tutorial: Help"
  }
}
