/*
 * Component contract that only extends RedirectTrackingReceiver.Component and adds no members.
 */
package com.squareup.loggedout

import com.squareup.analytics.RedirectTrackingReceiver

interface LoggedOutFeatureComponent : RedirectTrackingReceiver.Component
