/*
 * Binds ProcessInfo as one instance per app scope, delegating every call to LeakCanary's
 * ProcessInfo.Real.
 */
package com.squareup.shark

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import leakcanary.ProcessInfo

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
class RealProcessInfo @Inject constructor() : ProcessInfo by ProcessInfo.Real
