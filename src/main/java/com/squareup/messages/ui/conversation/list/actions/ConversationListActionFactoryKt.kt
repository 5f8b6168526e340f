package com.squareup.messages.ui.conversation.list.actions
