package com.squareup.balance.twofactorauth

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Builds the screens for the two factor auth enrollment flow.
 */
interface BalanceEnrollTwoFactorAuthViewBuilder : PosViewBuilder
