package com.squareup.balance.squarecard.cancel.failed
