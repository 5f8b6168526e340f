package com.squareup.redeemrewards
