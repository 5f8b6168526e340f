package com.squareup.securetouch

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Takes the buyer's PIN on the reader's secure touch pad and outputs how that ended. */
interface SecureTouchWorkflow :
  Workflow<SecureTouchProps, SecureTouchResult, Map<PosLayering, Screen<*, *>>>
