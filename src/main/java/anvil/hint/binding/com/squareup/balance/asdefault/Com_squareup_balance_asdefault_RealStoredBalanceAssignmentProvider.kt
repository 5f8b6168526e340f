package anvil.hint.binding.com.squareup.balance.asdefault

import com.squareup.balance.asdefault.RealStoredBalanceAssignmentProvider
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * Anvil hint binding for [com.squareup.balance.asdefault.RealStoredBalanceAssignmentProvider].
 */
public val com_squareup_balance_asdefault_RealStoredBalanceAssignmentProvider_reference:
    KClass<RealStoredBalanceAssignmentProvider> = RealStoredBalanceAssignmentProvider::class

/**
 * Scope of the Anvil hint binding, [com.squareup.dagger.LoggedInScope].
 */
public val com_squareup_balance_asdefault_RealStoredBalanceAssignmentProvider_scope:
    KClass<LoggedInScope> = LoggedInScope::class
