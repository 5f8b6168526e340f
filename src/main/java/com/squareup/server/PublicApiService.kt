package com.squareup.server

/** The unauthenticated public service. No committed code calls it yet, so it declares no calls. */
interface PublicApiService
