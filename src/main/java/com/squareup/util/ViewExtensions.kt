package com.squareup.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.util.Locale

// Kotlin forms of the helpers in Views.

fun <T : View> View.findById(@IdRes id: Int): T = Views.findById(this, id)

fun View.setVisibleOrGone(visible: Boolean) = Views.setVisibleOrGone(this, visible)

fun View.setVisibleOrInvisible(visible: Boolean) = Views.setVisibleOrInvisible(this, visible)

fun View.setVisible() = Views.setVisible(this)

fun View.setGone() = Views.setGone(this)

fun View.setInvisible() = Views.setInvisible(this)

val View.isVisible: Boolean get() = Views.isVisible(this)

/** Visible when true, gone when false. */
var View.visibleOrGone: Boolean
  @JvmName("isVisibleOrGone") get() = visibility == View.VISIBLE
  @JvmName("assignVisibleOrGone") set(value) = Views.setVisibleOrGone(this, value)

fun TextView.setTextAndVisibility(text: CharSequence?) = Views.setTextAndVisibility(this, text)

fun TextView.setTextAndVisibility(@StringRes textId: Int) = Views.setTextAndVisibility(this, textId)

/** The text as a string. */
val TextView.value: String get() = Views.getValue(this)

@JvmName("valueOf")
fun TextView.getValue(): String = Views.getValue(this)

fun TextView.setMaxLength(maxLength: Int) = Views.setMaxLength(this, maxLength)

fun View.setFocusableReally(focusable: Boolean) = Views.setFocusableReally(this, focusable)

/** Runs [action] once, the next time this view detaches. */
fun View.onDetach(action: () -> Unit) = Views.onDetach(this) { action() }

fun View.hideSoftKeyboard() = Views.hideSoftKeyboard(this)

fun View.hideSoftKeyboardOnDetach() = Views.hideSoftKeyboardOnDetach(this)

/** Focuses this view and shows the soft keyboard for it. */
fun View.requestFocusAndShowKeyboard() {
  requestFocus()
  context.getSystemService(InputMethodManager::class.java)
      ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Lets the soft keyboard resize the window this view shows in. */
fun View.setSoftInputModeResize() {
  Views.getActivity(this).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

fun <T : View> ViewGroup.inflate(
  @LayoutRes layoutId: Int,
  attachToRoot: Boolean = false
): T = Views.inflate(layoutId, this, attachToRoot)

fun <T : View> Context.inflate(@LayoutRes layoutId: Int): T =
  LayoutInflater.from(this).inflate(layoutId, null) as T

fun View.fadeIn(durationMs: Long) = Views.fadeIn(this, durationMs)

fun View.fadeIn(
  startDelayMs: Long,
  durationMs: Long
) = Views.fadeIn(this, startDelayMs, durationMs)

fun View.fadeOutToGone(durationMs: Long) = Views.fadeOutToGone(this, durationMs)

fun View.waitForMeasure(callback: OnMeasuredCallback) = Views.waitForMeasure(this, callback)

/** The screen size class this view shows on; the same as [screenSize]. */
fun View.getScreenSize(): DeviceScreenSizeInfo = screenSize

/** The screen size class this context shows on; the same as [screenSize]. */
fun Context.getScreenSize(): DeviceScreenSizeInfo = screenSize

val View.activity: Activity
  @JvmName("activityOf") get() = Views.getActivity(this)

fun getActivity(view: View): Activity = Views.getActivity(view)

fun vibrate(context: Context) = Views.vibrate(context)

fun View.getLocationOfViewOnScreen(): Rect = Views.getLocationOfViewOnScreen(this)

fun View.locationOfViewOnScreen(
  location: IntArray,
  rect: Rect
): Rect {
  getLocationOnScreen(location)
  rect.set(location[0], location[1], location[0] + width, location[1] + height)
  return rect
}

/** All descendants of this view, depth first, not counting the view itself. */
val View.childrenDeep: Sequence<View>
  get() = sequence {
    if (this@childrenDeep is ViewGroup) {
      for (i in 0 until childCount) {
        val child = getChildAt(i)
        yield(child)
        yieldAll(child.childrenDeep)
      }
    }
  }

fun <T> TypedArray.getEnum(
  index: Int,
  values: Array<T>,
  defaultValue: T
): T = Views.getEnum(this, index, values, defaultValue)

fun getEmptyView(vararg views: TextView): TextView? = Views.getEmptyView(*views)

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable =
  requireNotNull(ContextCompat.getDrawable(this, id)) { "No drawable $id" }

/** A context like this one whose resources use [locale]. */
fun Context.withLocale(locale: Locale): Context {
  val configuration = Configuration(resources.configuration)
  configuration.setLocale(locale)
  return createConfigurationContext(configuration)
}

fun isPortrait(context: Context): Boolean = Views.isPortrait(context)
