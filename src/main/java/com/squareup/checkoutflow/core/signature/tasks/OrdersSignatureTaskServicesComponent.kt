/*
 * Dagger contribution to the logged-in scope whose inject method fills the injected service field
 * of an OrdersSignTask.
 */
package com.squareup.checkoutflow.core.signature.tasks

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope

@ContributesTo(LoggedInScope::class)
interface OrdersSignatureTaskServicesComponent {

  fun inject(
    task: OrdersSignTask
  )
}
