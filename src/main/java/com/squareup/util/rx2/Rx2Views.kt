@file:JvmName("Rx2Views")

package com.squareup.util.rx2

import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.debounce.DebouncedTextWatcher
import com.squareup.rx2.utilities.android.R
import com.squareup.util.Strings
import com.squareup.util.Views
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposable

fun View.disposeOnDetach(
  disposableFactory: () -> Disposable
) {
  // Install the holder first so it is already listening for the next attach or detach, whichever
  // branch runs below.
  val disposables = ensureAttachedDisposable()

  if (isAttachedToWindow) {
    // View is currently attached to the activity. Create the disposable and add it directly.
    val disposable = disposableFactory()

    // In case onDetachedFromWindow was called between isAttachedToWindow and here, check again
    // after creating the disposable.
    if (isAttachedToWindow) {
      // View is still attached to the activity and onDetachedFromWindow hasn't been dispatched yet.
      disposables.disposable += disposable.asWeakDisposable()
    } else {
      // View is already detached from the activity.
      disposable.dispose()
    }
  } else {
    // The view is detached, so defer setting up the disposable until it's attached again.
    disposables += disposableFactory
  }
}

/** Clear all disposables on [View]. */
fun View.disposeOnDetachNow() = ensureAttachedDisposable().clearAllDisposables()

/** Get or install [AttachedDisposables] in [View]. */
private fun View.ensureAttachedDisposable(): AttachedDisposables {
  // One holder per view, keyed by this tag id; reusing it keeps the attach-state listener
  // registered only once.
  val tag = getTag(R.id.tag_attached_disposables)
  val existing = tag as? AttachedDisposables
  return if (existing != null) {
    existing
  } else {
    val value = AttachedDisposables()
    setTag(R.id.tag_attached_disposables, value)
    addOnAttachStateChangeListener(value)
    value
  }
}

/**
 * Emits whether or not the soft keyboard is showing. Note: This method can be influenced
 * by the `android:windowSoftInputMode` attribute in the View's parent Activity. This
 * would be most noticeable when the mode is `android:windowSoftInputMode="adjustResize"`,
 * which will result in false negatives.
 */
val View.onKeyboardVisibilityChanged: Observable<Boolean>
  get() = Observable.create<Boolean> { emitter ->
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
      // This fires on every layout pass, so the same value repeats often; distinctUntilChanged
      // below drops the repeats.
      emitter.onNext(Views.isSoftKeyboardShowing(this))
    }
    viewTreeObserver.addOnGlobalLayoutListener(listener)
    emitter.disposeOnMainThread {
      viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
  }.distinctUntilChanged()

fun ObservableEmitter<*>.disposeOnMainThread(dispose: () -> Unit) {
  // MainThreadDisposable runs onDispose on the main thread even when disposal happens elsewhere,
  // so view listeners are only ever removed from the UI thread.
  setDisposable(object : MainThreadDisposable() {
    override fun onDispose() = dispose()
  })
}

/**
 * Returns an observable for click events on the given view. This method uses the
 * [DebouncedOnClickListener][com.squareup.debounce.DebouncedOnClickListener] internally,
 * so the observable will only emit accepted events.
 */
@get:JvmName("debouncedOnClicked")
val View.debouncedOnClicked: Observable<Unit>
  get() = Observable.create<Unit> { emitter ->
    if (hasOnClickListeners()) {
      // Observable.create runs this block once per subscriber, and a second subscriber would
      // silently replace the first listener; the thrown exception reaches that subscriber as
      // onError.
      error("A view can have only one click listener. Use .share() operator to multicast.")
    }
    setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        emitter.onNext(Unit)
      }
    })
    emitter.disposeOnMainThread {
      // Clearing the listener lets a later subscription pass the hasOnClickListeners check.
      setOnClickListener(null)
    }
  }

/**
 * Returns an observable for click events on the view with the given [id].
 * See [View.debouncedOnClicked].
 */
fun View.debouncedOnClicked(id: Int): Observable<Unit> =
    Views.findById<View>(this, id).debouncedOnClicked

/**
 * Returns an observable for debounced IME action events.
 *
 * Only IME actions that match the given `imeMaskAction` value will result in a
 * value being emitted from this observable. For a list of actions and their constant
 * values, refer to [EditorInfo][android.view.inputmethod.EditorInfo].
 */
fun TextView.debouncedOnEditorAction(imeMaskAction: Int): Observable<Unit> {
  // The check runs at subscription time, so an action outside 0 until IME_MASK_ACTION arrives as
  // onError rather than throwing to the caller.
  return Observable.create<Unit> { emitter ->
    check(imeMaskAction < EditorInfo.IME_MASK_ACTION && imeMaskAction >= 0) {
      "Invalid IME_MASK_ACTION selected"
    }
    setOnEditorActionListener(object : DebouncedOnEditorActionListener() {
      override fun doOnEditorAction(
        view: TextView,
        actionId: Int,
        keyEvent: KeyEvent?
      ): Boolean {
        // Returning true consumes the matching action; false leaves other actions to the
        // TextView's default handling.
        return if (actionId == imeMaskAction) {
          emitter.onNext(Unit)
          true
        } else {
          false
        }
      }
    })
    emitter.disposeOnMainThread {
      setOnEditorActionListener(null)
    }
  }
}

/**
 * Emit the current value immediately after subscription and then respond to changes in the text.
 * No consideration is given to the length of the text. Each change to the text will result
 * in the text of [CharSequence.toString] being emitted.
 *
 * Note that a value will be emitted immediately upon subscription.
 */
val TextView.debouncedShortText
  get() = debouncedOnChanged.startWith(Unit)
      .map { text.toString() }
      .distinctUntilChanged()

/**
 * Emits whether the text of the `TextView` is blank.
 *
 * Note that a value will be emitted immediately upon subscription.
 */
val TextView.isBlank
  get() = debouncedOnChanged.startWith(Unit)
      .map { Strings.isBlank(text) }
      .distinctUntilChanged()

/**
 * Observes change to the editable of a `TextView` (corresponding to
 * [DebouncedTextWatcher.doAfterTextChanged][DebouncedTextWatcher.doAfterTextChanged]).
 * This method uses the [DebouncedTextWatcher][com.squareup.debounce.DebouncedTextWatcher]
 * internally, so the observable will only emit accepted events.
 */
val TextView.debouncedOnChanged
  get() = Observable.create<Unit> { emitter ->
    val listener = object : DebouncedTextWatcher() {
      override fun doAfterTextChanged(s: Editable) {
        // Only a signal is emitted; consumers read the current text themselves.
        emitter.onNext(Unit)
      }
    }
    // Each subscriber gets its own watcher, removed again when that subscription is disposed.
    addTextChangedListener(listener)
    emitter.disposeOnMainThread {
      removeTextChangedListener(listener)
    }
  }
