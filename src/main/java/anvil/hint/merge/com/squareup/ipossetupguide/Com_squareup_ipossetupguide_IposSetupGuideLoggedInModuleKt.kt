/*
 * Ties IposSetupGuideLoggedInModule to LoggedInScope through a matched reference and scope
 * property pair for Anvil's merging.
 */
package anvil.hint.merge.com.squareup.ipossetupguide

import com.squareup.dagger.LoggedInScope
import com.squareup.ipossetupguide.IposSetupGuideLoggedInModule
import kotlin.reflect.KClass

/**
 * Internal, so the reference is visible only inside this module, while the scope property stays
 * public.
 */
internal
    val com_squareup_ipossetupguide_IposSetupGuideLoggedInModule_reference: 
    KClass<IposSetupGuideLoggedInModule> = IposSetupGuideLoggedInModule::class

public val com_squareup_ipossetupguide_IposSetupGuideLoggedInModule_scope: KClass<LoggedInScope> = 
    LoggedInScope::class
