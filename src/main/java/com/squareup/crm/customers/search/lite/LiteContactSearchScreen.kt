package com.squareup.crm.customers.search.lite

import com.squareup.ui.blueprint.extend
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.ui.extensions.marketStylesheet
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.drawable
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import java.util.Objects

/**
 * A minimal-feature version of the Contact Search screen.
 */
data class LiteContactSearchScreen(
  val title: TextModel<String>,
  val searchTerm: WorkflowEditableText,
  val content: Content,
  val newCustomerEnabled: Boolean,
  val onNewCustomer: (() -> Unit)?,
  val onClose: () -> Unit
) : LayerViewRendering<LiteContactSearchScreen> {
  /**
   * The content line items of the screen.
   */
  sealed class Content {
    /**
     * The screen content when the contact is loading.
     */
    object Loading : Content()

    /**
     * Renders the contacts.
     */
    data class Contacts(
      val contactsHeader: TextModel<String>?,
      val contactListRendering: LayerRendering,
    ) : Content()

    /**
     * An error message with an optional description. [onRetry] is the retry callback.
     */
    data class ErrorMessage(
      val message: TextModel<String>,
      val description: TextModel<String>?,
      val retryable: Boolean,
      val onRetry: () -> Unit
    ) : Content()

    /**
     * The screen content when no contact is present.
     */
    object NoContacts : Content()

    /**
     * The screen content when there is no connection.
     */
    object Offline : Content()

    /**
     * The empty view when no user data has been fetched yet.
     */
    object Empty : Content()
  }

  /**
   * Back navigation calls onClose, the same callback as the close button, so both exits behave
   * alike.
   */
  override val viewFactory: ViewFactory<LiteContactSearchScreen> =
    MosaicViewFactoryImpl(
      LiteContactSearchScreen::class,
      com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root,
      com.squareup.noho.R.style.Theme_Noho
    ) { viewEnvironment ->
      setBackHandler(onClose)

      // The market theme must wrap the content so the market buttons and label below can resolve
      // their styles.
      marketTheme {
        themedContent(viewEnvironment)
      }
    }

  /**
   * Lays out a single row: the close button, then the title filling the remaining width, then the
   * add button when it is enabled.
   */
  private fun UiModelContext<*>.themedContent(viewEnvironment: ViewEnvironment) {
    val headerStyle = viewEnvironment.marketStylesheet.headerStyles.header30
    blueprint {
      horizontal {
        marketIconButton(
          icon = drawable(ArrowLeftIconDrawable),
          onClick = onClose,
          init = CloseButtonSetup
        )
        // The title section stretches to take the width left between the buttons.
        extend(
          block = TitleSectionSetup(
            headerStyle,
            this@LiteContactSearchScreen
          )
        )
        // The add button is left out when disabled; when shown with a null onNewCustomer, a tap
        // does nothing.
        if (newCustomerEnabled) {
          marketIconButton(
            icon = drawable(PlusIconDrawable),
            onClick = { onNewCustomer?.invoke() },
            init = AddCustomerButtonSetup
          )
        }
      }
    }
  }

  // newCustomerEnabled takes no part in equality, and only the first three properties are hashed.
  override fun hashCode(): Int = Objects.hash(title, searchTerm, content)

  /**
   * Lambdas compare by reference, so a screen rebuilt with new callback instances is not equal to
   * the previous one.
   */
  override fun equals(other: Any?): Boolean =
    other is LiteContactSearchScreen &&
      title == other.title &&
      searchTerm == other.searchTerm &&
      content == other.content &&
      onNewCustomer == other.onNewCustomer &&
      onClose == other.onClose
}
