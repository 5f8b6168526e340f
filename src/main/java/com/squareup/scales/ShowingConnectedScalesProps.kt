package com.squareup.scales

import com.squareup.connectedscalesdata.ConnectedScale

/** The scales to list. */
data class ShowingConnectedScalesProps(val connectedScales: List<ConnectedScale>)
