/*
 * Lists RealCashDrawerAnalyticsLogger with AppScope as KClass constants, marking for Anvil that
 * the logger binding belongs in the app-wide scope's component.
 */
package anvil.hint.binding.com.squareup.cdx.analytics

import com.squareup.cdx.analytics.RealCashDrawerAnalyticsLogger
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

/**
 * Class reference half of the hint; its scope half is the AppScope constant below.
 */
public val com_squareup_cdx_analytics_RealCashDrawerAnalyticsLogger_reference: KClass<RealCashDrawerAnalyticsLogger> =
    com.squareup.cdx.analytics.RealCashDrawerAnalyticsLogger::class

public val com_squareup_cdx_analytics_RealCashDrawerAnalyticsLogger_scope: KClass<AppScope> =
    com.squareup.dagger.AppScope::class
