package com.squareup.checkoutflow.core.signature

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Asks the buyer to sign for a card payment, and for a tip when the props say so. */
interface SignatureWorkflow : Workflow<SignatureProps, SignatureOutput, Screen<*, *>>
