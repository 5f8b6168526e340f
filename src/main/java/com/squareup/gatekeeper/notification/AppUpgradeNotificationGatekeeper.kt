package com.squareup.gatekeeper.notification

import com.squareup.gatekeeper.Gatekeeper

/**
 * The gatekeeper that shows the server's app upgrade notification, as a dialog over the app, until
 * it is followed or dismissed.
 */
interface AppUpgradeNotificationGatekeeper : Gatekeeper
