/*
 * Loads a darkened merchant image into an ImageView once the view has been measured, and gives the
 * overlay view a translucent background in the block passed to loadAfterMeasure. With a null
 * image, nothing is loaded and the overlay is left unchanged.
 */
package com.squareup.loyalty.enrollment

import android.view.View
import android.widget.ImageView
import com.squareup.loyalty.enrollment.impl.R
import com.squareup.merchantimages.MerchantImageConfiguration
import com.squareup.merchantimages.MerchantImagePicasso
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.ui.buyer.loadAfterMeasure

fun ImageView.loadMerchantBackground(
  merchantImagePicasso: MerchantImagePicasso,
  workflowMerchantImage: WorkflowMerchantImage?,
  merchantImageOverlay: View
) {
  if (workflowMerchantImage != null) {
    loadAfterMeasure(
        merchantImagePicasso.load(workflowMerchantImage, MerchantImageConfiguration.Darkened)
    ) {
      merchantImageOverlay.setBackgroundResource(
          R.color.loyalty_enrollment_merchant_background_translucent
      )
    }
  }
}
