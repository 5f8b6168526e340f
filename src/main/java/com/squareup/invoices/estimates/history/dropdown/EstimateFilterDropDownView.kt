/*
 * Drop-down container that injects its presenter from the estimate history screen component. It
 * attaches itself to that presenter once inflation finishes and drops itself when leaving the
 * window.
 */
package com.squareup.invoices.estimates.history.dropdown

import android.content.Context
import android.util.AttributeSet
import com.squareup.container.DropDownContainer
import com.squareup.dagger.Components
import com.squareup.invoices.estimates.history.EstimateHistoryScreen
import javax.inject.Inject

/**
 * A drop-down container that allows the user to filter the estimates list.
 */
class EstimateFilterDropDownView(context: Context, attrs: AttributeSet) : DropDownContainer(context, attrs) {
  @Inject internal lateinit var presenter: EstimateFilterDropDownPresenter

  override fun inject() {
    Components.component(context, EstimateHistoryScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    // After dropping, the presenter's hasView is false, so later toggle and close calls are
    // ignored.
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }
}
