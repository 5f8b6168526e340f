/*
 * Pairs RealActivateSquareCardAnalytics with ActivityScope through two top-level properties that
 * Anvil reads as a binding hint when merging components.
 */
package anvil.hint.binding.com.squareup.balance.squarecard.activate

import com.squareup.balance.squarecard.activate.RealActivateSquareCardAnalytics
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Class half of the pair; internal visibility keeps it readable only inside this module.
 */
internal val com_squareup_balance_squarecard_activate_RealActivateSquareCardAnalytics_reference: KClass<RealActivateSquareCardAnalytics> = RealActivateSquareCardAnalytics::class

/**
 * Scope half; the shared name prefix ties it to the reference above.
 */
public val com_squareup_balance_squarecard_activate_RealActivateSquareCardAnalytics_scope: KClass<ActivityScope> = ActivityScope::class
