package com.squareup.common.firstpartyterminalapiservice

/**
 * The first-party Terminal API service that converts a bill's cart to an order, made by
 * BillCartOrderConverterServiceModule. No caller converts through it yet, so it declares no calls.
 */
interface BillCartOrderConverterService
