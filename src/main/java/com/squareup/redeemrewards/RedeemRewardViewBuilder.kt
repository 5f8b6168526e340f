package com.squareup.redeemrewards

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the redeem-reward screens. */
interface RedeemRewardViewBuilder : PosViewBuilder
