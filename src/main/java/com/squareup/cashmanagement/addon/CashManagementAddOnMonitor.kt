/*
 * Declares a monitor type that adds nothing beyond Mortar's Scoped lifecycle callbacks.
 */
package com.squareup.cashmanagement.addon

import mortar.Scoped

interface CashManagementAddOnMonitor : Scoped
