/*
 * Records RealAddMoneyAnalytics together with ActivityScope as two public KClass values, one
 * naming the class and one naming the scope it belongs to.
 */
package anvil.hint.binding.com.squareup.balance.transferin

import com.squareup.balance.transferin.RealAddMoneyAnalytics
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_balance_transferin_RealAddMoneyAnalytics_reference: KClass<RealAddMoneyAnalytics> = RealAddMoneyAnalytics::class

public val com_squareup_balance_transferin_RealAddMoneyAnalytics_scope: KClass<ActivityScope> = ActivityScope::class
