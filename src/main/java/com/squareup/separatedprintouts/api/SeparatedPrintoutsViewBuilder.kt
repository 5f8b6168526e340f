package com.squareup.separatedprintouts.api

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the separated printouts flow's screens. */
interface SeparatedPrintoutsViewBuilder : PosViewBuilder
