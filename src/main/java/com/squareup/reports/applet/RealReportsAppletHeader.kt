/*
 * An injectable ReportsAppletHeader that declares no members of its own.
 */
package com.squareup.reports.applet

import javax.inject.Inject

class RealReportsAppletHeader @Inject constructor() : ReportsAppletHeader
