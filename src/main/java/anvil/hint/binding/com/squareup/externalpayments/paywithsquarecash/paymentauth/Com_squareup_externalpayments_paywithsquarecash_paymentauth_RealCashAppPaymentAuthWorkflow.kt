/*
 * Marks RealCashAppPaymentAuthWorkflow as a binding contributed to ActivityScope, stored as two
 * class references that Anvil reads.
 */
package anvil.hint.binding.com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.dagger.ActivityScope
import com.squareup.externalpayments.paywithsquarecash.paymentauth.RealCashAppPaymentAuthWorkflow
import kotlin.reflect.KClass

/**
 * The implementation class; matched to the scope value below through the common name prefix.
 */
internal val com_squareup_externalpayments_paywithsquarecash_paymentauth_RealCashAppPaymentAuthWorkflow_reference:
  KClass<RealCashAppPaymentAuthWorkflow> = RealCashAppPaymentAuthWorkflow::class

/**
 * The scope this workflow's binding is installed into.
 */
public val com_squareup_externalpayments_paywithsquarecash_paymentauth_RealCashAppPaymentAuthWorkflow_scope:
  KClass<ActivityScope> = ActivityScope::class
