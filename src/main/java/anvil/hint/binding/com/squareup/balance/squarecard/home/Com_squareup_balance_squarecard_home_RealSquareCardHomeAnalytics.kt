/*
 * Links RealSquareCardHomeAnalytics to ActivityScope as an Anvil binding hint through paired
 * reference and scope properties.
 */
package anvil.hint.binding.com.squareup.balance.squarecard.home

import com.squareup.balance.squarecard.home.RealSquareCardHomeAnalytics
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Internal class reference, visible only inside this module.
 */
internal val com_squareup_balance_squarecard_home_RealSquareCardHomeAnalytics_reference: KClass<RealSquareCardHomeAnalytics> = RealSquareCardHomeAnalytics::class

/**
 * Public scope property pairing the home analytics with ActivityScope.
 */
public val com_squareup_balance_squarecard_home_RealSquareCardHomeAnalytics_scope: KClass<ActivityScope> = ActivityScope::class
