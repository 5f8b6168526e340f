package com.squareup.buyer.language

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the buyer language picker. */
interface BuyerLanguageSelectionViewBuilder : PosViewBuilder
