/*
 * Pairs RealEditItemScopeComponent with ActivityScope as top-level KClass values, so this hint
 * places the component under the activity-level scope.
 */
package anvil.hint.subcomponent.com.squareup.ui.items

import com.squareup.dagger.ActivityScope
import com.squareup.ui.items.RealEditItemScopeComponent
import kotlin.reflect.KClass

public val com_squareup_ui_items_RealEditItemScopeComponent_reference:
    KClass<RealEditItemScopeComponent> = RealEditItemScopeComponent::class

public val com_squareup_ui_items_RealEditItemScopeComponent_scope: KClass<ActivityScope> =
    ActivityScope::class
