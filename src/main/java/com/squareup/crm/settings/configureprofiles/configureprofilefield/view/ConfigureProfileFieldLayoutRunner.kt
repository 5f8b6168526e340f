/*
 * Binds the configure-profile-field screen to an inflated view. Construction looks up the action
 * bar, save button, progress bar, event-blocking view and recycler, then sets up a cycler Recycler
 * with one row spec for each ConfigureProfileFieldScreenRow subtype. Each showRendering call
 * points back and up at the rendering's onExit, rebuilds the action bar with a save action, shows
 * or hides the progress overlay, sets whether save is enabled, and replaces the recycler's rows.
 * User actions in rows call functions carried by the row models, so input goes back through the
 * rendering data. The field-name box keeps its duplicate-name flag in a view tag, which its
 * validation and error callbacks read.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import com.squareup.crm.settings.configureprofiles.impl.R
import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.toDataSource
import com.squareup.noho.CheckType
import com.squareup.noho.ClearPlugin
import com.squareup.noho.LabelPlugin
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoInputBox
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRecyclerView
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.hideSoftKeyboard
import com.squareup.util.setInvisible
import com.squareup.util.setMaxLength
import com.squareup.util.setVisible
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import com.squareup.noho.R as NohoR

/**
 * All views are looked up once during construction, so the view passed in must already contain
 * every id used below; Factory is the usual way to build one.
 */
class ConfigureProfileFieldLayoutRunner(
  internal val toplevelView: View,
  recyclerFactory: RecyclerFactory
) : LayoutRunner<ConfigureProfileFieldScreen> {

  private val actionBar: NohoActionBar = toplevelView.findViewById(R.id.action_bar)
  /**
   * The save button is the action bar's own action button, found by Noho's id; showRendering sets
   * its enabled state directly after each setConfig call.
   */
  private val saveButton: NohoButton = actionBar.findViewById(NohoR.id.action_button)
  private val progressBar: ProgressBar =
    toplevelView.findViewById(R.id.configure_field_progress_bar)
  private val eventBlockingView: View =
    toplevelView.findViewById(R.id.configure_field_ui_event_blocking_view)
  private val mainRecyclerView: NohoRecyclerView =
    toplevelView.findViewById(R.id.configure_field_recycler_view)

  /**
   * Pixel sizes read once from Noho dimensions; binders use them for header padding and button
   * margins.
   */
  private val smallSpacing: Int
  internal val largeSpacing: Int
  private val mainRecycler: Recycler<ConfigureProfileFieldScreenRow>

  init {
    smallSpacing = toplevelView.resources.getDimensionPixelSize(NohoR.dimen.noho_spacing_small)
    largeSpacing = toplevelView.resources.getDimensionPixelSize(NohoR.dimen.noho_spacing_large)

    // Setup passes no layout provider, so a layout without a layoutManager fails here with
    // IllegalArgumentException instead of later inside the recycler.
    require(mainRecyclerView.layoutManager != null) {
      "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass a layoutProvider argument."
    }
    mainRecycler = Recycler.Config<ConfigureProfileFieldScreenRow>().apply {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher

      // No edges by default; rows set their own.
      extension(EdgesExtensionSpec<ConfigureProfileFieldScreenRow>().apply { default = 0 })

      // Stable ids let the recycler match rows across updates by model id rather than by position.
      stableId { it.stableId }

      // Field type header.
      row(
        BinderRowSpec<ConfigureProfileFieldScreenRow, ConfigureProfileFieldScreenRow.FieldTypeHeaderRow, NohoLabel>(
          { it is ConfigureProfileFieldScreenRow.FieldTypeHeaderRow },
          { context -> NohoLabel(context.context).apply { apply(NohoLabel.Type.HEADING_2) } }
        ).apply {
          bind { _, _, title ->
            title.text = title.resources.getString(
              R.string.configure_field_type_header
            )
            // Left, right and top padding are reset to 0 on every bind, so only the bottom gap
            // remains.
            title.setPadding(
              /* paddingLeft = */ 0,
              /* paddingTop = */ 0,
              /* paddingRight = */ 0,
              /* paddingBottom = */ smallSpacing
            )
          }
        }
      )

      // Field type options.
      row(
        BinderRowSpec<ConfigureProfileFieldScreenRow, ConfigureProfileFieldScreenRow.FieldTypeOptionRow, NohoCheckableRow>(
          { it is ConfigureProfileFieldScreenRow.FieldTypeOptionRow },
          { context -> NohoCheckableRow(context.context).apply { type = CheckType.RADIO } }
        ).apply {
          edges = 10
          bind { _, option, checkableRow ->
            checkableRow.label = option.displayableType.evaluate(checkableRow.context)
            checkableRow.isChecked = option.isChecked
            // The listener is replaced on each bind, so a recycled row calls the option it
            // currently shows.
            checkableRow.setOnClickListener { option.onChangeFieldType() }
          }
        }
      )

      row(
        BinderRowSpec<ConfigureProfileFieldScreenRow, ConfigureProfileFieldScreenRow.ReadOnlyFieldTypeRow, NohoRow>(
          { it is ConfigureProfileFieldScreenRow.ReadOnlyFieldTypeRow },
          { context -> NohoRow(context.context) }
        ).apply {
          edges = 10
          bind { _, fieldType, nohoRow ->
            nohoRow.label = nohoRow.resources.getString(R.string.configure_field_type_label)
            nohoRow.value = fieldType.displayableType.evaluate(nohoRow.context)
          }
        }
      )

      // Selection choices header.
      row(
        BinderRowSpec<ConfigureProfileFieldScreenRow, ConfigureProfileFieldScreenRow.SelectionChoicesHeaderRow, NohoLabel>(
          { it is ConfigureProfileFieldScreenRow.SelectionChoicesHeaderRow },
          { context -> NohoLabel(context.context).apply { apply(NohoLabel.Type.HEADING_2) } }
        ).apply {
          bind { _, _, title ->
            title.text = title.resources.getString(
              R.string.configure_field_selection_choices_header
            )
            // Unlike the field type header, this header has a large top gap that separates it from
            // the rows above.
            title.setPadding(
              /* paddingLeft = */ 0,
              /* paddingTop = */ largeSpacing,
              /* paddingRight = */ 0,
              /* paddingBottom = */ smallSpacing
            )
          }
        }
      )

      // Selection choices.
      row(
        StandardRowSpec<ConfigureProfileFieldScreenRow, ConfigureProfileFieldScreenRow.SelectionChoiceRow, NohoEditRow> {
          it is ConfigureProfileFieldScreenRow.SelectionChoiceRow
        }.apply {
          // Each view holder gets its own NohoEditRow, and its binder is registered inside create
          // so it can use this holder's context.
          create { context ->
            val editRow = NohoEditRow(context).apply {
              gravity = Gravity.END
              inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            view = editRow

            // setLabel removes any earlier label plugin, so rebinding a recycled row does not
            // stack labels.
            bind { _, choice ->
              view.setLabel(choice.label)
              // Any other SelectionChoiceRow subtype gets only its label bound, and whatever text
              // and enabled state the view had before are kept.
              when (choice) {
                is ConfigureProfileFieldScreenRow.EditableSelectionChoiceRow -> {
                  view.setWorkflowText(choice.value)
                  view.hint = choice.hint.evaluate(context)
                  // Editable and read-only choices share recycled views, so isEnabled must be set
                  // in both branches; otherwise a view last used for a read-only choice would stay
                  // disabled.
                  view.isEnabled = true
                  // When setActionDone is false the keyboard offers Next, which moves focus
                  // onward; when it is true it offers Done.
                  view.imeOptions =
                    if (choice.setActionDone) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
                }
                is ConfigureProfileFieldScreenRow.ReadOnlySelectionChoiceRow -> {
                  view.setText(choice.value.evaluate(context))
                  view.isEnabled = false
                }
                else -> Unit
              }
            }
          }
          edges = 10
        }
      )

      row(
        BinderRowSpec<ConfigureProfileFieldScreenRow, ConfigureProfileFieldScreenRow.RemoveChoiceRow, NohoRow>(
          { it is ConfigureProfileFieldScreenRow.RemoveChoiceRow },
          { context -> NohoRow(context.context) }
        ).apply {
          bind(RemoveChoiceBinder)
        }
      )

      // Delete button.
      row(
        BinderRowSpec<ConfigureProfileFieldScreenRow, ConfigureProfileFieldScreenRow.DeleteButtonRow, NohoButton>(
          { it is ConfigureProfileFieldScreenRow.DeleteButtonRow },
          { context -> NohoButton(context.context).apply { apply(NohoButtonType.SECONDARY) } }
        ).apply {
          bind { _, deleteRow, button ->
            button.text = button.resources.getString(
              R.string.configure_field_delete_custom_field_button_label)
            button.setOnClickListener {
              // The keyboard is hidden before the callback runs, for both this button and the
              // add-choice button.
              toplevelView.hideSoftKeyboard()
              deleteRow.onDeleteField()
            }
            (button.layoutParams as ViewGroup.MarginLayoutParams).apply {
              // Left and right margins are kept, and the bottom margin is always smallSpacing. For
              // example, useLargeTopMargin = true gives a top margin of largeSpacing, and false
              // gives smallSpacing. The cast assumes the recycler has already given the button
              // MarginLayoutParams.
              setMargins(
                leftMargin,
                if (deleteRow.useLargeTopMargin) largeSpacing else smallSpacing,
                rightMargin,
                smallSpacing
              )
            }
          }
        }
      )

      // Add choice button.
      row(
        BinderRowSpec<ConfigureProfileFieldScreenRow, ConfigureProfileFieldScreenRow.AddChoiceRow, NohoButton>(
          { it is ConfigureProfileFieldScreenRow.AddChoiceRow },
          { context -> NohoButton(context.context).apply { apply(NohoButtonType.SECONDARY) } }
        ).apply {
          bind { _, addChoiceRow, button ->
            button.text = button.resources.getString(
              R.string.configure_field_add_choice_button_label)
            button.setOnClickListener {
              toplevelView.hideSoftKeyboard()
              addChoiceRow.onAddChoice()
            }
            (button.layoutParams as ViewGroup.MarginLayoutParams).apply {
              // Same margin rule as the delete button: the top margin comes from useLargeTopMargin
              // and the bottom margin is always smallSpacing.
              setMargins(
                leftMargin,
                if (addChoiceRow.useLargeTopMargin) largeSpacing else smallSpacing,
                rightMargin,
                smallSpacing
              )
            }
          }
        }
      )

      // Field visibility switch.
      row(
        StandardRowSpec<ConfigureProfileFieldScreenRow, ConfigureProfileFieldScreenRow.VisibilityToggleRow, NohoCheckableRow> {
          it is ConfigureProfileFieldScreenRow.VisibilityToggleRow
        }.apply {
          create { context ->
            view = NohoCheckableRow(context).apply { type = CheckType.SWITCH }
            bind { _, toggle ->
              view.label = view.resources.getString(R.string.configure_field_visibility_label)
              view.isChecked = toggle.isChecked
              view.setOnClickListener {
                // Unlike the buttons above, this row calls its callback first and hides the
                // keyboard after.
                toggle.onToggleFieldVisibility()
                toplevelView.hideSoftKeyboard()
              }
            }
          }
          edges = 10
        }
      )

      // Field name.
      row(
        StandardRowSpec<ConfigureProfileFieldScreenRow, ConfigureProfileFieldScreenRow.FieldNameInputRow, NohoInputBox> {
          it is ConfigureProfileFieldScreenRow.FieldNameInputRow
        }.apply {
          create { viewContext ->
            NohoInputBox(viewContext).apply {
              title = viewContext.getString(R.string.configure_field_name_label)
              edit.apply {
                setSingleLine(true)
                // The character limit comes from an integer resource, so it can change without
                // code changes.
                setMaxLength(
                  resources.getInteger(R.integer.configure_profile_field_name_max_length)
                )
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                hint = viewContext.getString(R.string.configure_field_name_hint)
                imeOptions = EditorInfo.IME_ACTION_DONE
                // The clear control appears only while the field has text.
                addPlugin(
                  ClearPlugin(viewContext, visibility = setOf(ClearPlugin.Visibility.WITH_TEXT))
                )
              }
              label.apply {
                apply(NohoLabel.Type.HEADING_2)
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                  bottomMargin = smallSpacing
                }
              }
              // The callbacks capture this particular box, so they read its tag when they run
              // rather than a value copied at creation.
              val box = this
              // Validation passes only when the flag is false. The getter defaults to true, so a
              // new box fails validation until the first bind stores a value.
              validation { !box.showFieldNameNotUniqueError }
              error { _, _ ->
                if (box.showFieldNameNotUniqueError) {
                  NohoInputBox.Error(viewContext.getString(R.string.configure_field_duplicate_name_error))
                } else {
                  null
                }
              }
            }.also {
              view = it

              bind { _, nameRow ->
                view.showFieldNameNotUniqueError = nameRow.showNotUniqueFieldNameError
                view.edit.setWorkflowText(nameRow.fieldName)
              }
            }
          }
        }
      )
    }.setUp(mainRecyclerView)

    // Starts with an empty config; showRendering builds on it with buildUpon each time.
    actionBar.setConfig(NohoActionBar.Config.Builder().build())
  }

  override fun showRendering(
    rendering: ConfigureProfileFieldScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Set again on every rendering so back always calls the latest rendering's onExit.
    toplevelView.setBackHandler { rendering.onExit() }

    // Rebuilt for every rendering, so the up and save callbacks always use the newest rendering
    // and not one captured earlier.
    actionBar.setConfig(actionBar.config.buildUpon()
      .setUpButton(UpIcon.BACK_ARROW) { rendering.onExit() }
      .setActionButton(
        NohoActionButtonStyle.PRIMARY,
        ResourceString(R.string.configure_field_save_button_label),
        false
      ) {
        toplevelView.hideSoftKeyboard()
        rendering.onSaveFieldChanges()
      }
      .setTitle(rendering.screenTitle)
      .build()
    )

    // While an update runs, the overlay and spinner are shown above the list and save is disabled
    // whatever the other flags say.
    if (rendering.showProgressBarForRolodexUpdate) {
      eventBlockingView.setVisible()
      progressBar.setVisible()

      // Keep the event blocking view and progress bar on top of the other views.
      eventBlockingView.bringToFront()
      progressBar.bringToFront()

      saveButton.setEnabled(false)
    } else {
      // The views are made invisible, not removed. The recycler is brought to the front so it sits
      // above the hidden overlay again.
      eventBlockingView.setInvisible()
      progressBar.setInvisible()

      mainRecyclerView.bringToFront()

      // Both conditions must hold: unsaved changes with an invalid form leave save disabled, and
      // so does a valid form with nothing changed.
      saveButton.setEnabled(
        rendering.profileFieldConfigurationHasUnsavedChanges &&
          rendering.isValidForSaving
      )
    }

    // The whole row list is replaced on each rendering, and the stable ids let the recycler match
    // old rows to new ones.
    mainRecycler.update { data = rendering.screenRows.toDataSource() }
  }

  // Defaults to true when no value has been stored on the view.
  internal var NohoInputBox.showFieldNameNotUniqueError: Boolean
    get() = getTag(R.id.show_fieldname_not_unique_error) as? Boolean ?: true
    set(value) {
      setTag(R.id.show_fieldname_not_unique_error, value)
    }

  /**
   * Labels are drawn by a LabelPlugin built from the evaluated text with Noho's edit-label text
   * style, rather than set as a property.
   */
  internal fun NohoEditRow.setLabel(label: TextModel<CharSequence>) {
    // Replace any existing label plugin.
    plugin(LabelPlugin::class.java)?.let { removePlugin(it) }
    // The context is read once so the same value is used both to evaluate the label and to build
    // the plugin.
    val viewContext = context
    addPlugin(LabelPlugin(
      viewContext,
      label.evaluate(viewContext).toString(),
      NohoR.style.TextAppearance_Widget_Noho_Edit_Label
    ))
  }

  /**
   * Injection supplies the shared RecyclerFactory, whose dispatchers every runner created here
   * passes to its recycler.
   */
  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(view: View): ConfigureProfileFieldLayoutRunner {
      return ConfigureProfileFieldLayoutRunner(view, recyclerFactory)
    }
  }
}
