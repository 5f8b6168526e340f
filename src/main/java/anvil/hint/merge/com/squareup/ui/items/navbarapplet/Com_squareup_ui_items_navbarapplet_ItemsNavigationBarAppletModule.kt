/*
 * Pairs ItemsNavigationBarAppletModule with ActivityScope, so Anvil merges it into the
 * activity-scoped component along with the other ActivityScope modules.
 */
package anvil.hint.merge.com.squareup.ui.items.navbarapplet

import com.squareup.dagger.ActivityScope
import com.squareup.ui.items.navbarapplet.ItemsNavigationBarAppletModule
import kotlin.reflect.KClass

public val com_squareup_ui_items_navbarapplet_ItemsNavigationBarAppletModule_reference: KClass<ItemsNavigationBarAppletModule> =
        ItemsNavigationBarAppletModule::class

/**
 * This scope is matched to the _reference value above by their shared prefix.
 */
public val com_squareup_ui_items_navbarapplet_ItemsNavigationBarAppletModule_scope: KClass<ActivityScope> =
        ActivityScope::class
