/*
 * Records that RealTransactionIdGenerator is contributed to AppScope, the only binding in this set
 * outside activity or logged-in scopes.
 */
package anvil.hint.binding.com.squareup.externalpayments.paywithsquarecash.state

import com.squareup.dagger.AppScope
import com.squareup.externalpayments.paywithsquarecash.state.RealTransactionIdGenerator
import kotlin.reflect.KClass

/**
 * Public reference to the generator implementation being bound.
 */
public val com_squareup_externalpayments_paywithsquarecash_state_RealTransactionIdGenerator_reference:
  KClass<RealTransactionIdGenerator> = RealTransactionIdGenerator::class

/**
 * The scope that receives this generator binding.
 */
public val com_squareup_externalpayments_paywithsquarecash_state_RealTransactionIdGenerator_scope:
  KClass<AppScope> = AppScope::class
