/*
 * Renders an edit-customer screen as an action bar above a progress view and a recycler of
 * editable rows. Binding ties the layout resource to a coordinator, which builds a runner through
 * Factory.create for each inflated view. Construction finds the views in rootView, adopts the
 * recycler with one row spec per EditCustomerRow subtype, adds spacing between rows and inserts a
 * secondary button into the action bar. After that, showRendering copies each new screen into the
 * action bar, the spinner and the secondary button, then replaces the recycler data. Row views
 * report user actions back through each row's own callbacks.
 */
package com.squareup.ui.crm.edit

import android.graphics.Rect
import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
import android.text.InputType.TYPE_NUMBER_FLAG_SIGNED
import android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS
import android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE
import android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
import android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.view.inputmethod.EditorInfo.IME_ACTION_NEXT
import android.view.inputmethod.EditorInfo.IME_FLAG_NO_EXTRACT_UI
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.squareup.crmeditcustomer.internal.R
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.Recycler
import com.squareup.cycler.row
import com.squareup.cycler.toDataSource
import com.squareup.debounce.onClickDebounced
import com.squareup.noho.CheckType
import com.squareup.noho.ClearPlugin
import com.squareup.noho.HideKeyboardPlugin
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoInputBox
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.recycler.RecyclerFactory
import com.squareup.text.Emails
import com.squareup.text.ListPhrase
import com.squareup.ui.crm.edit.EditCustomerEditorProps.DisplayDetailsToBuyerMode.ACTIVE
import com.squareup.ui.crm.edit.EditCustomerEditorProps.DisplayDetailsToBuyerMode.DISABLED
import com.squareup.ui.crm.edit.EditCustomerEditorProps.DisplayDetailsToBuyerMode.INACTIVE
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.fadeIn
import com.squareup.util.fadeOutToGone
import com.squareup.util.setGone
import com.squareup.util.setMaxLength
import com.squareup.util.setVisible
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub
import com.squareup.workflow1.ui.environment
import javax.inject.Inject

/**
 * Layout runner that shows an [EditCustomerScreen] as an action bar above a
 * recycler of editable customer rows.
 */
class EditCustomerLayoutRunner(
  private val rootView: View,
  recyclerFactory: RecyclerFactory
) : LayoutRunner<EditCustomerScreen> {

  /**
   * Registers the layout under the screen's legacy key; the coordinator passes each inflated view
   * to factory::create to get the runner that shows renderings in it.
   */
  class Binding(
    factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      EditCustomerScreen::class.asLegacyScreenKey(),
      R.layout.crm_edit_customer_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )

  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    // Each call returns a new runner for the given view, sharing only the injected recycler
    // factory.
    fun create(view: View): EditCustomerLayoutRunner =
      EditCustomerLayoutRunner(view, recyclerFactory)
  }

  /**
   * Both values are platform animation times; setVisibleOrGoneWithFade uses the long one as a
   * delay before fading in, so a spinner for a brief operation may never become visible.
   */
  private val processAnimationDurationMs =
    rootView.resources.getInteger(android.R.integer.config_shortAnimTime)
  private val processAnimationDelayMs =
    rootView.resources.getInteger(android.R.integer.config_longAnimTime)
  private val actionBar = NohoActionBar.findIn(rootView)
  private val progress = rootView.findViewById<View>(R.id.crm_progress)
  private val recyclerView =
    rootView.findViewById<RecyclerView>(R.id.crm_recycler_view)
  /**
   * Rows are matched across data updates by their id, so a row whose content changes keeps its
   * view instead of being torn down and recreated.
   */
  private val recycler = Recycler.adopt<EditCustomerRow>(recyclerView) {
    mainDispatcher = recyclerFactory.mainDispatcher
    backgroundDispatcher = recyclerFactory.backgroundDispatcher
    stableId { it.id }
    // Boolean rows are plain switch rows built in code, with no layout resource.
    row(
      BinderRowSpec<EditCustomerRow, EditCustomerRow.BooleanRow, NohoCheckableRow>(
        { it is EditCustomerRow.BooleanRow },
        { creatorContext ->
          NohoCheckableRow(creatorContext.context).apply { type = CheckType.SWITCH }
        }
      ).apply {
        bind { _, row, view ->
          view.label = row.title
          view.isChecked = row.value
          // The listener is set on every bind so that toggling reports to whichever row is
          // currently bound to this view.
          view.onCheckedChange { _, checked -> row.onValueChanged(checked) }
        }
      }
    )
    row<EditCustomerRow, EditCustomerRow.EmailRow, ViewGroup> {
      create(R.layout.crm_edit_input_row) {
        val inputBox = (view as ViewGroup).findViewById<NohoInputBox>(R.id.crm_input_box)
        // Example: while focused, a partial address such as one ending in "@" shows no error; once
        // focus leaves, the same text shows the validation error, while blank text never does.
        inputBox.error { email, hasFocus ->
          // While focused a partial address is accepted; otherwise it must be blank or valid.
          val isAcceptable =
            if (hasFocus) Emails.isValidOrPartial(email) else email.isBlank() || Emails.isValid(email)
          if (isAcceptable) {
            null
          } else {
            NohoInputBox.Error(
              inputBox.resources.getString(R.string.crm_add_customer_email_address_validation_error)
            )
          }
        }
        val emailEditText = inputBox.edit
        emailEditText.apply {
          // Several rows inflate the same layout with the same view ids, so framework state
          // restore could write one saved value into all of them; the text comes from the row on
          // each bind instead.
          isSaveEnabled = false
          setSingleLine()
          inputType = TYPE_CLASS_TEXT or
            TYPE_TEXT_VARIATION_EMAIL_ADDRESS or
            TYPE_TEXT_FLAG_NO_SUGGESTIONS
          // DONE finishes input on this single field; compare the name row, where only the first
          // field uses NEXT.
          imeOptions = IME_FLAG_NO_EXTRACT_UI or IME_ACTION_DONE
          setMaxLength(resources.getInteger(com.squareup.crm.R.integer.crm_email_max_length))
          addPlugin(ClearPlugin(context, visibility = setOf(ClearPlugin.Visibility.WITH_TEXT)))
          addPlugin(HideKeyboardPlugin())
        }
        bind { _, row ->
          view.contentDescription = row.title
          inputBox.title = row.title
          // The row's email value is pushed into the field on every bind.
          emailEditText.setWorkflowText(row.email)
          emailEditText.hint = row.title
        }
      }
    }
    row<EditCustomerRow, EditCustomerRow.NameRow, ViewGroup> {
      create(R.layout.crm_edit_name_row) {
        // Each name field has its own input box and a separate scrubber view that carries that
        // field's accessibility description.
        val firstInputBox = (view as ViewGroup).findViewById<NohoInputBox>(R.id.crm_name_first_input_box)
        val firstNameScrub = (view as ViewGroup).findViewById<View>(R.id.crm_name_first_input_scrubber)
        val secondInputBox = (view as ViewGroup).findViewById<NohoInputBox>(R.id.crm_name_second_input_box)
        val secondNameScrub = (view as ViewGroup).findViewById<View>(R.id.crm_name_second_input_scrubber)
        val firstNameInput = firstInputBox.edit
        firstNameInput.apply {
          isSaveEnabled = false
          setSingleLine()
          setMaxLength(resources.getInteger(com.squareup.crm.R.integer.crm_name_max_length))
          inputType = TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_CAP_WORDS
          // NEXT moves the keyboard from the first name field to the second, which then ends with
          // DONE.
          imeOptions = IME_FLAG_NO_EXTRACT_UI or IME_ACTION_NEXT
          addPlugin(ClearPlugin(context, visibility = setOf(ClearPlugin.Visibility.WITH_TEXT)))
          addPlugin(HideKeyboardPlugin())
        }
        val lastNameInput = secondInputBox.edit
        lastNameInput.apply {
          isSaveEnabled = false
          setSingleLine()
          setMaxLength(resources.getInteger(com.squareup.crm.R.integer.crm_name_max_length))
          inputType = TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_CAP_WORDS
          imeOptions = IME_FLAG_NO_EXTRACT_UI or IME_ACTION_DONE
          addPlugin(ClearPlugin(context, visibility = setOf(ClearPlugin.Visibility.WITH_TEXT)))
          addPlugin(HideKeyboardPlugin())
        }
        bind { _, row ->
          firstNameScrub.contentDescription = row.firstTitle
          firstInputBox.title = row.firstTitle
          firstInputBox.edit.setWorkflowText(row.firstName)
          secondNameScrub.contentDescription = row.secondTitle
          secondInputBox.title = row.secondTitle
          secondInputBox.edit.setWorkflowText(row.secondName)
        }
      }
    }
    // Text, multiline text and number rows reuse the email row's layout, differing only in input
    // type, line mode and length limit.
    row<EditCustomerRow, EditCustomerRow.TextRow, ViewGroup> {
      create(R.layout.crm_edit_input_row) {
        val inputBox = (view as ViewGroup).findViewById<NohoInputBox>(R.id.crm_input_box)
        inputBox.edit.apply {
          isSaveEnabled = false
          setSingleLine()
          inputType = TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_CAP_WORDS
          imeOptions = IME_FLAG_NO_EXTRACT_UI or IME_ACTION_DONE
          addPlugin(ClearPlugin(context, visibility = setOf(ClearPlugin.Visibility.WITH_TEXT)))
          addPlugin(HideKeyboardPlugin())
        }
        bind { _, row ->
          inputBox.title = row.title
          inputBox.edit.setWorkflowText(row.text)
        }
      }
    }
    row<EditCustomerRow, EditCustomerRow.MultilineTextRow, ViewGroup> {
      create(R.layout.crm_edit_input_row) {
        val inputBox = (view as ViewGroup).findViewById<NohoInputBox>(R.id.crm_input_box)
        inputBox.edit.apply {
          isSaveEnabled = false
          // Multi-line is enabled both here and through the input type flag so the field can grow
          // and accept line breaks.
          setSingleLine(false)
          inputType = TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_MULTI_LINE
          imeOptions = IME_FLAG_NO_EXTRACT_UI or IME_ACTION_DONE
          addPlugin(ClearPlugin(context, visibility = setOf(ClearPlugin.Visibility.WITH_TEXT)))
          addPlugin(HideKeyboardPlugin())
        }
        bind { _, row ->
          inputBox.title = row.title
          inputBox.edit.setWorkflowText(row.text)
        }
      }
    }
    row<EditCustomerRow, EditCustomerRow.NumberRow, ViewGroup> {
      create(R.layout.crm_edit_input_row) {
        val inputBox = (view as ViewGroup).findViewById<NohoInputBox>(R.id.crm_input_box)
        inputBox.edit.apply {
          isSaveEnabled = false
          setSingleLine()
          setMaxLength(resources.getInteger(com.squareup.crm.R.integer.crm_number_max_length))
          // The number keyboard allows a sign and a decimal point; the length limit comes from a
          // CRM resource.
          inputType = TYPE_CLASS_NUMBER or TYPE_NUMBER_FLAG_SIGNED or TYPE_NUMBER_FLAG_DECIMAL
          imeOptions = IME_FLAG_NO_EXTRACT_UI or IME_ACTION_DONE
          addPlugin(ClearPlugin(context, visibility = setOf(ClearPlugin.Visibility.WITH_TEXT)))
          addPlugin(HideKeyboardPlugin())
        }
        bind { _, row ->
          inputBox.title = row.title
          inputBox.edit.setWorkflowText(row.value)
        }
      }
    }
    // Enum, groups and date rows share one label/value layout, and tapping anywhere on the row
    // calls its onClick.
    row<EditCustomerRow, EditCustomerRow.EnumRow, ViewGroup> {
      create(R.layout.crm_edit_noho_row) {
        val labelView = (view as ViewGroup).findViewById<NohoLabel>(R.id.crm_noho_label)
        val valueView = (view as ViewGroup).findViewById<NohoLabel>(R.id.crm_noho_value)

        bind { _, row ->
          labelView.setText(row.title)

          // The selected values are joined with the short list pattern into one display string.
          valueView.setText(
            ListPhrase.from(
              view,
              com.squareup.utilities.R.string.list_pattern_short
            )
              .format(
                row.selected
              )
          )

          view.setOnClickListener { row.onClick() }
        }
      }
    }
    // Identical to the enum row except that it formats the row's groups.
    row<EditCustomerRow, EditCustomerRow.GroupsRow, ViewGroup> {
      create(R.layout.crm_edit_noho_row) {
        val labelView = (view as ViewGroup).findViewById<NohoLabel>(R.id.crm_noho_label)
        val valueView = (view as ViewGroup).findViewById<NohoLabel>(R.id.crm_noho_value)

        bind { _, row ->
          labelView.setText(row.title)

          valueView.setText(
            ListPhrase.from(
              view,
              com.squareup.utilities.R.string.list_pattern_short
            )
              .format(
                row.groups
              )
          )

          view.setOnClickListener { row.onClick() }
        }
      }
    }
    // Address rows host a child rendering inside a WorkflowViewStub; the environment is read from
    // rootView, and if it is absent the bind stops early, leaving the stub as it was.
    row<EditCustomerRow, EditCustomerRow.AddressRow, ViewGroup> {
      create(R.layout.crm_edit_child_row) {
        val labelView =
          (view as ViewGroup).findViewById<NohoLabel>(R.id.crm_child_rendering_label)
        val stubView =
          (view as ViewGroup).findViewById<WorkflowViewStub>(R.id.crm_child_rendering_stub)
        bind { _, row ->
          labelView.setText(row.title)
          stubView.update(row.rendering, this@EditCustomerLayoutRunner.rootView.environment ?: return@bind)
        }
      }
    }
    row<EditCustomerRow, EditCustomerRow.DateRow, ViewGroup> {
      create(R.layout.crm_edit_noho_row) {
        val labelView = (view as ViewGroup).findViewById<NohoLabel>(R.id.crm_noho_label)
        val valueView = (view as ViewGroup).findViewById<NohoLabel>(R.id.crm_noho_value)

        bind { _, row ->
          labelView.setText(row.title)
          // A missing date shows an empty value label rather than a placeholder.
          valueView.setText(row.value ?: "")
          view.setOnClickListener { row.onClick() }
        }
      }
    }
    // Phone rows use the same child-rendering layout and early return as address rows.
    row<EditCustomerRow, EditCustomerRow.PhoneRow, ViewGroup> {
      create(R.layout.crm_edit_child_row) {
        val labelView =
          (view as ViewGroup).findViewById<NohoLabel>(R.id.crm_child_rendering_label)
        val stubView =
          (view as ViewGroup).findViewById<WorkflowViewStub>(R.id.crm_child_rendering_stub)
        bind { _, row ->
          labelView.setText(row.title)
          stubView.update(row.rendering, this@EditCustomerLayoutRunner.rootView.environment ?: return@bind)
        }
      }
    }
    // The contact-book row is a secondary button built in code; it shows the row title and calls
    // onClick when tapped.
    row(
      BinderRowSpec<EditCustomerRow, EditCustomerRow.ContactBookRow, NohoButton>(
        { it is EditCustomerRow.ContactBookRow },
        { creatorContext ->
          val button = NohoButton(creatorContext.context, null)
          button.apply(NohoButtonType.SECONDARY)
          button
        }
      ).apply {
        bind { _, row, button ->
          button.text = row.title
          button.setOnClickListener { row.onClick() }
        }
      }
    )
  }.apply {
    // The decoration is added once, while the recycler is being set up in the constructor.
    recyclerView.addItemDecoration(
      EvenSpacing(rootView.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_row_gap_size))
    )
  }

  /**
   * Initialized after actionBar in declaration order, so the button is inserted only once and then
   * reused by every showRendering call.
   */
  private val secondaryActionButton: NohoButton = addSecondaryActionButton(actionBar)

  override fun showRendering(
    rendering: EditCustomerScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Back presses are routed to the same close callback as the X up button.
    rootView.setBackHandler(rendering.onClose)
    progress.setVisibleOrGoneWithFade(rendering.showSpinner)
    // The existing config is built upon, so every setting not replaced here stays; save is enabled
    // only while saveEnabled is true.
    actionBar.setConfig(actionBar.config.buildUpon()
        .setUpButton(UpIcon.X, rendering.onClose)
        .setTitle(rendering.title)
        .setActionButton(
          NohoActionButtonStyle.PRIMARY,
          ResourceString(com.squareup.common.strings.R.string.save),
          rendering.saveEnabled,
          rendering.onSave
        )
        .build())
    // ACTIVE shows a clickable button, INACTIVE shows it disabled with no listener, and DISABLED
    // hides it entirely.
    when (rendering.displayDetailsToBuyerMode) {
      ACTIVE -> {
        secondaryActionButton.setVisible()
        secondaryActionButton.isEnabled = true
        // Debouncing keeps a quick double tap from calling onDisplayDetailsToBuyer twice.
        secondaryActionButton.onClickDebounced { rendering.onDisplayDetailsToBuyer() }
      }
      INACTIVE -> {
        secondaryActionButton.setVisible()
        secondaryActionButton.isEnabled = false
        secondaryActionButton.setOnClickListener(null)
      }
      DISABLED -> {
        secondaryActionButton.setGone()
        secondaryActionButton.setOnClickListener(null)
      }
    }
    // With a cache as large as the data, every row's view can stay cached while off-screen instead
    // of being recycled and rebound as the user scrolls.
    recyclerView.setItemViewCacheSize(rendering.data.size)
    recycler.data = rendering.data.toDataSource()
  }

  /**
   * Fading in waits for the delay and then runs for the duration; fading out starts at once and
   * ends with the view gone.
   */
  private fun View.setVisibleOrGoneWithFade(visible: Boolean) {
    if (visible) {
      fadeIn(processAnimationDelayMs.toLong(), processAnimationDurationMs.toLong())
    } else {
      fadeOutToGone(processAnimationDurationMs.toLong())
    }
  }

  /**
   * Builds a link-style button and constrains it to the action bar's full height, with its end
   * edge against the start of the primary action button so it sits beside the Save button.
   */
  private fun addSecondaryActionButton(actionBar: NohoActionBar): NohoButton {
    val button = NohoButton(actionBar.context, null)
    button.id = R.id.secondary_action_button
    button.text = button.context.getString(R.string.crm_display_to_customer)
    button.apply(NohoButtonType.LINK)
    actionBar.addView(button)

    (ConstraintSet()).apply {
      // Cloning first copies the action bar's existing constraints, so applyTo adds the new ones
      // without dropping those of the other children.
      clone(actionBar)
      connect(R.id.secondary_action_button, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
      connect(R.id.secondary_action_button, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
      connect(
        R.id.secondary_action_button,
        ConstraintSet.END,
        com.squareup.noho.R.id.action_button,
        ConstraintSet.START
      )
      applyTo(actionBar)
    }

    return button
  }

  /**
   * Each row gets half the gap above and below, so adjacent rows are a full gap apart while the
   * first has nothing above it and the last nothing below.
   */
  private class EvenSpacing(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
    ) {
      val pos = parent.getChildAdapterPosition(view)

      // Example with space 16: the first row gets 8 below, the last 8 above, and middle rows 8 on
      // each side. With an odd space such as 15, integer division gives 7 per side, so the gap
      // between rows is 14.
      if (pos == 0) {
        outRect.set(0, 0, 0, space / 2)
      } else if (pos == state.itemCount - 1) {
        outRect.set(0, space / 2, 0, 0)
      } else {
        outRect.set(0, space / 2, 0, space / 2)
      }
    }
  }
}
