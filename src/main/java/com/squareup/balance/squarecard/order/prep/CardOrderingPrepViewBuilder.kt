/*
 * Singleton view builder for the prep step that passes the card-ordering splash and
 * checking-account splash layout runners to the base view builder.
 */
package com.squareup.balance.squarecard.order.prep

import com.squareup.balance.squarecard.order.prep.splash.CardOrderingSplashLayoutRunner
import com.squareup.balance.squarecard.order.prep.splash.CheckingAccountSplashLayoutRunner
import com.squareup.workflow.pos.BasePosViewBuilder

internal object CardOrderingPrepViewBuilder : BasePosViewBuilder(
    CardOrderingSplashLayoutRunner,
    CheckingAccountSplashLayoutRunner
)
