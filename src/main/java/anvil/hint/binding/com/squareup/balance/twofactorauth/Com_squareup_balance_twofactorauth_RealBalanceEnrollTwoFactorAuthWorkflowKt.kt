/*
 * Exposes RealBalanceEnrollTwoFactorAuthWorkflow and ActivityScope as two public KClass values,
 * read together as one class-and-scope pair.
 */
package anvil.hint.binding.com.squareup.balance.twofactorauth

import com.squareup.balance.twofactorauth.RealBalanceEnrollTwoFactorAuthWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_balance_twofactorauth_RealBalanceEnrollTwoFactorAuthWorkflow_reference: KClass<RealBalanceEnrollTwoFactorAuthWorkflow> = RealBalanceEnrollTwoFactorAuthWorkflow::class

/**
 * The scope value is typed KClass<ActivityScope>, so it can hold no other scope.
 */
public val com_squareup_balance_twofactorauth_RealBalanceEnrollTwoFactorAuthWorkflow_scope: KClass<ActivityScope> = ActivityScope::class
