/*
 * Pairs RealDiscountsViewBuilder with LoggedInScope in two public KClass values and contains
 * nothing else.
 */
package anvil.hint.binding.com.squareup.discounts

import com.squareup.dagger.LoggedInScope
import com.squareup.discounts.RealDiscountsViewBuilder
import kotlin.reflect.KClass

public val com_squareup_discounts_RealDiscountsViewBuilder_reference: KClass<RealDiscountsViewBuilder> =
    com.squareup.discounts.RealDiscountsViewBuilder::class

/**
 * LoggedInScope appears only in the discounts entries; the other pairs here use ActivityScope or
 * AppScope.
 */
public val com_squareup_discounts_RealDiscountsViewBuilder_scope: KClass<LoggedInScope> =
    com.squareup.dagger.LoggedInScope::class
