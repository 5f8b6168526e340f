package com.squareup.workflow.pos

import com.squareup.workflow.pos.NamedSpot.UNSPECIFIED
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.CLASS

/**
 * A hint about how to show the annotated class; converted to a [ScreenHint] by [toViewHint].
 */
@Target(CLASS)
@Retention(RUNTIME)
annotation class ViewLayerHint(
  val phoneOrientation: Orientation = Orientation.UNLOCKED,
  val tabletOrientation: Orientation = Orientation.UNLOCKED,
  val isMaster: Boolean = false,
  val sectionClassName: String = "",
  val spot: NamedSpot = UNSPECIFIED,
  val hideStatusBar: Boolean = false,
  val hideMaster: Boolean = false,
  val analyticsName: String = "",
  val useMarketDesign: Boolean = false,
  val rstSheetConfig: RstSheetConfig = RstSheetConfig.LOCKED_FULL_SHEET
)
