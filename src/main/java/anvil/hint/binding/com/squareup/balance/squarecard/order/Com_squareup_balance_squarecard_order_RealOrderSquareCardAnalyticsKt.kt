/*
 * Pairs RealOrderSquareCardAnalytics with ActivityScope as two top-level KClass values, one for
 * the class and one for its scope.
 */
package anvil.hint.binding.com.squareup.balance.squarecard.order

import com.squareup.balance.squarecard.order.RealOrderSquareCardAnalytics
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Being internal, this reference is visible only inside its own module, while the scope value
 * beside it is public.
 */
internal val com_squareup_balance_squarecard_order_RealOrderSquareCardAnalytics_reference: KClass<RealOrderSquareCardAnalytics> = RealOrderSquareCardAnalytics::class

public val com_squareup_balance_squarecard_order_RealOrderSquareCardAnalytics_scope: KClass<ActivityScope> = ActivityScope::class
