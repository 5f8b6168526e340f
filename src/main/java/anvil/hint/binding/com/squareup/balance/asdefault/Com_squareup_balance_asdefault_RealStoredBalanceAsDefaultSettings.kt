package anvil.hint.binding.com.squareup.balance.asdefault

import com.squareup.balance.asdefault.RealStoredBalanceAsDefaultSettings
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * Anvil hint binding for [com.squareup.balance.asdefault.RealStoredBalanceAsDefaultSettings].
 */
public val com_squareup_balance_asdefault_RealStoredBalanceAsDefaultSettings_reference:
    KClass<RealStoredBalanceAsDefaultSettings> = RealStoredBalanceAsDefaultSettings::class

/**
 * Scope of the Anvil hint binding, [com.squareup.dagger.LoggedInScope].
 */
public val com_squareup_balance_asdefault_RealStoredBalanceAsDefaultSettings_scope:
    KClass<LoggedInScope> = LoggedInScope::class
