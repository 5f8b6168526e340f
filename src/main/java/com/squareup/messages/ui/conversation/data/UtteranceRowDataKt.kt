package com.squareup.messages.ui.conversation.data
