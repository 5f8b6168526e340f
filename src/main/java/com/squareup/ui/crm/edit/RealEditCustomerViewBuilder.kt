/*
 * Combines the view builders for edit-customer screens, customer groups, address entry, list
 * picking and system permissions into one EditCustomerViewBuilder. This lets a single runner
 * render the screens of all these child workflows.
 */
package com.squareup.ui.crm.edit

import com.squareup.address.workflow.AddressViewBuilder
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.crm.groups.GroupsViewBuilder
import com.squareup.dagger.ActivityScope
import com.squareup.listpicker.ListPickerViewBuilder
import com.squareup.systempermissions.workflow.SystemPermissionsViewBuilder
import com.squareup.workflow.pos.OverridingPosViewBuilder
import javax.inject.Inject

/**
 * This binding makes the class the EditCustomerViewBuilder that EditCustomerWorkflowRunner
 * receives as its viewFactory.
 */
@ContributesBinding(ActivityScope::class, EditCustomerViewBuilder::class)
class RealEditCustomerViewBuilder @Inject constructor(
  editCustomerInternalViewFactory: EditCustomerInternalViewBuilder,
  groupsViewFactory: GroupsViewBuilder,
  addressViewBuilder: AddressViewBuilder,
  listPickerViewBuilder: ListPickerViewBuilder,
  systemPermissionsViewBuilder: SystemPermissionsViewBuilder
) : OverridingPosViewBuilder(
    editCustomerInternalViewFactory,
    groupsViewFactory,
    addressViewBuilder,
    listPickerViewBuilder,
    systemPermissionsViewBuilder
), EditCustomerViewBuilder
