/*
 * Exposes the edit-group layout runner as one shared view builder.
 */
package com.squareup.crm.groups

import com.squareup.crm.groups.edit.EditGroupLayoutRunner
import com.squareup.workflow.pos.BasePosViewBuilder

internal object EditGroupViewBuilder : BasePosViewBuilder(EditGroupLayoutRunner)
