/*
 * Pairs the nested ParentComponent type of ToolbarDialogScope with ActivityScope through two
 * top-level class constants.
 */
package anvil.hint.merge.com.squareup.common.toolbar.legacy

import com.squareup.common.toolbar.legacy.ToolbarDialogScope
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_common_toolbar_legacy_ToolbarDialogScope_ParentComponent_reference: KClass<ToolbarDialogScope.ParentComponent> =
  ToolbarDialogScope.ParentComponent::class

/**
 * ActivityScope is paired here, not ToolbarDialogScope, which only encloses the referenced type.
 */
val com_squareup_common_toolbar_legacy_ToolbarDialogScope_ParentComponent_scope: KClass<ActivityScope> =
  ActivityScope::class
