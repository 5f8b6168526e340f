/*
 * Marks RealCashAppPaymentAuthenticator as a binding contributed to LoggedInScope, unlike the
 * activity-scoped view builder and workflow above.
 */
package anvil.hint.binding.com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.dagger.LoggedInScope
import com.squareup.externalpayments.paywithsquarecash.paymentauth.RealCashAppPaymentAuthenticator
import kotlin.reflect.KClass

/**
 * The bound implementation class, kept internal to this module like the other paymentauth
 * references.
 */
internal val com_squareup_externalpayments_paywithsquarecash_paymentauth_RealCashAppPaymentAuthenticator_reference:
  KClass<RealCashAppPaymentAuthenticator> = RealCashAppPaymentAuthenticator::class

/**
 * The scope whose component holds this authenticator binding.
 */
public val com_squareup_externalpayments_paywithsquarecash_paymentauth_RealCashAppPaymentAuthenticator_scope:
  KClass<LoggedInScope> = LoggedInScope::class
