/*
 * Pairs ConnectivityReleaseModule with AppScope as two top-level class constants whose declared
 * types match their class literals exactly.
 */
package anvil.hint.merge.com.squareup.connectivity

import com.squareup.connectivity.ConnectivityReleaseModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val com_squareup_connectivity_ConnectivityReleaseModule_reference: KClass<ConnectivityReleaseModule> =
  ConnectivityReleaseModule::class

val com_squareup_connectivity_ConnectivityReleaseModule_scope: KClass<AppScope> = AppScope::class
