package com.squareup.checkoutflow.emoney.miryo

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Learns the result of an e-money payment whose outcome is unknown (miryo). */
interface EmoneyMiryoWorkflow :
  Workflow<EmoneyMiryoProps, EmoneyMiryoOutput, Map<PosLayering, Screen<*, *>>>
