package com.squareup.balance.squarecard.activate.storedbalanceinfo
