/*
 * Pairs OrderOrBillPaymentProcessDecider with ActivityScope through two public KClass properties
 * named from its fully qualified name.
 */
package anvil.hint.binding.com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.checkoutflow.orderbillpaymentfork.OrderOrBillPaymentProcessDecider
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Class reference half of the pair, typed to the decider class itself.
 */
public val com_squareup_checkoutflow_orderbillpaymentfork_OrderOrBillPaymentProcessDecider_reference: KClass<OrderOrBillPaymentProcessDecider> = OrderOrBillPaymentProcessDecider::class

/**
 * Scope half of the pair for the decider.
 */
public val com_squareup_checkoutflow_orderbillpaymentfork_OrderOrBillPaymentProcessDecider_scope: KClass<ActivityScope> = ActivityScope::class
