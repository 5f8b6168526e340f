package com.squareup.ui.buyer

import javax.inject.Inject

/** The buyer flow's event notifier; with no listeners in the app it has nothing to pass on. */
class RealBuyerFlowEventNotifier @Inject constructor() : BuyerFlowEventNotifier
