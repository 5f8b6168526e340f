/*
 * Marks RealSquareCardDisputesViewBuilder for Anvil as a binding contributed to ActivityScope,
 * using a reference property paired with a scope property.
 */
package anvil.hint.binding.com.squareup.balance.squarecard.disputes

import com.squareup.balance.squarecard.disputes.RealSquareCardDisputesViewBuilder
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Class half of the hint, matched to its scope by name prefix.
 */
public val com_squareup_balance_squarecard_disputes_RealSquareCardDisputesViewBuilder_reference: KClass<RealSquareCardDisputesViewBuilder> = RealSquareCardDisputesViewBuilder::class

/**
 * Scope half of the hint, pointing at ActivityScope for this view builder.
 */
public val com_squareup_balance_squarecard_disputes_RealSquareCardDisputesViewBuilder_scope: KClass<ActivityScope> = ActivityScope::class
