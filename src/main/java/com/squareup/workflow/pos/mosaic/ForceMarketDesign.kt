package com.squareup.workflow.pos.mosaic

import com.squareup.workflow.pos.ScreenHint

/** [hint] made to use Market design: [ScreenHint.forceMarketDesign] called as a function. */
fun forceMarketDesign(hint: ScreenHint): ScreenHint = hint.forceMarketDesign()
