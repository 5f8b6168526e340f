package com.squareup.gatekeeper
