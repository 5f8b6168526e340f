/*
 * Pairs RealRedeemRewardsFlow with LoggedInScope rather than the ActivityScope used by the other
 * pairs here, through two KClass constants sharing one name stem.
 */
package anvil.hint.binding.com.squareup.redeemrewards

import com.squareup.dagger.LoggedInScope
import com.squareup.redeemrewards.RealRedeemRewardsFlow
import kotlin.reflect.KClass

public val com_squareup_redeemrewards_RealRedeemRewardsFlow_reference: KClass<RealRedeemRewardsFlow> =
  RealRedeemRewardsFlow::class

public val com_squareup_redeemrewards_RealRedeemRewardsFlow_scope: KClass<LoggedInScope> =
  LoggedInScope::class
