package com.squareup.capital.flexloan

import com.squareup.workflow.pos.PosViewBuilder

/** Marker type. */
interface CapitalFlexLoanViewBuilder : PosViewBuilder
