/*
 * Links the deleter class to its scope through two constants with a shared name prefix.
 */
package anvil.hint.binding.com.squareup.common.buyerterminalsettings

import com.squareup.common.buyerterminalsettings.NoOpDeviceCodeDeleter
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * The class half of the pair.
 */
public val com_squareup_common_buyerterminalsettings_NoOpDeviceCodeDeleter_reference: KClass<NoOpDeviceCodeDeleter> = NoOpDeviceCodeDeleter::class

/**
 * The scope half, which is ActivityScope.
 */
public val com_squareup_common_buyerterminalsettings_NoOpDeviceCodeDeleter_scope: KClass<ActivityScope> = ActivityScope::class
