/*
 * Publishes two top-level KClass constants in the anvil.hint.binding package, one for
 * RealHistoricalTransactionsLoader and one for LoggedInScope, as a pair.
 */
package anvil.hint.binding.com.squareup.transactionhistory.historical

import com.squareup.dagger.LoggedInScope
import com.squareup.transactionhistory.historical.RealHistoricalTransactionsLoader
import kotlin.reflect.KClass

public val com_squareup_transactionhistory_historical_RealHistoricalTransactionsLoader_reference: KClass<RealHistoricalTransactionsLoader> = RealHistoricalTransactionsLoader::class

/**
 * This value and the one above share one name prefix and differ only in their suffix and type.
 */
public val com_squareup_transactionhistory_historical_RealHistoricalTransactionsLoader_scope: KClass<LoggedInScope> = LoggedInScope::class
