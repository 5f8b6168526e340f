package com.squareup.instantdeposit

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the instrument-changed flow. */
interface InstrumentChangedViewBuilder : PosViewBuilder
