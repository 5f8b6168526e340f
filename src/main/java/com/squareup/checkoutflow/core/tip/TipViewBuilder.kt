package com.squareup.checkoutflow.core.tip

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the tip screens. */
interface TipViewBuilder : PosViewBuilder
