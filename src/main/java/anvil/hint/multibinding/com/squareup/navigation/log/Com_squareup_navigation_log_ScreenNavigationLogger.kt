/*
 * Names ScreenNavigationLogger as a multibinding contribution to AppScope, unlike the
 * ActivityScopeListener hint beside it.
 */
package anvil.hint.multibinding.com.squareup.navigation.log

import com.squareup.dagger.AppScope
import com.squareup.navigation.log.ScreenNavigationLogger
import kotlin.reflect.KClass

val com_squareup_navigation_log_ScreenNavigationLogger_reference: KClass<ScreenNavigationLogger> = ScreenNavigationLogger::class

/**
 * AppScope puts this contribution in the application-level component.
 */
val com_squareup_navigation_log_ScreenNavigationLogger_scope: KClass<AppScope> = AppScope::class
