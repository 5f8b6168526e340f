package com.squareup.redeemrewards

import javax.inject.Qualifier

/**
 * Qualifier for the rolodex contact loader used when redeeming rewards.
 */
@Qualifier internal annotation class RedeemRewardRolodexContactLoader
