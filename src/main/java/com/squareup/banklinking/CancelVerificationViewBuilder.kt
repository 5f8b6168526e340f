package com.squareup.banklinking

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the cancel-verification flow. */
interface CancelVerificationViewBuilder : PosViewBuilder
