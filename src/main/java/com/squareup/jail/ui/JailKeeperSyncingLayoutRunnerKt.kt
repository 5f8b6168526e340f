@file:JvmName("JailKeeperSyncingLayoutRunnerKt")

package com.squareup.jail.ui

/**
 * Step on the progress circle is by percentage. Each step from 0-100 has an associated animation
 * time, but each step is only shown once. At the completion of each step, there is an added time
 * cost for a piece of the animation to pause until the next progress update comes in.
 */
const val DEFAULT_ANIM_TIME_MS: Long = 800

/** The first batch is arbitrarily chosen as 4 seconds. */
internal const val FIRST_BATCH_ANIM_MS: Long = 4000L
/**
 * Upper bound for one update's animation, however long the gap between renders.
 */
internal const val MAX_ANIM_DURATION_MS: Long = 10000L
