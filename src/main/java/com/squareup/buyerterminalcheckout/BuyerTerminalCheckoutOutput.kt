package com.squareup.buyerterminalcheckout

/** What [BuyerTerminalCheckoutWorkflow] emits when it finishes. */
class BuyerTerminalCheckoutOutput
