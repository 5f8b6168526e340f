/*
 * Exposes the view builder class and its scope as two constants whose shared prefix ties them
 * together as one hint.
 */
package anvil.hint.binding.com.squareup.common.buyerterminalsettings

import com.squareup.common.buyerterminalsettings.NoOpBuyerTerminalSettingsViewBuilder
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Only the type is referenced here; the value itself is on the next line.
 */
public val com_squareup_common_buyerterminalsettings_NoOpBuyerTerminalSettingsViewBuilder_reference: KClass<NoOpBuyerTerminalSettingsViewBuilder> =
    NoOpBuyerTerminalSettingsViewBuilder::class

/**
 * ActivityScope completes the pair for that class.
 */
public val com_squareup_common_buyerterminalsettings_NoOpBuyerTerminalSettingsViewBuilder_scope: KClass<ActivityScope> = ActivityScope::class
