/*
 * Pairs RealBalanceEnrollTwoFactorChecker with ActivityScope as two public top-level KClass
 * constants that describe one class and the scope it belongs to.
 */
package anvil.hint.binding.com.squareup.balance.twofactorauth

import com.squareup.balance.twofactorauth.RealBalanceEnrollTwoFactorChecker
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_balance_twofactorauth_RealBalanceEnrollTwoFactorChecker_reference: KClass<RealBalanceEnrollTwoFactorChecker> = RealBalanceEnrollTwoFactorChecker::class

public val com_squareup_balance_twofactorauth_RealBalanceEnrollTwoFactorChecker_scope: KClass<ActivityScope> = ActivityScope::class
