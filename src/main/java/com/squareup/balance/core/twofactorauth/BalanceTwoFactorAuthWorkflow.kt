package com.squareup.balance.core.twofactorauth

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Sends the seller a confirmation code and checks the code they enter, before something the check
 * guards is shown or changed.
 */
interface BalanceTwoFactorAuthWorkflow :
  Workflow<BalanceTwoFactorAuthInput, BalanceTwoFactorAuthResult, Screen<*, *>>
