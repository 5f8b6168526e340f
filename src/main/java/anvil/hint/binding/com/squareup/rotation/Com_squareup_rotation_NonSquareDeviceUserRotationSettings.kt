/*
 * Pairs NonSquareDeviceUserRotationSettings with AppScope as KClass values that Anvil reads from
 * this hint package when merging bindings into components.
 */
package anvil.hint.binding.com.squareup.rotation

import com.squareup.dagger.AppScope
import com.squareup.rotation.NonSquareDeviceUserRotationSettings
import kotlin.reflect.KClass

val com_squareup_rotation_NonSquareDeviceUserRotationSettings_reference: KClass<NonSquareDeviceUserRotationSettings> = NonSquareDeviceUserRotationSettings::class

val com_squareup_rotation_NonSquareDeviceUserRotationSettings_scope: KClass<AppScope> = AppScope::class
