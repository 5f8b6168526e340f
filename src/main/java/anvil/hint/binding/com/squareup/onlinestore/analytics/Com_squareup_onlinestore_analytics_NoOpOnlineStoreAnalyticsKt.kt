/*
 * Registers NoOpOnlineStoreAnalytics with LoggedInScope rather than AppScope.
 */
package anvil.hint.binding.com.squareup.onlinestore.analytics

import com.squareup.dagger.LoggedInScope
import com.squareup.onlinestore.analytics.NoOpOnlineStoreAnalytics
import kotlin.reflect.KClass

public val com_squareup_onlinestore_analytics_NoOpOnlineStoreAnalytics_reference:
        KClass<NoOpOnlineStoreAnalytics> = NoOpOnlineStoreAnalytics::class

/**
 * LoggedInScope here means the binding is merged into components of that scope instead of AppScope
 * ones.
 */
public val com_squareup_onlinestore_analytics_NoOpOnlineStoreAnalytics_scope:
        KClass<LoggedInScope> = LoggedInScope::class
