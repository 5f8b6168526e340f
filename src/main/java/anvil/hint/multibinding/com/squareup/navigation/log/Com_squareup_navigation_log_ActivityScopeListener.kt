/*
 * Points Anvil's multibinding lookup at ActivityScopeListener and binds it into ActivityScope.
 */
package anvil.hint.multibinding.com.squareup.navigation.log

import com.squareup.dagger.ActivityScope
import com.squareup.navigation.log.ActivityScopeListener
import kotlin.reflect.KClass

/**
 * Because this holds the class literal and not an instance, the lookup can read the type without
 * constructing it.
 */
val com_squareup_navigation_log_ActivityScopeListener_reference: KClass<ActivityScopeListener> = ActivityScopeListener::class

val com_squareup_navigation_log_ActivityScopeListener_scope: KClass<ActivityScope> = ActivityScope::class
