/*
 * Pairs ReferralsNotificationModule with ActivityScope through two public KClass values that Anvil
 * reads when it merges contributions into ActivityScope components.
 */
package anvil.hint.merge.com.squareup.referrals

import com.squareup.dagger.ActivityScope
import com.squareup.referrals.ReferralsNotificationModule
import kotlin.reflect.KClass

public val com_squareup_referrals_ReferralsNotificationModule_reference:
  KClass<ReferralsNotificationModule> = ReferralsNotificationModule::class

public val com_squareup_referrals_ReferralsNotificationModule_scope:
  KClass<com.squareup.dagger.ActivityScope> = com.squareup.dagger.ActivityScope::class
