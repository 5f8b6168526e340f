/*
 * Workflow contract for the brand picker, rendering legacy screens from EmoneyBrandSelectionProps.
 */
package com.squareup.checkoutflow.emoney.brandselection

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface EmoneyBrandSelectionWorkflow :
  Workflow<EmoneyBrandSelectionProps, EmoneyBrandSelectionOutput, Screen<*, *>>
