/*
 * Pairs DeviceCodeLoginEnabled with AppScope. The KClass type arguments pin each value to exactly
 * that class, so renaming or moving either class breaks compilation here.
 */
package anvil.hint.binding.com.squareup.authenticator.config

import com.squareup.authenticator.config.DeviceCodeLoginEnabled
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

public val com_squareup_authenticator_config_DeviceCodeLoginEnabled_reference: KClass<DeviceCodeLoginEnabled> =
    DeviceCodeLoginEnabled::class

public val com_squareup_authenticator_config_DeviceCodeLoginEnabled_scope: KClass<AppScope> = AppScope::class
