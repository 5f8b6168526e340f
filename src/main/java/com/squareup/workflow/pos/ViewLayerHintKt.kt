/*
 * Turns a ViewLayerHint annotation into a ScreenHint with viewType LAYOUT, loading the section
 * class by name; phoneSoftInputMode takes its RESIZE default.
 */
@file:JvmName("ViewLayerHintKt")

package com.squareup.workflow.pos

/**
 * Extracts a [ScreenHint] from a [ViewLayerHint] annotation.
 */
@Throws(ClassNotFoundException::class)
fun ViewLayerHint.toViewHint(): ScreenHint {
  // An empty name means no section; any other name goes to Class.forName, which may throw
  // ClassNotFoundException.
  val sectionClass =
    if (sectionClassName.isNotEmpty()) Class.forName(sectionClassName) else null
  return ScreenHint(
      phoneOrientation = phoneOrientation,
      tabletOrientation = tabletOrientation,
      isMaster = isMaster,
      section = sectionClass,
      spot = spot.spot,
      hideStatusBar = hideStatusBar,
      hideMaster = hideMaster,
      analyticsName = analyticsName,
      useMarketDesign = useMarketDesign,
      rstSheetConfig = rstSheetConfig
  )
}
