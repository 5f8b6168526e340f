package com.squareup.balance.squarecard.activate.complete
