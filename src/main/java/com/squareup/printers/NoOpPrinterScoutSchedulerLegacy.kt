/*
 * Provides the legacy scout scheduler for the logged-in scope by handing every call to the NoOp
 * companion object.
 */
package com.squareup.printers

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class NoOpPrinterScoutSchedulerLegacy @Inject constructor() :
  PrinterScoutSchedulerLegacy by PrinterScoutSchedulerLegacy.Companion.NoOp
