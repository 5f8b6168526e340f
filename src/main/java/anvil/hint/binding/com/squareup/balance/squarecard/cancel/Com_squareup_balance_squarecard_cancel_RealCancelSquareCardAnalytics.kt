/*
 * Hints to Anvil that RealCancelSquareCardAnalytics is contributed to ActivityScope, expressed as
 * a matching pair of top-level KClass properties.
 */
package anvil.hint.binding.com.squareup.balance.squarecard.cancel

import com.squareup.balance.squarecard.cancel.RealCancelSquareCardAnalytics
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Class reference whose name prefix must match the scope property below.
 */
public val com_squareup_balance_squarecard_cancel_RealCancelSquareCardAnalytics_reference: KClass<RealCancelSquareCardAnalytics> = RealCancelSquareCardAnalytics::class

/**
 * Scope the cancel analytics binding belongs to, here ActivityScope.
 */
public val com_squareup_balance_squarecard_cancel_RealCancelSquareCardAnalytics_scope: KClass<ActivityScope> = ActivityScope::class
