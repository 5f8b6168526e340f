/*
 * Pairs RealProcessedTransactionsStore with LoggedInScope. This package also holds the loader's
 * pair, so the prefixes are what keep the two pairs apart.
 */
package anvil.hint.binding.com.squareup.transactionhistory.processed

import com.squareup.dagger.LoggedInScope
import com.squareup.transactionhistory.processed.RealProcessedTransactionsStore
import kotlin.reflect.KClass

public val com_squareup_transactionhistory_processed_RealProcessedTransactionsStore_reference: KClass<RealProcessedTransactionsStore> = RealProcessedTransactionsStore::class

/**
 * This value shares its prefix with the store reference above.
 */
public val com_squareup_transactionhistory_processed_RealProcessedTransactionsStore_scope: KClass<LoggedInScope> = LoggedInScope::class
