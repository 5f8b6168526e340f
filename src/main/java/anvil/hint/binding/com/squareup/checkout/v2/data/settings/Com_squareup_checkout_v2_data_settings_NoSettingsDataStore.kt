/*
 * Declares NoSettingsDataStore and LoggedInScope as a reference and scope pair of class constants,
 * the form Anvil looks up in its binding hint package.
 */
package anvil.hint.binding.com.squareup.checkout.v2.data.settings

import com.squareup.checkout.v2.data.settings.NoSettingsDataStore
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_checkout_v2_data_settings_NoSettingsDataStore_reference: KClass<NoSettingsDataStore> = NoSettingsDataStore::class
val com_squareup_checkout_v2_data_settings_NoSettingsDataStore_scope: KClass<LoggedInScope> = LoggedInScope::class
