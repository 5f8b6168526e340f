package com.squareup.checkoutflow.separatetender

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the separate (split) tender screens. */
interface SeparateTenderViewBuilder : PosViewBuilder
