package anvil.hint.binding.com.squareup.ui.items

import com.squareup.dagger.ActivityScope
import com.squareup.ui.items.RealItemsApplet
import kotlin.reflect.KClass

/**
 * anvil-hint-binding contributed at
 *   [RealItemsApplet]
 */
internal val com_squareup_ui_items_RealItemsApplet_reference: KClass<RealItemsApplet> =
    RealItemsApplet::class

/**
 * anvil-hint-binding-scope contributed at
 *   [RealItemsApplet]
 */
public val com_squareup_ui_items_RealItemsApplet_scope: KClass<ActivityScope> = ActivityScope::class
