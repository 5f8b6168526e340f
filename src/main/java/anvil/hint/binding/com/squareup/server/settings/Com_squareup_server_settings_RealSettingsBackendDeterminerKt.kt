/*
 * Records RealSettingsBackendDeterminer as a binding in LoggedInScope rather than in ActivityScope
 * or AppScope.
 */
package anvil.hint.binding.com.squareup.server.settings

import kotlin.reflect.KClass

/**
 * Like the pin-entry workflow reference, this one is internal, while the scope property below is
 * public.
 */
internal val com_squareup_server_settings_RealSettingsBackendDeterminer_reference: KClass<com.squareup.server.settings.RealSettingsBackendDeterminer> = com.squareup.server.settings.RealSettingsBackendDeterminer::class

public val com_squareup_server_settings_RealSettingsBackendDeterminer_scope: KClass<com.squareup.dagger.LoggedInScope> = com.squareup.dagger.LoggedInScope::class
