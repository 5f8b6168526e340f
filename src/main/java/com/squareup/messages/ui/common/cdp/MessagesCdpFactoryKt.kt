package com.squareup.messages.ui.common.cdp
