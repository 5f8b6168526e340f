package com.squareup.ui.crm.edit.phone

import android.text.InputType.TYPE_CLASS_PHONE
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.view.inputmethod.EditorInfo.IME_FLAG_NO_EXTRACT_UI
import android.widget.EditText
import com.squareup.crmeditcustomer.internal.R
import com.squareup.noho.NohoLabel
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/** Shows an [EditCustomerPhoneScreen]: the country's calling code beside the number field. */
class EditCustomerPhoneLayoutRunner(
  private val view: View
) : LayoutRunner<EditCustomerPhoneScreen> {

  private val country = view.findViewById<NohoLabel>(R.id.crm_phone_country)
  private val number = view.findViewById<EditText>(R.id.crm_phone_number).apply {
    // Several editors may show this layout; the text always comes from the rendering.
    isSaveEnabled = false
    setSingleLine()
    inputType = TYPE_CLASS_PHONE
    imeOptions = IME_FLAG_NO_EXTRACT_UI or IME_ACTION_DONE
  }

  override fun showRendering(
    rendering: EditCustomerPhoneScreen,
    viewEnvironment: ViewEnvironment
  ) {
    country.text = rendering.country.evaluate(view.context)
    country.setOnClickListener { rendering.onCountryClicked() }
    number.setWorkflowText(rendering.phoneNumber)
    number.error = if (rendering.showValidationError) {
      view.resources.getString(R.string.crm_add_customer_phone_number_validation_error)
    } else {
      null
    }
  }

  /** Maps [EditCustomerPhoneScreen] to its layout, with one runner per inflated view. */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout(
    EditCustomerPhoneScreen::class,
    R.layout.crm_edit_phone_row,
    ::EditCustomerPhoneLayoutRunner
  )
}
