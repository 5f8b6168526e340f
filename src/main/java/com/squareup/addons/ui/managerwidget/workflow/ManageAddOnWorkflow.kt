/*
 * A workflow that takes add-on props, emits Unit output and renders screens keyed by main and
 * modal layer.
 */
package com.squareup.addons.ui.managerwidget.workflow

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface ManageAddOnWorkflow : Workflow<ManageAddOnProps, Unit, Map<MainAndModal, Screen<*, *>>>
