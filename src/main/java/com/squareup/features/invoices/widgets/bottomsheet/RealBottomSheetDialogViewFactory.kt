package com.squareup.features.invoices.widgets.bottomsheet

import android.view.View
import android.view.ViewGroup
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.widgets.EventHandler
import com.squareup.features.invoices.widgets.SectionElement
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealBottomSheetDialogViewFactory @Inject constructor() : BottomSheetDialogViewFactory {
  override fun create(
    elements: List<SectionElement>,
    parent: ViewGroup,
    eventHandler: EventHandler
  ): List<View> = elements.map {
    // Only ButtonData and ConfirmButtonData can be rendered; any other element throws. The views
    // keep the order of elements.
    val view = when (it) {
      is SectionElement.ButtonData -> render(it, parent, eventHandler)
      is SectionElement.ConfirmButtonData -> render(it, parent, eventHandler)
      else -> error("Can't render $it.")
    }
    view.withLayoutParams()
  }
}
