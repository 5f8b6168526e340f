package com.squareup.messages.ui.home

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the messages applet. */
interface MessagesViewBuilder : PosViewBuilder
