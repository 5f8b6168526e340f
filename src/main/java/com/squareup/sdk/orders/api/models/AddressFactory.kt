/*
 * Contract for wrapping an Address proto as the SDK's Address model.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkFactory

interface AddressFactory : OrdersSdkFactory<Address, com.squareup.protos.connect.v2.resources.Address>
