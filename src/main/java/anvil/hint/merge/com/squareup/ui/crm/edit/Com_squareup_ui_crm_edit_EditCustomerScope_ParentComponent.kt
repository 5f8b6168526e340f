/*
 * Pairs EditCustomerScope.ParentComponent with ActivityScope so that Anvil can merge this nested
 * type into the activity-scoped component.
 */
package anvil.hint.merge.com.squareup.ui.crm.edit

import com.squareup.dagger.ActivityScope
import com.squareup.ui.crm.edit.EditCustomerScope
import kotlin.reflect.KClass

/**
 * The name prefix spells out the full class name, including the nested part, with underscores.
 */
public val com_squareup_ui_crm_edit_EditCustomerScope_ParentComponent_reference: KClass<EditCustomerScope.ParentComponent> = EditCustomerScope.ParentComponent::class

public val com_squareup_ui_crm_edit_EditCustomerScope_ParentComponent_scope: KClass<ActivityScope> = ActivityScope::class
