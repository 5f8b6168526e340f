package com.squareup.balance.squarecard.cancelbizbank.canceling
