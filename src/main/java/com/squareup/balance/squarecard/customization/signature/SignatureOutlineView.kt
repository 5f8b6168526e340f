/*
 * Keeps the outline at a width-to-height ratio of at most 3:1 by re-measuring whichever side is
 * too long. After every layout pass it publishes the view's on-screen rectangle through a relay,
 * and layoutChange() hands those rectangles to subscribers on the Android main thread.
 */
package com.squareup.balance.squarecard.customization.signature

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.balance.squarecard.customization.impl.R
import com.squareup.util.locationOfViewOnScreen
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Use a fixed layout proportion size for the view, but a flexible location.
 */
internal class SignatureOutlineView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

  init {
    setBackgroundResource(R.drawable.square_card_signature_outline)
  }

  /** Publishes relay notifications on layout changes completion */
  fun layoutChange(): Observable<Rect> {
    return onLayoutChange.observeOn(AndroidSchedulers.mainThread())
  }

  private val onLayoutChange = PublishRelay.create<Rect>()

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // If the height is more than a third of the width, the height is forced down; otherwise a
    // width more than three times the height is forced down. With 900x400, 400 > 300, so the
    // height becomes exactly 300. With 900x200, 200 > 300 is false but 900 > 600, so the width
    // becomes exactly 600.
    if (measuredHeight > measuredWidth / 3) {
      super.onMeasure(
        widthMeasureSpec,
        View.MeasureSpec.makeMeasureSpec(measuredWidth / 3, View.MeasureSpec.EXACTLY)
      )
    } else if (measuredWidth > measuredHeight * 3) {
      super.onMeasure(
        View.MeasureSpec.makeMeasureSpec(measuredHeight * 3, View.MeasureSpec.EXACTLY),
        heightMeasureSpec
      )
    }
  }

  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    super.onLayout(changed, left, top, right, bottom)
    // This runs after super.onLayout, so the rectangle reflects the final position. The location
    // array and rect fields are passed in on every call instead of new objects.
    onLayoutChange.accept(locationOfViewOnScreen(location, rect))
  }

  private val location = IntArray(2)
  private val rect = Rect()
}
