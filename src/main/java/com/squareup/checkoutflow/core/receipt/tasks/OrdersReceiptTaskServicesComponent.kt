/*
 * Dagger member-injection entry points, contributed to the logged-in scope, that fill the injected
 * fields of the five receipt task types.
 */
package com.squareup.checkoutflow.core.receipt.tasks

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope

/**
 * Injector for async tasks for sending digital receipts.
 */
@ContributesTo(LoggedInScope::class)
interface OrdersReceiptTaskServicesComponent {
  fun inject(task: OrdersEmailReceiptByIdTask)
  fun inject(task: OrdersSmsReceiptByIdTask)
  fun inject(task: OrdersEmailReceiptTask)
  fun inject(task: OrdersSmsReceiptTask)
  fun inject(task: OrdersDeclineReceiptTask)
}
