package com.squareup.balance.transferin
