/*
 * Records that RealPayWithCashAppBuyerLinkHelper is contributed to LoggedInScope, stored as an
 * implementation and scope pair.
 */
package anvil.hint.binding.com.squareup.externalpayments.paywithsquarecash.state

import com.squareup.dagger.LoggedInScope
import com.squareup.externalpayments.paywithsquarecash.state.RealPayWithCashAppBuyerLinkHelper
import kotlin.reflect.KClass

/**
 * The implementation class, internal to this module; matched to the scope below by name.
 */
internal val com_squareup_externalpayments_paywithsquarecash_state_RealPayWithCashAppBuyerLinkHelper_reference:
  KClass<RealPayWithCashAppBuyerLinkHelper> = RealPayWithCashAppBuyerLinkHelper::class

/**
 * The scope under which this helper's binding is installed.
 */
public val com_squareup_externalpayments_paywithsquarecash_state_RealPayWithCashAppBuyerLinkHelper_scope:
  KClass<LoggedInScope> = LoggedInScope::class
