package anvil.hint.binding.com.squareup.balance.activity.ui.detail.market

import com.squareup.balance.activity.ui.detail.market.RealUnifiedActivityV2DetailsWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Anvil hint binding for
 * [com.squareup.balance.activity.ui.detail.market.RealUnifiedActivityV2DetailsWorkflow].
 */
internal val com_squareup_balance_activity_ui_detail_market_RealUnifiedActivityV2DetailsWorkflow_reference:
    KClass<RealUnifiedActivityV2DetailsWorkflow> = RealUnifiedActivityV2DetailsWorkflow::class

/**
 * Scope of the Anvil hint binding, [com.squareup.dagger.ActivityScope].
 */
public val com_squareup_balance_activity_ui_detail_market_RealUnifiedActivityV2DetailsWorkflow_scope:
    KClass<ActivityScope> = ActivityScope::class
