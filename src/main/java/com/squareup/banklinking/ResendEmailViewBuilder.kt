package com.squareup.banklinking

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the resend-verification-email flow. */
interface ResendEmailViewBuilder : PosViewBuilder
