package com.squareup.checkoutflow.core.tip

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Asks the buyer for a tip: one of the offered options, a custom amount or none. */
interface TipWorkflow : Workflow<TipProps, TipOutput, Screen<*, *>>
