package com.squareup.checkoutflow.receipt

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope

/**
 * Anvil merges this into the logged-in component so queued SMS marketing tasks can be injected.
 */
@ContributesTo(LoggedInScope::class)
interface SmsMarketingTaskComponent {
  fun inject(task: ReceiptSmsMarketingAcceptTask)
}
