/*
 * Records that PosNoOpPayWithCashStateProvider is contributed to LoggedInScope, expressed as a
 * class reference and a scope reference.
 */
package anvil.hint.binding.com.squareup.externalpayments.paywithsquarecash.state

import com.squareup.dagger.LoggedInScope
import com.squareup.externalpayments.paywithsquarecash.state.PosNoOpPayWithCashStateProvider
import kotlin.reflect.KClass

/**
 * The bound class; public here, where several sibling references are internal.
 */
public val com_squareup_externalpayments_paywithsquarecash_state_PosNoOpPayWithCashStateProvider_reference:
  KClass<PosNoOpPayWithCashStateProvider> = PosNoOpPayWithCashStateProvider::class

/**
 * The component scope for this provider binding.
 */
public val com_squareup_externalpayments_paywithsquarecash_state_PosNoOpPayWithCashStateProvider_scope:
  KClass<LoggedInScope> = LoggedInScope::class
