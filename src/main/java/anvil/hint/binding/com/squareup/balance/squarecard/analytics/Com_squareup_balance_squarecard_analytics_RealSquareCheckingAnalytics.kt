/*
 * Records RealSquareCheckingAnalytics as a binding hint for LoggedInScope rather than
 * ActivityScope, using a reference property and a scope property that Anvil reads together.
 */
package anvil.hint.binding.com.squareup.balance.squarecard.analytics

import com.squareup.balance.squarecard.analytics.RealSquareCheckingAnalytics
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * Public class reference; the _reference suffix marks which class is bound.
 */
public val com_squareup_balance_squarecard_analytics_RealSquareCheckingAnalytics_reference: KClass<RealSquareCheckingAnalytics> =
    RealSquareCheckingAnalytics::class

/**
 * The _scope suffix marks LoggedInScope as the scope this binding joins.
 */
public val com_squareup_balance_squarecard_analytics_RealSquareCheckingAnalytics_scope: KClass<LoggedInScope> =
    LoggedInScope::class
