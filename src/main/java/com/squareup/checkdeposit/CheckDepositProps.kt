package com.squareup.checkdeposit

import com.squareup.protos.common.Money

/**
 * These are the inputs to the Check Deposit workflow to provide validation
 * rules.
 */
data class CheckDepositProps(val minAllowedMoney: Money, val maxAllowedMoney: Money)
