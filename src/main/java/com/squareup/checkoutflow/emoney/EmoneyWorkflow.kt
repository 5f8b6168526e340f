package com.squareup.checkoutflow.emoney

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Lets the buyer choose an e-money brand, or check a card's balance first. */
interface EmoneyWorkflow : Workflow<EmoneyWorkflowProps, EmoneyWorkflowOutput, Screen<*, *>>
