/*
 * Pairs PosPeripheralMonitorScopeRunner with LoggedInScope as two top-level KClass values, so
 * Anvil's multibinding hint lookup can find the class and the scope it joins.
 */
package anvil.hint.multibinding.com.squareup.features.connected.peripheral.monitoring.pointofsale

import com.squareup.dagger.LoggedInScope
import com.squareup.features.connected.peripheral.monitoring.pointofsale.PosPeripheralMonitorScopeRunner
import kotlin.reflect.KClass

/**
 * The _reference suffix and the name prefix it shares with the _scope value are what tie the two
 * values together.
 */
val com_squareup_features_connected_peripheral_monitoring_pointofsale_PosPeripheralMonitorScopeRunner_reference: KClass<PosPeripheralMonitorScopeRunner> = PosPeripheralMonitorScopeRunner::class

val com_squareup_features_connected_peripheral_monitoring_pointofsale_PosPeripheralMonitorScopeRunner_scope: KClass<LoggedInScope> = LoggedInScope::class
