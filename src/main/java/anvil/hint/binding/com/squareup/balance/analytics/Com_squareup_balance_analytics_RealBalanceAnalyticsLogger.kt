package anvil.hint.binding.com.squareup.balance.analytics

import com.squareup.balance.analytics.RealBalanceAnalyticsLogger
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

/**
 * Anvil hint binding for [com.squareup.balance.analytics.RealBalanceAnalyticsLogger].
 */
public val com_squareup_balance_analytics_RealBalanceAnalyticsLogger_reference:
    KClass<RealBalanceAnalyticsLogger> = RealBalanceAnalyticsLogger::class

/**
 * Scope of the Anvil hint binding, [com.squareup.dagger.AppScope].
 */
public val com_squareup_balance_analytics_RealBalanceAnalyticsLogger_scope:
    KClass<AppScope> = AppScope::class
