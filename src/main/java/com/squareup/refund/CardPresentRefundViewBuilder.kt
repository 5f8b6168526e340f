package com.squareup.refund

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the card-present refund workflow's screens. */
interface CardPresentRefundViewBuilder : PosViewBuilder
