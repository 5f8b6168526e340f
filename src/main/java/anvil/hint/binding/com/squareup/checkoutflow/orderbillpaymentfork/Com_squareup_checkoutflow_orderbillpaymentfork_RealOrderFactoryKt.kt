/*
 * Pairs RealOrderFactory with ActivityScope by publishing both as public top-level KClass
 * properties.
 */
package anvil.hint.binding.com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.checkoutflow.orderbillpaymentfork.RealOrderFactory
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_checkoutflow_orderbillpaymentfork_RealOrderFactory_reference: KClass<RealOrderFactory> = RealOrderFactory::class

/**
 * The factory's scope, shared with the other orderbillpaymentfork classes.
 */
public val com_squareup_checkoutflow_orderbillpaymentfork_RealOrderFactory_scope: KClass<ActivityScope> = ActivityScope::class
