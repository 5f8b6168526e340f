package com.squareup.balance.squarecard.cancel.confirm
