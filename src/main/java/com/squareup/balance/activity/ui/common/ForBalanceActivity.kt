/*
 * Qualifier that marks balance activity bindings; runtime retention keeps it visible to
 * reflection.
 */
package com.squareup.balance.activity.ui.common

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Qualifier
@Retention(RUNTIME)
annotation class ForBalanceActivity
