/*
 * Records RealCardLinkedRedemptionViewBuilder as a binding held in ActivityScope, as two top-level
 * KClass constants under Anvil's hint package; JvmName fixes the name of the facade class they
 * compile into.
 */
@file:JvmName("Com_squareup_loyalty_cardlinked_redemption_impl_workflow_RealCardLinkedRedemptionViewBuilderKt")

package anvil.hint.binding.com.squareup.loyalty.cardlinked.redemption.impl.workflow

import com.squareup.dagger.ActivityScope
import com.squareup.loyalty.cardlinked.redemption.impl.workflow.RealCardLinkedRedemptionViewBuilder
import kotlin.reflect.KClass

/**
 * This reference is internal, so only this module's Kotlin code can read it, while the scope below
 * stays public.
 */
internal val com_squareup_loyalty_cardlinked_redemption_impl_workflow_RealCardLinkedRedemptionViewBuilder_reference: KClass<RealCardLinkedRedemptionViewBuilder> = RealCardLinkedRedemptionViewBuilder::class

public val com_squareup_loyalty_cardlinked_redemption_impl_workflow_RealCardLinkedRedemptionViewBuilder_scope: KClass<ActivityScope> = ActivityScope::class
