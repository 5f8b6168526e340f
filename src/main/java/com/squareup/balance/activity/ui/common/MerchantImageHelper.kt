/*
 * Declares how merchant images are loaded, either into an ImageView or as a drawable model, with
 * isDetailView choosing between list and detail presentation.
 */
package com.squareup.balance.activity.ui.common

import android.widget.ImageView
import com.squareup.balance.activity.data.MerchantImage
import com.squareup.protos.bizbank.UnifiedActivity
import com.squareup.ui.mosaic.core.DrawableModel

interface MerchantImageHelper {

  fun populate(
    imageView: ImageView,
    merchantImage: UnifiedActivity.MerchantImage,
    isDetailView: Boolean
  )

  fun populate(imageView: ImageView, merchantImage: MerchantImage, isDetailView: Boolean)

  /**
   * Unlike the populate overloads, this returns a DrawableModel instead of writing into a view,
   * and it takes a nullable image plus a default icon resource.
   */
  fun populateV2MerchantImage(
    merchantImage: MerchantImage?,
    defaultIconRes: Int,
    isDetailView: Boolean,
    useDefaultIcon: Boolean
  ): DrawableModel
}
