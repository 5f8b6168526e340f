/*
 * Pairs the dispatcher class with its scope through two constants that share one name prefix.
 */
package anvil.hint.binding.com.squareup.clientactiontranslation

import com.squareup.clientactiontranslation.NoClientActionTranslationDispatcher
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * The class half of the pair, held as a KClass.
 */
public val com_squareup_clientactiontranslation_NoClientActionTranslationDispatcher_reference: KClass<NoClientActionTranslationDispatcher> = NoClientActionTranslationDispatcher::class

/**
 * The scope half, set to ActivityScope.
 */
public val com_squareup_clientactiontranslation_NoClientActionTranslationDispatcher_scope: KClass<ActivityScope> = ActivityScope::class
