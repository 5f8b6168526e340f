/*
 * Records, for Anvil's binding lookup, that RealCashAppPaymentAuthViewBuilder is contributed to
 * the component for ActivityScope.
 */
package anvil.hint.binding.com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.dagger.ActivityScope
import com.squareup.externalpayments.paywithsquarecash.paymentauth.RealCashAppPaymentAuthViewBuilder
import kotlin.reflect.KClass

/**
 * Paired with the _scope property below by their shared name prefix; the class here is the
 * implementation being bound.
 */
internal val com_squareup_externalpayments_paywithsquarecash_paymentauth_RealCashAppPaymentAuthViewBuilder_reference:
  KClass<RealCashAppPaymentAuthViewBuilder> = RealCashAppPaymentAuthViewBuilder::class

/**
 * The scope whose component receives this binding.
 */
public val com_squareup_externalpayments_paywithsquarecash_paymentauth_RealCashAppPaymentAuthViewBuilder_scope:
  KClass<ActivityScope> = ActivityScope::class
