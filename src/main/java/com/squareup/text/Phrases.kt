package com.squareup.text

import android.content.res.Resources
import com.squareup.phrase.Phrase

/** The [Phrase] of the pattern string [patternResourceId] in [resources]. */
fun phrase(resources: Resources, patternResourceId: Int): Phrase =
  Phrase.from(resources, patternResourceId)
