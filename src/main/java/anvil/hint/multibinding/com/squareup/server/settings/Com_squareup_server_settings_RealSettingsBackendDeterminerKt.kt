/*
 * Records, for Anvil's multibinding hints, that RealSettingsBackendDeterminer is contributed to
 * the component tied to LoggedInScope.
 */
package anvil.hint.multibinding.com.squareup.server.settings

import com.squareup.dagger.LoggedInScope
import com.squareup.server.settings.RealSettingsBackendDeterminer
import kotlin.reflect.KClass

internal val com_squareup_server_settings_RealSettingsBackendDeterminer_reference: KClass<RealSettingsBackendDeterminer> =
    com.squareup.server.settings.RealSettingsBackendDeterminer::class

/**
 * Shares its name prefix with the reference above and differs only in the _scope suffix.
 */
public val com_squareup_server_settings_RealSettingsBackendDeterminer_scope: KClass<LoggedInScope> =
    com.squareup.dagger.LoggedInScope::class
