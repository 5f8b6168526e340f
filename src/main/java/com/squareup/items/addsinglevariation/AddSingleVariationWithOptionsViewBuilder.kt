package com.squareup.items.addsinglevariation

import com.squareup.workflow.pos.PosViewBuilder

/** Marker interface for the POS view builder of [AddSingleVariationWithOptionsWorkflow]. */
interface AddSingleVariationWithOptionsViewBuilder : PosViewBuilder
