/*
 * Two top-level KClass constants share one name prefix and together pair the card reader monitor
 * runner with its scope for Anvil.
 */
package anvil.hint.multibinding.com.squareup.features.connected.peripheral.monitoring

import com.squareup.dagger.LoggedInScope
import com.squareup.features.connected.peripheral.monitoring.RealCardreaderPeripheralMonitorScopeRunner
import kotlin.reflect.KClass

// Anvil multibinding hint: the contributed class and the scope it is bound in.
public val com_squareup_features_connected_peripheral_monitoring_RealCardreaderPeripheralMonitorScopeRunner_reference: KClass<RealCardreaderPeripheralMonitorScopeRunner> =
  RealCardreaderPeripheralMonitorScopeRunner::class

/**
 * The _scope suffix sets this apart from the _reference constant, and swapping this class changes
 * which scope the runner is bound in.
 */
public val com_squareup_features_connected_peripheral_monitoring_RealCardreaderPeripheralMonitorScopeRunner_scope: KClass<LoggedInScope> =
  LoggedInScope::class
