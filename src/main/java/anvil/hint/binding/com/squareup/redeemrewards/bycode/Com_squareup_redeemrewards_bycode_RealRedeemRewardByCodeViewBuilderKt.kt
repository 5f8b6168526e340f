/*
 * Pairs RealRedeemRewardByCodeViewBuilder with ActivityScope in the bycode package through two
 * public KClass constants.
 */
package anvil.hint.binding.com.squareup.redeemrewards.bycode

import com.squareup.dagger.ActivityScope
import com.squareup.redeemrewards.bycode.RealRedeemRewardByCodeViewBuilder
import kotlin.reflect.KClass

public val com_squareup_redeemrewards_bycode_RealRedeemRewardByCodeViewBuilder_reference:
    KClass<RealRedeemRewardByCodeViewBuilder> =
  RealRedeemRewardByCodeViewBuilder::class

/**
 * Only the type differs from its reference partner: KClass<ActivityScope> instead of the view
 * builder class.
 */
public val com_squareup_redeemrewards_bycode_RealRedeemRewardByCodeViewBuilder_scope:
    KClass<ActivityScope> =
  ActivityScope::class
