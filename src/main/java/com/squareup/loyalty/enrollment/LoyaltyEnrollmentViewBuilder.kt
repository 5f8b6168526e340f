package com.squareup.loyalty.enrollment

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the loyalty enrollment screens. */
interface LoyaltyEnrollmentViewBuilder : PosViewBuilder
