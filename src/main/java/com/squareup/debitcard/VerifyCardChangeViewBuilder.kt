package com.squareup.debitcard

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the card change verification flow. */
interface VerifyCardChangeViewBuilder : PosViewBuilder
