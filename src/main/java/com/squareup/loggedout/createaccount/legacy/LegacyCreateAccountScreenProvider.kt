/*
 * Lets callers get the legacy sign-up screen key for a chosen back-button behaviour.
 */
package com.squareup.loggedout.createaccount.legacy

import com.squareup.container.ContainerTreeKey

interface LegacyCreateAccountScreenProvider {
  fun getLegacyCreateAccountScreen(cancelOnBack: Boolean): ContainerTreeKey
}
