package com.squareup.messages.applet.legacy

import com.squareup.container.ContainerTreeKey
import com.squareup.messages.ui.home.MessagesAppletProps

/** Makes the screen that opens the Messages applet with the given props. */
interface MessagesAppletBootstrapScreenFactory {
  fun getBootstrapScreen(props: MessagesAppletProps): ContainerTreeKey
}
