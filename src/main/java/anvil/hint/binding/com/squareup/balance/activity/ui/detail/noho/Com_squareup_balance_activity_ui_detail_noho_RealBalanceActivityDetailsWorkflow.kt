package anvil.hint.binding.com.squareup.balance.activity.ui.detail.noho

import com.squareup.balance.activity.ui.detail.noho.RealBalanceActivityDetailsWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Anvil hint binding for
 * [com.squareup.balance.activity.ui.detail.noho.RealBalanceActivityDetailsWorkflow].
 */
public val com_squareup_balance_activity_ui_detail_noho_RealBalanceActivityDetailsWorkflow_reference:
    KClass<RealBalanceActivityDetailsWorkflow> = RealBalanceActivityDetailsWorkflow::class

/**
 * Scope of the Anvil hint binding, [com.squareup.dagger.ActivityScope].
 */
public val com_squareup_balance_activity_ui_detail_noho_RealBalanceActivityDetailsWorkflow_scope:
    KClass<ActivityScope> = ActivityScope::class
