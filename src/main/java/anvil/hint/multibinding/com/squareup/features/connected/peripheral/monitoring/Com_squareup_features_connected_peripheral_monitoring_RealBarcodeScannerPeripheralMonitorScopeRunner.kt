/*
 * Two top-level KClass constants share one name prefix, built from the runner's package path, and
 * together pair the barcode scanner monitor runner with its scope for Anvil to read.
 */
package anvil.hint.multibinding.com.squareup.features.connected.peripheral.monitoring

import com.squareup.dagger.LoggedInScope
import com.squareup.features.connected.peripheral.monitoring.RealBarcodeScannerPeripheralMonitorScopeRunner
import kotlin.reflect.KClass

// Anvil multibinding hint: the contributed class and the scope it is bound in.
public val com_squareup_features_connected_peripheral_monitoring_RealBarcodeScannerPeripheralMonitorScopeRunner_reference: KClass<RealBarcodeScannerPeripheralMonitorScopeRunner> =
  RealBarcodeScannerPeripheralMonitorScopeRunner::class

/**
 * This must keep the same prefix as the reference constant above so the two stay paired.
 */
public val com_squareup_features_connected_peripheral_monitoring_RealBarcodeScannerPeripheralMonitorScopeRunner_scope: KClass<LoggedInScope> =
  LoggedInScope::class
