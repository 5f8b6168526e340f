package com.squareup.redeemrewards.bycode

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the redeem-by-code screens (entering a code, the reward found or none). */
interface RedeemRewardByCodeViewBuilder : PosViewBuilder
