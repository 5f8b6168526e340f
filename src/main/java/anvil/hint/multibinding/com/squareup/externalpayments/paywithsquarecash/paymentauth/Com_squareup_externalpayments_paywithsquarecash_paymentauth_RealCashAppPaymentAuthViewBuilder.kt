/*
 * Pairs the payment auth view builder class with the activity scope, using the same reference and
 * scope constant layout as the buyer link hint.
 */
package anvil.hint.multibinding.com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.dagger.ActivityScope
import com.squareup.externalpayments.paywithsquarecash.paymentauth.RealCashAppPaymentAuthViewBuilder
import kotlin.reflect.KClass

/**
 * Typed as KClass of the exact class; internal visibility keeps it inside the module.
 */
internal val com_squareup_externalpayments_paywithsquarecash_paymentauth_RealCashAppPaymentAuthViewBuilder_reference:
    KClass<RealCashAppPaymentAuthViewBuilder> = RealCashAppPaymentAuthViewBuilder::class

/**
 * Public scope constant; its name is the reference's name with the suffix changed from reference
 * to scope.
 */
public val com_squareup_externalpayments_paywithsquarecash_paymentauth_RealCashAppPaymentAuthViewBuilder_scope: KClass<ActivityScope> =
    ActivityScope::class
