/*
 * Member-less class that Anvil binds as AppliedDiscountFactory in the logged-in scope.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class AppliedDiscountFactoryImpl
@Inject constructor() : AppliedDiscountFactory
