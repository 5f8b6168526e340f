package anvil.hint.binding.com.squareup.balance.asdefault.analytics

import com.squareup.balance.asdefault.analytics.RealStoredBalanceAsDefaultAnalytics
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

/**
 * Anvil hint binding for
 * [com.squareup.balance.asdefault.analytics.RealStoredBalanceAsDefaultAnalytics].
 */
public val com_squareup_balance_asdefault_analytics_RealStoredBalanceAsDefaultAnalytics_reference:
    KClass<RealStoredBalanceAsDefaultAnalytics> = RealStoredBalanceAsDefaultAnalytics::class

/**
 * Scope of the Anvil hint binding, [com.squareup.dagger.AppScope].
 */
public val com_squareup_balance_asdefault_analytics_RealStoredBalanceAsDefaultAnalytics_scope:
    KClass<AppScope> = AppScope::class
