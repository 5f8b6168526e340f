/*
 * Maps a screen to its analytics name, falling back to an "Unmapped" label.
 */
@file:JvmName("NavigationLoggerKt")

package com.squareup.container

import com.squareup.util.Objects

fun toAnalyticsName(screen: Any): String =
  (screen as? AnalyticsName)?.loggedAnalyticsName
    ?: "Unmapped: ${Objects.getHumanClassName(screen)}"
