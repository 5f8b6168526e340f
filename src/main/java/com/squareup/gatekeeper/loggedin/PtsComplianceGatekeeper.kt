package com.squareup.gatekeeper.loggedin

import com.squareup.gatekeeper.Gatekeeper

/** The gatekeeper that holds the app while the merchant's payment compliance needs attention. */
interface PtsComplianceGatekeeper : Gatekeeper
