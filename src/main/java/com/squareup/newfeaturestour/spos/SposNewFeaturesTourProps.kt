/*
 * Props the tour workflow receives: a single CartData value.
 */
package com.squareup.newfeaturestour.spos

import com.squareup.checkout.v2.data.cart.model.CartData

data class SposNewFeaturesTourProps(val cartData: CartData)
