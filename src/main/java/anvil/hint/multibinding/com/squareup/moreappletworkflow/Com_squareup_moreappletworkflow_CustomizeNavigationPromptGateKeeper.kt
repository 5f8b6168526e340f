/*
 * Links CustomizeNavigationPromptGateKeeper to ActivityScope as a multibinding hint.
 */
package anvil.hint.multibinding.com.squareup.moreappletworkflow

import com.squareup.dagger.ActivityScope
import com.squareup.moreappletworkflow.CustomizeNavigationPromptGateKeeper
import kotlin.reflect.KClass

/**
 * The initializer sits on its own line only because of length; the value is still the plain class
 * literal.
 */
val com_squareup_moreappletworkflow_CustomizeNavigationPromptGateKeeper_reference: KClass<CustomizeNavigationPromptGateKeeper> =
  CustomizeNavigationPromptGateKeeper::class

/**
 * This has the same prefix as the reference above, and the _scope suffix names where the
 * contribution goes.
 */
val com_squareup_moreappletworkflow_CustomizeNavigationPromptGateKeeper_scope: KClass<ActivityScope> =
  ActivityScope::class
