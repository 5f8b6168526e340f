package com.squareup.server.catalog

/**
 * The Connect v2 catalog service the catalog sync reaches through its endpoint. No committed code
 * calls it yet, so it declares no calls.
 */
interface CatalogConnectV2Service
