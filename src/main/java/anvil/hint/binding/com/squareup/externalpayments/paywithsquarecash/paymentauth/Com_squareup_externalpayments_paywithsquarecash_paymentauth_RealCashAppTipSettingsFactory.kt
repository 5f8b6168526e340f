/*
 * Records that RealCashAppTipSettingsFactory is contributed to ActivityScope, as a pair of class
 * references read by Anvil.
 */
package anvil.hint.binding.com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.dagger.ActivityScope
import com.squareup.externalpayments.paywithsquarecash.paymentauth.RealCashAppTipSettingsFactory
import kotlin.reflect.KClass

/**
 * The implementation class, linked to the scope below by the shared property name prefix.
 */
internal val com_squareup_externalpayments_paywithsquarecash_paymentauth_RealCashAppTipSettingsFactory_reference:
  KClass<RealCashAppTipSettingsFactory> = RealCashAppTipSettingsFactory::class

/**
 * The scope that this factory's binding belongs to.
 */
public val com_squareup_externalpayments_paywithsquarecash_paymentauth_RealCashAppTipSettingsFactory_scope:
  KClass<ActivityScope> = ActivityScope::class
