package com.squareup.cardreaders

import com.squareup.settings.server.Features

/** Whether every one of [feature] is on now. */
internal fun allEnabled(
  features: Features,
  vararg feature: Features.Feature
): Boolean = feature.all { features.isEnabled(it) }
