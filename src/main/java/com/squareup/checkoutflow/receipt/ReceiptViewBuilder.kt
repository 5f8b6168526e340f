package com.squareup.checkoutflow.receipt

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the receipt workflow's screens. */
interface ReceiptViewBuilder : PosViewBuilder
