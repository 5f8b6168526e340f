package com.squareup.messages.ui.banner.actions
