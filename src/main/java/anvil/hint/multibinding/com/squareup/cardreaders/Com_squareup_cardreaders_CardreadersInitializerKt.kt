/*
 * Pairs CardreadersInitializer with LoggedInScope through two constants that share its
 * underscore-joined qualified name.
 */
package anvil.hint.multibinding.com.squareup.cardreaders

import com.squareup.cardreaders.CardreadersInitializer
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * Both constants are public, so any module can read the pair.
 */
val com_squareup_cardreaders_CardreadersInitializer_reference: KClass<CardreadersInitializer> = CardreadersInitializer::class

val com_squareup_cardreaders_CardreadersInitializer_scope: KClass<LoggedInScope> = LoggedInScope::class
