package anvil.hint.binding.com.squareup.ui.items

import com.squareup.dagger.ActivityScope
import com.squareup.ui.items.RealItemsAppletGateway
import kotlin.reflect.KClass

/**
 * anvil-hint-binding contributed at
 *   [RealItemsAppletGateway]
 */
public val com_squareup_ui_items_RealItemsAppletGateway_reference: KClass<RealItemsAppletGateway> =
    RealItemsAppletGateway::class

/**
 * anvil-hint-binding-scope contributed at
 *   [RealItemsAppletGateway]
 */
public val com_squareup_ui_items_RealItemsAppletGateway_scope: KClass<ActivityScope> =
    ActivityScope::class
