/*
 * Gives the progress screen a name for this step, visible only in this file.
 */
package com.squareup.balance.squarecard.activate.address.verify

import com.squareup.balance.core.progressscreen.BizBankProgressScreen

private typealias VerifyCardAddressInfoScreen = BizBankProgressScreen
