/*
 * Declares an Anvil binding hint linking RealCarouselVisibility to ActivityScope via paired
 * reference and scope properties.
 */
package anvil.hint.binding.com.squareup.balance.squarecard.carousel

import com.squareup.balance.squarecard.carousel.RealCarouselVisibility
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * KClass of the bound class; the name prefix pairs it with the scope below.
 */
public val com_squareup_balance_squarecard_carousel_RealCarouselVisibility_reference: KClass<RealCarouselVisibility> = RealCarouselVisibility::class

/**
 * ActivityScope is the component scope receiving this carousel binding.
 */
public val com_squareup_balance_squarecard_carousel_RealCarouselVisibility_scope: KClass<ActivityScope> = ActivityScope::class
