/*
 * Combines the choose-groups and edit-group view builders into one OverridingPosViewBuilder. That
 * builder is contributed as the GroupsViewBuilder binding for activity scope.
 */
package com.squareup.crm.groups

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.OverridingPosViewBuilder
import javax.inject.Inject

@ContributesBinding(boundType = GroupsViewBuilder::class, scope = ActivityScope::class)
class RealGroupsViewBuilder @Inject constructor(
  chooseGroupsViewFactory: ChooseGroupsViewBuilder
) : OverridingPosViewBuilder(chooseGroupsViewFactory, EditGroupViewBuilder), GroupsViewBuilder
