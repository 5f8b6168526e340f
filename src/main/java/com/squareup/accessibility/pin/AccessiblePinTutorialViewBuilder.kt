package com.squareup.accessibility.pin

import com.squareup.workflow.pos.PosViewBuilder

/**
 * `ViewBuilder` for the Accessible PIN tutorial.
 */
interface AccessiblePinTutorialViewBuilder : PosViewBuilder
