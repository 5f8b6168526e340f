/*
 * Publishes RealBalanceTwoFactorAuthViewFactoryViewBuilder alongside ActivityScope as two public
 * KClass values, one for the class and one for its scope.
 */
package anvil.hint.binding.com.squareup.balance.twofactorauth

import com.squareup.balance.twofactorauth.RealBalanceTwoFactorAuthViewFactoryViewBuilder
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * The declared type KClass<RealBalanceTwoFactorAuthViewFactoryViewBuilder> pins this value to that
 * single class.
 */
public val com_squareup_balance_twofactorauth_RealBalanceTwoFactorAuthViewFactoryViewBuilder_reference: KClass<RealBalanceTwoFactorAuthViewFactoryViewBuilder> = RealBalanceTwoFactorAuthViewFactoryViewBuilder::class

public val com_squareup_balance_twofactorauth_RealBalanceTwoFactorAuthViewFactoryViewBuilder_scope: KClass<ActivityScope> = ActivityScope::class
