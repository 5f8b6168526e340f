/*
 * Holds the entry class and its scope as two linked constants, tied together only by their
 * identical name prefixes.
 */
package anvil.hint.binding.com.squareup.common.buyerterminalsettings

import com.squareup.common.buyerterminalsettings.NoOpBuyerTerminalSettingsEntry
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * References the class without creating an instance.
 */
public val com_squareup_common_buyerterminalsettings_NoOpBuyerTerminalSettingsEntry_reference: KClass<NoOpBuyerTerminalSettingsEntry> = NoOpBuyerTerminalSettingsEntry::class

/**
 * Marks ActivityScope as that class's scope.
 */
public val com_squareup_common_buyerterminalsettings_NoOpBuyerTerminalSettingsEntry_scope: KClass<ActivityScope> = ActivityScope::class
