/*
 * Exposes RealBillsToOrdersConverter and ActivityScope as paired public KClass values in the
 * shared orderbillpaymentfork hint package.
 */
package anvil.hint.binding.com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.checkoutflow.orderbillpaymentfork.RealBillsToOrdersConverter
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_checkoutflow_orderbillpaymentfork_RealBillsToOrdersConverter_reference: KClass<RealBillsToOrdersConverter> = RealBillsToOrdersConverter::class

/**
 * Same ActivityScope pairing as the decider and factory in this package, with the value wrapped
 * onto a second line.
 */
public val com_squareup_checkoutflow_orderbillpaymentfork_RealBillsToOrdersConverter_scope: KClass<ActivityScope> =
    ActivityScope::class
