/*
 * Blocks the calling thread until each visibility flow emits once, then returns that first value.
 */
@file:JvmName("ReferralsKt")

package com.squareup.referralsv2

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

fun Referrals.isReferralsVisibleImmediate() = runBlocking { isReferralsVisible().first() }

fun Referrals.isRewardsVisibleImmediate() = runBlocking { isRewardsVisible().first() }
