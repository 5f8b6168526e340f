/*
 * Injectable holder that bundles the Picasso and Thumbor instances used for image loading.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor
import javax.inject.Inject

class ImageLoadingInput @Inject constructor(
  val picasso: Picasso,
  val thumbor: Thumbor,
)
