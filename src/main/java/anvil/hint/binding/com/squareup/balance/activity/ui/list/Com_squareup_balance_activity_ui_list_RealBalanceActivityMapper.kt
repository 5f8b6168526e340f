package anvil.hint.binding.com.squareup.balance.activity.ui.list

import com.squareup.balance.activity.ui.list.RealBalanceActivityMapper
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Anvil hint binding for [com.squareup.balance.activity.ui.list.RealBalanceActivityMapper].
 */
public val com_squareup_balance_activity_ui_list_RealBalanceActivityMapper_reference:
    KClass<RealBalanceActivityMapper> = RealBalanceActivityMapper::class

/**
 * Scope of the Anvil hint binding, [com.squareup.dagger.ActivityScope].
 */
public val com_squareup_balance_activity_ui_list_RealBalanceActivityMapper_scope:
    KClass<ActivityScope> = ActivityScope::class
