/*
 * Pairs RealRedeemRewardViewBuilder with ActivityScope through two KClass constants whose names
 * differ only in the _reference and _scope suffix.
 */
package anvil.hint.binding.com.squareup.redeemrewards

import com.squareup.dagger.ActivityScope
import com.squareup.redeemrewards.RealRedeemRewardViewBuilder
import kotlin.reflect.KClass

public val com_squareup_redeemrewards_RealRedeemRewardViewBuilder_reference: KClass<RealRedeemRewardViewBuilder> =
  RealRedeemRewardViewBuilder::class

public val com_squareup_redeemrewards_RealRedeemRewardViewBuilder_scope: KClass<ActivityScope> =
  ActivityScope::class
