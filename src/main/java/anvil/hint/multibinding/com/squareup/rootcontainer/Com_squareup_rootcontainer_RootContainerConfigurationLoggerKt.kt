/*
 * Pairs RootContainerConfigurationLogger with LoggedInScope as two top-level KClass values.
 */
package anvil.hint.multibinding.com.squareup.rootcontainer

import com.squareup.dagger.LoggedInScope
import com.squareup.rootcontainer.RootContainerConfigurationLogger
import kotlin.reflect.KClass

/**
 * This value is internal, so it is visible only within this module, unlike the public scope value.
 */
internal val com_squareup_rootcontainer_RootContainerConfigurationLogger_reference:
    KClass<RootContainerConfigurationLogger> = RootContainerConfigurationLogger::class

public val com_squareup_rootcontainer_RootContainerConfigurationLogger_scope:
    KClass<LoggedInScope> = LoggedInScope::class
