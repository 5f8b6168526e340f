/*
 * Publishes RealPaymentProcessDeciderAnalytics and ActivityScope as two public KClass values,
 * tying the analytics class to the activity scope.
 */
package anvil.hint.binding.com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.checkoutflow.orderbillpaymentfork.RealPaymentProcessDeciderAnalytics
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Property name embeds the full qualified class name, keeping it distinct from the other hints in
 * this package.
 */
public val com_squareup_checkoutflow_orderbillpaymentfork_RealPaymentProcessDeciderAnalytics_reference: KClass<RealPaymentProcessDeciderAnalytics> = RealPaymentProcessDeciderAnalytics::class

public val com_squareup_checkoutflow_orderbillpaymentfork_RealPaymentProcessDeciderAnalytics_scope: KClass<ActivityScope> =
    ActivityScope::class
