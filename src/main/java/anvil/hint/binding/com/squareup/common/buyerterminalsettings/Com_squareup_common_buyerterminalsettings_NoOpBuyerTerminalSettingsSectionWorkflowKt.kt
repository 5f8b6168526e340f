/*
 * Gives the section workflow class and its scope as a pair of constants, linked by everything in
 * their names except the final suffix.
 */
package anvil.hint.binding.com.squareup.common.buyerterminalsettings

import com.squareup.common.buyerterminalsettings.NoOpBuyerTerminalSettingsSectionWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * The initializer sits on the next line, with the same KClass value shape as the other pairs.
 */
public val com_squareup_common_buyerterminalsettings_NoOpBuyerTerminalSettingsSectionWorkflow_reference: KClass<NoOpBuyerTerminalSettingsSectionWorkflow> =
    NoOpBuyerTerminalSettingsSectionWorkflow::class

/**
 * ActivityScope is the scope reported for that class.
 */
public val com_squareup_common_buyerterminalsettings_NoOpBuyerTerminalSettingsSectionWorkflow_scope: KClass<ActivityScope> = ActivityScope::class
