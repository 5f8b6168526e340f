/*
 * Binds a CanSaveTipsWithoutSettling into the logged-in scope whose value is always false.
 */
package com.squareup.bill.history.tips

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class CannotSaveTipsWithoutSettling @Inject constructor() : CanSaveTipsWithoutSettling {
  override val value: Boolean
    get() = false
}
