/*
 * Holds the same pairing for RealHistoricalTransactionsStore: one KClass constant for the class
 * and one for LoggedInScope, both top-level and public.
 */
package anvil.hint.binding.com.squareup.transactionhistory.historical

import com.squareup.dagger.LoggedInScope
import com.squareup.transactionhistory.historical.RealHistoricalTransactionsStore
import kotlin.reflect.KClass

public val com_squareup_transactionhistory_historical_RealHistoricalTransactionsStore_reference: KClass<RealHistoricalTransactionsStore> = RealHistoricalTransactionsStore::class

/**
 * This value shares its prefix with the reference above, so the prefix is what links the two.
 */
public val com_squareup_transactionhistory_historical_RealHistoricalTransactionsStore_scope: KClass<LoggedInScope> = LoggedInScope::class
