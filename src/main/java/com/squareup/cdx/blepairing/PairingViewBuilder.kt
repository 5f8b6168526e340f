package com.squareup.cdx.blepairing

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the pairing screens. */
interface PairingViewBuilder : PosViewBuilder
