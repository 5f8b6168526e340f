/*
 * Workflow contract for the balance check, rendering legacy screens from EmoneyCheckBalanceProps.
 */
package com.squareup.checkoutflow.emoney.checkbalance

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface EmoneyCheckBalanceWorkflow :
  Workflow<EmoneyCheckBalanceProps, EmoneyCheckBalanceOutput, Screen<*, *>>
