/*
 * Binds an empty view registry as the activity-scoped LockScreenViewRegistry, so it supplies no
 * view factories.
 */
package com.squareup.teammanagement.auth.lockscreen

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow1.ui.ViewRegistry

@ContributesBinding(ActivityScope::class, boundType = LockScreenViewRegistry::class)
object NoopLockScreenViewRegistry : LockScreenViewRegistry, ViewRegistry by ViewRegistry()
