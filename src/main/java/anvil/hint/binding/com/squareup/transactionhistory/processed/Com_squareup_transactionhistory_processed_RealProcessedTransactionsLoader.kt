/*
 * Pairs RealProcessedTransactionsLoader with LoggedInScope through two public top-level KClass
 * constants that share one name prefix.
 */
package anvil.hint.binding.com.squareup.transactionhistory.processed

import com.squareup.dagger.LoggedInScope
import com.squareup.transactionhistory.processed.RealProcessedTransactionsLoader
import kotlin.reflect.KClass

public val com_squareup_transactionhistory_processed_RealProcessedTransactionsLoader_reference: KClass<RealProcessedTransactionsLoader> = RealProcessedTransactionsLoader::class

/**
 * Renaming either constant here or above would break the matching name prefix that the two share.
 */
public val com_squareup_transactionhistory_processed_RealProcessedTransactionsLoader_scope: KClass<LoggedInScope> = LoggedInScope::class
