package com.squareup.onboarding.flow.view

import android.content.Context
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.squareup.onboarding.flow.OnboardingInputHandler
import com.squareup.onboarding.flow.data.OnboardingComponentItem
import com.squareup.util.Views

/**
 * @param inputHandler Output sink for everything that happens on this screen.
 */
abstract class OnboardingComponentViewHolder<in T : OnboardingComponentItem> (
  protected val inputHandler: OnboardingInputHandler,
  parent: ViewGroup,
  @LayoutRes layout: Int
) : RecyclerView.ViewHolder(Views.inflate(layout, parent)) {
  protected val context: Context = itemView.context

  /**
   * Name of the item last passed to bind; null until the first bind, and overwritten on every
   * rebind because holders are recycled.
   */
  var componentName: String? = null

  /**
   * componentName is set before onBindComponent, so subclass code running during binding already
   * sees the new name.
   */
  fun bind(component: T) {
    componentName = component.name
    onBindComponent(component)
  }

  protected abstract fun onBindComponent(component: T)

  /**
   * Request focus to indicate that the user must act here before continuing.
   */
  open fun onHighlightError() {}

  /**
   * Puts the cursor after the last character; a text of length 5 gives a selection at 5.
   */
  protected fun EditText.setSelectionEnd() {
    setSelection(length())
  }
}
