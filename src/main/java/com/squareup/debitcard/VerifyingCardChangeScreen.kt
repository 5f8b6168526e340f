package com.squareup.debitcard

import com.squareup.workflow.pos.legacy.LayerRendering

/** Shown while a card change is being verified; it carries no data. */
object VerifyingCardChangeScreen : LayerRendering
