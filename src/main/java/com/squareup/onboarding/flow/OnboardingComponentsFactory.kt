/*
 * Maps onboarding components to the two halves the list needs: a view holder for a component type,
 * and an item wrapping the component's data. Both functions switch over the same fourteen types,
 * and any other type, null included, falls through to the unsupported holder or item. The adapter
 * asks for holders by type and binds items built here, so a type added to one when must be added
 * to the other with matching classes. Ten of the item kinds also receive the memory stored under
 * the component's name; buttons, titles, paragraphs and images do not.
 */
package com.squareup.onboarding.flow

import android.view.ViewGroup
import com.squareup.onboarding.flow.data.OnboardingAddressItem
import com.squareup.onboarding.flow.data.OnboardingBankAccountItem
import com.squareup.onboarding.flow.data.OnboardingButtonItem
import com.squareup.onboarding.flow.data.OnboardingComponentItem
import com.squareup.onboarding.flow.data.OnboardingDatePickerItem
import com.squareup.onboarding.flow.data.OnboardingDropdownItem
import com.squareup.onboarding.flow.data.OnboardingEditItem
import com.squareup.onboarding.flow.data.OnboardingHardwareItem
import com.squareup.onboarding.flow.data.OnboardingImageItem
import com.squareup.onboarding.flow.data.OnboardingMultiSelectListItem
import com.squareup.onboarding.flow.data.OnboardingParagraphItem
import com.squareup.onboarding.flow.data.OnboardingPersonNameItem
import com.squareup.onboarding.flow.data.OnboardingPhoneNumberItem
import com.squareup.onboarding.flow.data.OnboardingSingleSelectListItem
import com.squareup.onboarding.flow.data.OnboardingTitleItem
import com.squareup.onboarding.flow.data.OnboardingUnsupportedItem
import com.squareup.onboarding.flow.view.OnboardingAddressViewHolder
import com.squareup.onboarding.flow.view.OnboardingBankAccountViewHolder
import com.squareup.onboarding.flow.view.OnboardingButtonViewHolder
import com.squareup.onboarding.flow.view.OnboardingComponentViewHolder
import com.squareup.onboarding.flow.view.OnboardingDatePickerViewHolder
import com.squareup.onboarding.flow.view.OnboardingDropdownViewHolder
import com.squareup.onboarding.flow.view.OnboardingEditViewHolder
import com.squareup.onboarding.flow.view.OnboardingHardwareViewHolder
import com.squareup.onboarding.flow.view.OnboardingImageViewHolder
import com.squareup.onboarding.flow.view.OnboardingMultiSelectListViewHolder
import com.squareup.onboarding.flow.view.OnboardingParagraphViewHolder
import com.squareup.onboarding.flow.view.OnboardingPersonNameViewHolder
import com.squareup.onboarding.flow.view.OnboardingPhoneNumberViewHolder
import com.squareup.onboarding.flow.view.OnboardingSingleSelectListViewHolder
import com.squareup.onboarding.flow.view.OnboardingTitleViewHolder
import com.squareup.onboarding.flow.view.OnboardingUnsupportedViewHolder
import com.squareup.protos.client.onboard.Component
import com.squareup.protos.client.onboard.ComponentType
import com.squareup.protos.client.onboard.ComponentType.ADDRESS
import com.squareup.protos.client.onboard.ComponentType.BANK_ACCOUNT
import com.squareup.protos.client.onboard.ComponentType.BUTTON
import com.squareup.protos.client.onboard.ComponentType.DATE_PICKER
import com.squareup.protos.client.onboard.ComponentType.DROPDOWN_LIST
import com.squareup.protos.client.onboard.ComponentType.HARDWARE_LIST
import com.squareup.protos.client.onboard.ComponentType.IMAGE
import com.squareup.protos.client.onboard.ComponentType.MULTIPLE_SELECT_LIST
import com.squareup.protos.client.onboard.ComponentType.PANEL_TITLE
import com.squareup.protos.client.onboard.ComponentType.PARAGRAPH
import com.squareup.protos.client.onboard.ComponentType.PERSON_NAME
import com.squareup.protos.client.onboard.ComponentType.PHONE_NUMBER
import com.squareup.protos.client.onboard.ComponentType.SINGLE_SELECT_LIST
import com.squareup.protos.client.onboard.ComponentType.TEXT_FIELD

object OnboardingComponentsFactory {
  /**
   * Receives the type decoded from the adapter's view type, or null when the item had none; null
   * and any unlisted type get OnboardingUnsupportedViewHolder. Every holder is given the same
   * input handler passed in by the adapter, so all components report input through that one
   * handler.
   */
  fun createComponentViewHolder(
    type: ComponentType?,
    parent: ViewGroup,
    inputHandler: OnboardingInputHandler
  ): OnboardingComponentViewHolder<*> {
    return when (type) {
      // Each holder here must accept the item class that createComponentItem builds for the same
      // type. The adapter's bind casts without checking, so a mismatched pair fails only once bind
      // runs.
      BUTTON -> OnboardingButtonViewHolder(inputHandler, parent)
      SINGLE_SELECT_LIST -> OnboardingSingleSelectListViewHolder(inputHandler, parent)
      MULTIPLE_SELECT_LIST -> OnboardingMultiSelectListViewHolder(inputHandler, parent)
      PANEL_TITLE -> OnboardingTitleViewHolder(inputHandler, parent)
      TEXT_FIELD -> OnboardingEditViewHolder(inputHandler, parent)
      PARAGRAPH -> OnboardingParagraphViewHolder(inputHandler, parent)
      PERSON_NAME -> OnboardingPersonNameViewHolder(inputHandler, parent)
      ADDRESS -> OnboardingAddressViewHolder(inputHandler, parent)
      DATE_PICKER -> OnboardingDatePickerViewHolder(inputHandler, parent)
      PHONE_NUMBER -> OnboardingPhoneNumberViewHolder(inputHandler, parent)
      IMAGE -> OnboardingImageViewHolder(inputHandler, parent)
      DROPDOWN_LIST -> OnboardingDropdownViewHolder(inputHandler, parent)
      HARDWARE_LIST -> OnboardingHardwareViewHolder(inputHandler, parent)
      BANK_ACCOUNT -> OnboardingBankAccountViewHolder(inputHandler, parent)
      else -> OnboardingUnsupportedViewHolder(inputHandler, parent)
    }
  }

  /**
   * Builds the item for one component of a panel, pairing it with whatever the panel memory holds
   * under that component's name.
   */
  fun createComponentItem(
    component: Component,
    memory: PanelMemory
  ): OnboardingComponentItem {
    // Looked up for every component, even for the four kinds whose items ignore it.
    val componentMemory = memory[component.name]
    // A component whose type is null or unlisted becomes OnboardingUnsupportedItem, so every
    // component still yields an item.
    return when (component.type) {
      BUTTON -> OnboardingButtonItem(component)
      SINGLE_SELECT_LIST -> OnboardingSingleSelectListItem(component, componentMemory)
      MULTIPLE_SELECT_LIST -> OnboardingMultiSelectListItem(component, componentMemory)
      PANEL_TITLE -> OnboardingTitleItem(component)
      TEXT_FIELD -> OnboardingEditItem(component, componentMemory)
      PARAGRAPH -> OnboardingParagraphItem(component)
      PERSON_NAME -> OnboardingPersonNameItem(component, componentMemory)
      ADDRESS -> OnboardingAddressItem(component, componentMemory)
      DATE_PICKER -> OnboardingDatePickerItem(component, componentMemory)
      PHONE_NUMBER -> OnboardingPhoneNumberItem(component, componentMemory)
      IMAGE -> OnboardingImageItem(component)
      DROPDOWN_LIST -> OnboardingDropdownItem(component, componentMemory)
      HARDWARE_LIST -> OnboardingHardwareItem(component, componentMemory)
      BANK_ACCOUNT -> OnboardingBankAccountItem(component, componentMemory)
      else -> OnboardingUnsupportedItem(component)
    }
  }
}
