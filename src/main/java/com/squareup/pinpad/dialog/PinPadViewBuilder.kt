package com.squareup.pinpad.dialog

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the [PinPadWorkflow]'s screens. */
interface PinPadViewBuilder : PosViewBuilder
