/*
 * Pairs RealPaymentProcessingCompleter with ActivityScope through a class reference property and a
 * scope property.
 */
package anvil.hint.binding.com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.checkoutflow.orderbillpaymentfork.RealPaymentProcessingCompleter
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_checkoutflow_orderbillpaymentfork_RealPaymentProcessingCompleter_reference: KClass<RealPaymentProcessingCompleter> = RealPaymentProcessingCompleter::class

/**
 * ActivityScope again, like every other orderbillpaymentfork class here.
 */
public val com_squareup_checkoutflow_orderbillpaymentfork_RealPaymentProcessingCompleter_scope: KClass<ActivityScope> =
    ActivityScope::class
