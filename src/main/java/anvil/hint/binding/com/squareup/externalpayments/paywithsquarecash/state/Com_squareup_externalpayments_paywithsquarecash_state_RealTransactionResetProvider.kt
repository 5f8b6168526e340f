/*
 * Records that RealTransactionResetProvider is contributed to LoggedInScope, as a pair of class
 * references that Anvil reads.
 */
package anvil.hint.binding.com.squareup.externalpayments.paywithsquarecash.state

import com.squareup.dagger.LoggedInScope
import com.squareup.externalpayments.paywithsquarecash.state.RealTransactionResetProvider
import kotlin.reflect.KClass

/**
 * The internal implementation reference, linked to the scope below by the shared prefix.
 */
internal val com_squareup_externalpayments_paywithsquarecash_state_RealTransactionResetProvider_reference:
  KClass<RealTransactionResetProvider> = RealTransactionResetProvider::class

/**
 * The scope whose component holds this provider binding.
 */
public val com_squareup_externalpayments_paywithsquarecash_state_RealTransactionResetProvider_scope:
  KClass<LoggedInScope> = LoggedInScope::class
