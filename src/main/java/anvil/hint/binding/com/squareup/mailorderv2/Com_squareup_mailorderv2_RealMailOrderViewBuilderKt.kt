/*
 * Records RealMailOrderViewBuilder as a binding in ActivityScope through a pair of KClass
 * constants.
 */
@file:JvmName("Com_squareup_mailorderv2_RealMailOrderViewBuilderKt")

package anvil.hint.binding.com.squareup.mailorderv2

import com.squareup.dagger.ActivityScope
import com.squareup.mailorderv2.RealMailOrderViewBuilder
import kotlin.reflect.KClass

public val com_squareup_mailorderv2_RealMailOrderViewBuilder_reference: KClass<RealMailOrderViewBuilder> =
    RealMailOrderViewBuilder::class

/**
 * Pairs with the _reference constant above through their shared name stem.
 */
public val com_squareup_mailorderv2_RealMailOrderViewBuilder_scope: KClass<ActivityScope> = ActivityScope::class
