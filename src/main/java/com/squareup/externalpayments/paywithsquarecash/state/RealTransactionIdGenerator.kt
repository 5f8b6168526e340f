/*
 * Supplies transaction ids by delegating to the catalog utility's UUID.generateId, bound as the
 * single app-scope TransactionIdGenerator.
 */
package com.squareup.externalpayments.paywithsquarecash.state

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.shared.catalog.utils.UUID
import javax.inject.Inject

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
class RealTransactionIdGenerator @Inject constructor() : TransactionIdGenerator {
  override fun generate(): String {
    return UUID.generateId()
  }
}
