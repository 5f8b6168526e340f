package com.squareup.transferreports
