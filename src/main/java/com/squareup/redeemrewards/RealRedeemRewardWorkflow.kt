package com.squareup.redeemrewards

/**
 * The key stays the same across renders, so the side effect is not restarted each render.
 */
private const val LOG_VIEWED_REDEEM_REWARDS_SIDE_EFFECT_KEY = "LOG_VIEWED_REDEEM_REWARDS_SIDE_EFFECT_KEY"
