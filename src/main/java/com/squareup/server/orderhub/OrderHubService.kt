package com.squareup.server.orderhub

/** The order hub's service. No committed code calls it yet, so it declares no calls. */
interface OrderHubService
