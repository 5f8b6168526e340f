package com.squareup.balance.squarecard.activate.promptforcode.verifyingcode
