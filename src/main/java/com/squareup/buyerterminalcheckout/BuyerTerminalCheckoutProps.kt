package com.squareup.buyerterminalcheckout

/** What [BuyerTerminalCheckoutWorkflow] is started with. */
class BuyerTerminalCheckoutProps
