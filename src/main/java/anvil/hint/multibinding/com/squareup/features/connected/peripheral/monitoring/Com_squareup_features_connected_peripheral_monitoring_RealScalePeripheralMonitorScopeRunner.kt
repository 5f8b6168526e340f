package anvil.hint.multibinding.com.squareup.features.connected.peripheral.monitoring

import com.squareup.dagger.ActivityScope
import com.squareup.features.connected.peripheral.monitoring.RealScalePeripheralMonitorScopeRunner
import kotlin.reflect.KClass

// Anvil multibinding hint: the contributed class and the scope it is bound in.
public val com_squareup_features_connected_peripheral_monitoring_RealScalePeripheralMonitorScopeRunner_reference: KClass<RealScalePeripheralMonitorScopeRunner> =
  RealScalePeripheralMonitorScopeRunner::class

/**
 * Unlike the other three peripheral monitor runners, the scale runner is bound in ActivityScope,
 * so it joins that component's multibinding instead.
 */
public val com_squareup_features_connected_peripheral_monitoring_RealScalePeripheralMonitorScopeRunner_scope: KClass<ActivityScope> =
  ActivityScope::class
