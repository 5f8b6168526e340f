/*
 * Pairs ItemsAppletMainActivityModule with ActivityScope so that Anvil merges the module into the
 * activity-scoped component.
 */
package anvil.hint.merge.com.squareup.ui.items

import com.squareup.dagger.ActivityScope
import com.squareup.ui.items.ItemsAppletMainActivityModule
import kotlin.reflect.KClass

public val com_squareup_ui_items_ItemsAppletMainActivityModule_reference: KClass<ItemsAppletMainActivityModule> =
        ItemsAppletMainActivityModule::class

/**
 * This property shares its prefix with the _reference property above, and the two are read
 * together by that prefix.
 */
public val com_squareup_ui_items_ItemsAppletMainActivityModule_scope: KClass<ActivityScope> =
        ActivityScope::class
