/*
 * Forwards nearly every Drawable call to one inner drawable, and registers itself as that
 * drawable's callback so the inner drawable's invalidate and schedule requests are re-issued as
 * this wrapper's own. An observed backing property keeps the callback link correct: each
 * replacement unhooks the old drawable and hooks the new one. Setting delegate also copies the
 * wrapper's current bounds and invalidates, while onBoundsChange keeps later bounds in step. Any
 * forwarded call made before a drawable has been supplied throws, because delegate reads the
 * backing property with a non-null assertion.
 */
package com.squareup.ui.internal.utils.drawables

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.properties.Delegates

/**
 * Wraps a drawable and delegates all calls.
 * Provided [wrappedDrawable] should not be configured outside this class, as all calls will be always delegated.
 */
open class DrawableWrapper(
	wrappedDrawable: Drawable? = null
): Drawable(), Drawable.Callback {
	/**
	 * On every assignment the previous drawable's callback is cleared so it no longer reaches this
	 * wrapper, and the new drawable's callback is set to this wrapper so its invalidateDrawable
	 * and scheduleDrawable calls arrive below; assigning null only clears the old link.
	 */
	private var wrappedDrawable: Drawable? by Delegates.observable<Drawable?>(null) { _, oldDelegate, newDelegate ->
		oldDelegate?.callback = null
		newDelegate?.callback = this
	}

	/**
	 * Assigning through the property rather than initialising it directly makes the observer run
	 * for the constructor argument, so a drawable passed in gets its callback hooked up; the old
	 * value is null here, so nothing is unhooked.
	 */
	init {
		this.wrappedDrawable = wrappedDrawable
	}

	/**
	 * The getter throws if no drawable has been set, either by the constructor or by this setter.
	 */
	var delegate: Drawable
		get() = wrappedDrawable!!
		set(value) {
			wrappedDrawable = value
			// The new drawable is given the wrapper's existing bounds because onBoundsChange only
			// forwards later changes, so without this it would keep whatever bounds it had.
			value.bounds = bounds
			invalidateSelf()
		}

	override fun draw(canvas: Canvas) = delegate.draw(canvas)
	override fun onBoundsChange(bounds: Rect) {
		delegate.bounds = bounds
	}

	override fun setChangingConfigurations(configs: Int) =
		delegate.setChangingConfigurations(configs)

	override fun getChangingConfigurations(): Int = delegate.changingConfigurations
	override fun setDither(dither: Boolean) = delegate.setDither(dither)
	override fun setFilterBitmap(filter: Boolean) = delegate.setFilterBitmap(filter)
	override fun setAlpha(alpha: Int) {
		delegate.alpha = alpha
	}

	override fun setColorFilter(cf: ColorFilter?) {
		delegate.colorFilter = cf
	}

	override fun isStateful(): Boolean = delegate.isStateful
	override fun setState(stateSet: IntArray): Boolean = delegate.setState(stateSet)
	override fun getState(): IntArray = delegate.state
	override fun jumpToCurrentState() = DrawableCompat.jumpToCurrentState(delegate)
	override fun getCurrent(): Drawable = delegate.current
	override fun setVisible(visible: Boolean, restart: Boolean): Boolean = delegate.setVisible(
		visible,
		restart,
	)

	override fun getOpacity(): Int = delegate.opacity
	override fun getTransparentRegion(): Region? = delegate.transparentRegion
	override fun getIntrinsicWidth(): Int = delegate.intrinsicWidth
	override fun getIntrinsicHeight(): Int = delegate.intrinsicHeight
	override fun getMinimumWidth(): Int = delegate.minimumWidth
	override fun getMinimumHeight(): Int = delegate.minimumHeight
	override fun getPadding(padding: Rect): Boolean = delegate.getPadding(padding)
	/**
	 * Requests from the wrapped drawable are relayed to whatever callback this wrapper has,
	 * ignoring who, so the host redraws the wrapper.
	 */
	override fun invalidateDrawable(who: Drawable) = invalidateSelf()

	override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) =
		scheduleSelf(what, time)

	override fun unscheduleDrawable(who: Drawable, what: Runnable) = unscheduleSelf(what)
	/**
	 * The level is pushed to the wrapped drawable, and its result tells the framework whether the
	 * change needs a redraw.
	 */
	override fun onLevelChange(level: Int): Boolean = delegate.setLevel(level)

	override fun setAutoMirrored(mirrored: Boolean) {
		DrawableCompat.setAutoMirrored(delegate, mirrored)
	}

	override fun isAutoMirrored(): Boolean = DrawableCompat.isAutoMirrored(delegate)

	override fun setTint(tint: Int) {
		DrawableCompat.setTint(delegate, tint)
	}

	override fun setTintList(tint: ColorStateList?) {
		DrawableCompat.setTintList(delegate, tint)
	}

	override fun setTintMode(tintMode: PorterDuff.Mode?) {
		DrawableCompat.setTintMode(delegate, tintMode!!)
	}

	override fun setHotspot(x: Float, y: Float) {
		DrawableCompat.setHotspot(delegate, x, y)
	}

	override fun setHotspotBounds(left: Int, top: Int, right: Int, bottom: Int) {
		DrawableCompat.setHotspotBounds(delegate, left, top, right, bottom)
	}
}
