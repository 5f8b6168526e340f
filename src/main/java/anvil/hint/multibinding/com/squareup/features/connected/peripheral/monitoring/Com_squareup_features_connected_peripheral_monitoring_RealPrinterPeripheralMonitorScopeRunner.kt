package anvil.hint.multibinding.com.squareup.features.connected.peripheral.monitoring

import com.squareup.dagger.LoggedInScope
import com.squareup.features.connected.peripheral.monitoring.RealPrinterPeripheralMonitorScopeRunner
import kotlin.reflect.KClass

// Anvil multibinding hint: the contributed class and the scope it is bound in.
public val com_squareup_features_connected_peripheral_monitoring_RealPrinterPeripheralMonitorScopeRunner_reference: KClass<RealPrinterPeripheralMonitorScopeRunner> =
  RealPrinterPeripheralMonitorScopeRunner::class

/**
 * The printer runner is contributed to the LoggedInScope multibinding; the declared KClass type
 * and the value must name the same scope class.
 */
public val com_squareup_features_connected_peripheral_monitoring_RealPrinterPeripheralMonitorScopeRunner_scope: KClass<LoggedInScope> =
  LoggedInScope::class
