package com.squareup.debitcard

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the debit card linking flow. */
interface LinkDebitCardViewBuilder : PosViewBuilder
