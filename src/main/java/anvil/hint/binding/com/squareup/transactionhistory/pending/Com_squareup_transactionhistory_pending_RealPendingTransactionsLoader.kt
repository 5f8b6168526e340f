/*
 * Pairs RealPendingTransactionsLoader with LoggedInScope through two public top-level KClass
 * constants in the anvil.hint.binding package.
 */
package anvil.hint.binding.com.squareup.transactionhistory.pending

import com.squareup.dagger.LoggedInScope
import com.squareup.transactionhistory.pending.RealPendingTransactionsLoader
import kotlin.reflect.KClass

public val com_squareup_transactionhistory_pending_RealPendingTransactionsLoader_reference: KClass<RealPendingTransactionsLoader> = RealPendingTransactionsLoader::class

/**
 * This value keeps the reference's prefix and changes only the suffix to _scope.
 */
public val com_squareup_transactionhistory_pending_RealPendingTransactionsLoader_scope: KClass<LoggedInScope> = LoggedInScope::class
