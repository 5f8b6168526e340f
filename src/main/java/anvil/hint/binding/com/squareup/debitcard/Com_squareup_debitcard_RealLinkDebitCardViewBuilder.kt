/*
 * Exposes RealLinkDebitCardViewBuilder and ActivityScope as a pair of public top-level KClass
 * values, with no functions or state.
 */
package anvil.hint.binding.com.squareup.debitcard

import com.squareup.dagger.ActivityScope
import com.squareup.debitcard.RealLinkDebitCardViewBuilder
import kotlin.reflect.KClass

public val com_squareup_debitcard_RealLinkDebitCardViewBuilder_reference: KClass<RealLinkDebitCardViewBuilder> =
    com.squareup.debitcard.RealLinkDebitCardViewBuilder::class

/**
 * The scope constant's name is the class constant's name with _scope in place of _reference.
 */
public val com_squareup_debitcard_RealLinkDebitCardViewBuilder_scope: KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
