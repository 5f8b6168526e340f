/*
 * Drives a real SignatureView and StampView inside a Robolectric activity with synthetic touch
 * events. Both views are 400 by 200, so the test points land inside them, and the scaled signature
 * is built from a transformation between the two views. The drag helper turns a list of points
 * into a down, moves and an up; native graphics mode lets the bitmaps hold real pixels for the ink
 * check.
 */
package com.squareup.cardcustomizations

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import com.squareup.cardcustomizations.signature.InkLevel
import com.squareup.cardcustomizations.signature.SignatureTransformation
import com.squareup.cardcustomizations.signature.SignatureView
import com.squareup.cardcustomizations.signature.checkInkLevel
import com.squareup.cardcustomizations.signature.createScaledSignature
import com.squareup.cardcustomizations.stampview.Stamp
import com.squareup.cardcustomizations.stampview.StampView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Strokes drawn on the committed signature view become glyphs of its signature, survive an
 * encode and restore, and the scaled signature they give passes or fails the card's ink check.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignatureViewTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  /**
   * The view gets its bitmaps from this provider; each call makes a fresh ARGB_8888 bitmap of the
   * requested size.
   */
  private val signatureView = SignatureView(activity, null).apply {
    setBitmapProvider { w, h -> Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) }
  }
  private val stampView = StampView(activity)

  init {
    activity.setContentView(FrameLayout(activity).apply {
      addView(signatureView, FrameLayout.LayoutParams(400, 200))
      addView(stampView, FrameLayout.LayoutParams(400, 200))
    })
    // Laid out directly so both views already have their 400 by 200 size when the first touch is
    // dispatched.
    signatureView.measure(400, 200)
    signatureView.layout(0, 0, 400, 200)
    stampView.layout(0, 0, 400, 200)
  }

  @Test fun `a stroke signs, restores from its encoding, and passes the ink check`() {
    val states = mutableListOf<String>()
    signatureView.setListener(object : SignatureView.SignatureStateListener {
      override fun onClearedSignature() { states += "clear" }
      override fun onGlyphAdded() { states += "glyph" }
      override fun onStartedSigning() { states += "started" }
      override fun onSigned() { states += "signed" }
    })

    stroke(20f to 100f, 120f to 60f, 220f to 140f, 380f to 90f)

    // One stroke fires each of these callbacks once, and clear is never reported.
    assertEquals(listOf("started", "glyph", "signed"), states)
    assertTrue(signatureView.hasSigned())
    val signature = signatureView.signature
    assertEquals(1, signature.glyphs().size)
    assertEquals(4, signature.glyphs()[0].size)

    val encoded = signature.encode(com.google.gson.Gson())
    val restored = SignatureView(activity, null).apply {
      setBitmapProvider { w, h -> Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) }
      restore(encoded)
    }
    assertTrue(restored.hasSigned())
    assertEquals(signature.glyphs(), restored.signature.glyphs())

    val scaled = signature.createScaledSignature(SignatureTransformation(signatureView, stampView))
    // The bitmap passes with bounds 0.001 and 0.9 but reads as too little ink against 0.95 with
    // null as the second bound, so the first bound is the least ink allowed.
    assertEquals(InkLevel.JUST_RIGHT, scaled.bitmap.checkInkLevel(0.001f, 0.9f))
    assertEquals(InkLevel.TOO_LITTLE, scaled.bitmap.checkInkLevel(0.95f, null))
  }

  @Test fun `undo takes back the last stroke and then the clear`() {
    stroke(20f to 20f, 60f to 60f)
    stroke(100f to 20f, 160f to 80f)
    signatureView.undo()
    assertEquals(1, signatureView.signature.glyphs().size)

    // Clear is itself undoable: the undo after it brings back the one glyph left by the first
    // undo.
    signatureView.clear()
    assertFalse(signatureView.signature.hasGlyphs())
    signatureView.undo()
    assertEquals(1, signatureView.signature.glyphs().size)
  }

  @Test fun `a stamp from its svg is placed, moved and taken back`() {
    val stamp = Stamp("star", "<svg viewBox=\"0 0 10 10\"><path d=\"M0 0 L10 0 l0 10 H0 z\"/></svg>")
    assertEquals(RectF(0f, 0f, 10f, 10f), stamp.canvasBounds)

    stampView.addStamp(stamp, RectF(100f, 50f, 150f, 100f), 0.5f)
    assertEquals(RectF(100f, 50f, 150f, 100f), stampView.stamps().single().let {
      it.renderedStamp.bounds(it.transform)
    })
    var moved = 0
    stampView.setStampMovedListener { moved++ }
    // Down at (120, 70), then a move and an up at (160, 90): a shift of 40 by 20, so 100, 50, 150,
    // 100 becomes 140, 70, 190, 120, and the listener fires once for the whole drag.
    drag(stampView, 120f to 70f, 160f to 90f, 160f to 90f)
    assertEquals(1, moved)
    assertEquals(RectF(140f, 70f, 190f, 120f), stampView.stamps().single().let {
      it.renderedStamp.bounds(it.transform)
    })
    stampView.undo()
    // The view's overall bounds, inset by half a unit on each side, match the placed rectangle
    // again, so they reach 0.5 beyond the stamp's own bounds.
    assertEquals(RectF(100f, 50f, 150f, 100f), stampView.bounds().apply { inset(0.5f, 0.5f) })
  }

  private fun stroke(vararg points: Pair<Float, Float>) = drag(signatureView, *points)

  private fun drag(view: android.view.View, vararg points: Pair<Float, Float>) {
    // All events share one down time and each later event is 10 ms after the one before; the first
    // point is the down, the last the up, and any between are moves, so two points give no move.
    val start = SystemClock.uptimeMillis()
    points.forEachIndexed { i, (x, y) ->
      val action = when (i) {
        0 -> MotionEvent.ACTION_DOWN
        points.lastIndex -> MotionEvent.ACTION_UP
        else -> MotionEvent.ACTION_MOVE
      }
      val event = MotionEvent.obtain(start, start + i * 10L, action, x, y, 0)
      view.dispatchTouchEvent(event)
      // Recycled after dispatch because obtain takes events from a shared pool.
      event.recycle()
    }
  }
}
