package com.squareup.cdx.printerstations

import com.squareup.workflow.pos.PosViewBuilder

/** The views of [PrinterStationsWorkflow]'s screens. */
interface PrinterStationsViewBuilder : PosViewBuilder
