package com.squareup.balance.squarecard.activate.address.confirm
