package com.squareup.balance.squarecard.activate.address.fetch
