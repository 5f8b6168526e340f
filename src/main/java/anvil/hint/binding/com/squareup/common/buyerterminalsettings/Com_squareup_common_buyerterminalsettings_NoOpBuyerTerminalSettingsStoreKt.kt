/*
 * Pairs the store class with its scope through two constants that share a name prefix.
 */
package anvil.hint.binding.com.squareup.common.buyerterminalsettings

import com.squareup.common.buyerterminalsettings.NoOpBuyerTerminalSettingsStore
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * The class reference read together with the _scope constant below.
 */
public val com_squareup_common_buyerterminalsettings_NoOpBuyerTerminalSettingsStore_reference: KClass<NoOpBuyerTerminalSettingsStore> = NoOpBuyerTerminalSettingsStore::class

/**
 * Sets ActivityScope as that class's scope.
 */
public val com_squareup_common_buyerterminalsettings_NoOpBuyerTerminalSettingsStore_scope: KClass<ActivityScope> = ActivityScope::class
