/*
 * Records that RealFetchPushPaymentStatusRequester is contributed to LoggedInScope through two
 * class references Anvil reads.
 */
package anvil.hint.binding.com.squareup.externalpayments.paywithsquarecash.state

import com.squareup.dagger.LoggedInScope
import com.squareup.externalpayments.paywithsquarecash.state.RealFetchPushPaymentStatusRequester
import kotlin.reflect.KClass

/**
 * Public reference to the implementation; paired with the scope below by name prefix.
 */
public val com_squareup_externalpayments_paywithsquarecash_state_RealFetchPushPaymentStatusRequester_reference:
  KClass<RealFetchPushPaymentStatusRequester> = RealFetchPushPaymentStatusRequester::class

/**
 * The scope whose component receives this requester binding.
 */
public val com_squareup_externalpayments_paywithsquarecash_state_RealFetchPushPaymentStatusRequester_scope:
  KClass<LoggedInScope> = LoggedInScope::class
