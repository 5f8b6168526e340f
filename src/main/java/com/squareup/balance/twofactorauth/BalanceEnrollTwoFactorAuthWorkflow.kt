package com.squareup.balance.twofactorauth

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/**
 * Workflow orchestrating the flow to enroll two factor authentication.
 */
interface BalanceEnrollTwoFactorAuthWorkflow :
  Workflow<BalanceEnrollTwoFactorAuthProps, BalanceEnrollTwoFactorAuthOutput, LayerRendering>
