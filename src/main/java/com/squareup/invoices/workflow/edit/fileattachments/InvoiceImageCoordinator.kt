/*
 * Drives the invoice attachment screen from a stream of workflow screens, and sends the user's
 * actions back as InvoiceAttachmentEvent values through each screen's WorkflowInput. attach binds
 * the views first, then combines every screen with the image container's photo-loaded state and
 * redraws the whole screen for each distinct pair. The screen config (Upload, Update or ReadOnly)
 * decides the primary button, the remove button, the legal message, the upload timestamp and
 * whether the title can be edited. The preview image type decides whether Picasso loads a photo or
 * the container shows a placeholder, progress or error.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import android.content.res.Resources
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.glyph.GlyphTypeface
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.AttachmentTitleUpdated
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.BackPressed
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.RemoveImage
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.UpdatePhoto
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.UploadPhoto
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.ViewExternal
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceImageScreenConfig.ReadOnly
import com.squareup.invoices.workflow.edit.fileattachments.PhotoState.LOADED
import com.squareup.invoices.workflow.edit.fileattachments.PreviewImage.Downloading
import com.squareup.invoices.workflow.edit.fileattachments.PreviewImage.Error
import com.squareup.invoices.workflow.edit.fileattachments.PreviewImage.FileIcon
import com.squareup.invoices.workflow.edit.fileattachments.PreviewImage.PdfIcon
import com.squareup.invoices.workflow.edit.fileattachments.PreviewImage.PreviewableFile
import com.squareup.invoices.workflow.edit.fileattachments.PreviewImage.PreviewableUri
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar.Config.Builder
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.text.EmptyTextWatcher
import com.squareup.ui.ConfirmButton
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.util.rx2.Observables
import com.squareup.widgets.MessageView
import com.squareup.widgets.SelectableEditText
import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The constructor is private, so instances come from Factory, which supplies the injected Picasso
 * and GlassSpinner and takes the screen stream per call.
 */
class InvoiceImageCoordinator private constructor(
  private val screens: Observable<Screen<InvoiceImageScreenData, InvoiceAttachmentEvent>>,
  private val picasso: Picasso,
  private val glassSpinner: GlassSpinner
) : Coordinator() {

  class Factory @Inject constructor(
    private val picasso: Picasso,
    private val glassSpinner: GlassSpinner
  ) {
    internal fun build(
      screens: Observable<Screen<InvoiceImageScreenData, InvoiceAttachmentEvent>>
    ): InvoiceImageCoordinator {
      return InvoiceImageCoordinator(screens, picasso, glassSpinner)
    }
  }

  private lateinit var actionBar: ActionBarView
  private lateinit var imageContainerView: InvoiceImageContainerView
  private lateinit var fileTitleEditText: SelectableEditText
  private lateinit var removeAttachmentConfirmableButton: ConfirmButton
  private lateinit var legalHelperMessageView: MessageView
  private lateinit var uploadedAtMessageView: MessageView
  /**
   * Kept so the watcher from the previous update can be removed before a new one is added; it
   * stays null until the first screen that is not ReadOnly.
   */
  private var extensionPreservationTextWatcher: ExtensionPreservationTextWatcher? = null

  override fun attach(view: View) {
    bindViews(view)

    // Shows or hides the glass spinner from the state produced by spinnerTransform below, until
    // the view detaches.
    glassSpinner.showOrHideSpinner(view.context)
        .disposeOnDetach(view)

    // Emits when either the screen or the photo state changes. distinctUntilChanged drops a pair
    // equal to the one before it, so an identical screen does not rebuild the views.
    Observables.combineLatest(screens, imageContainerView.photoLoadedState())
        .distinctUntilChanged()
        .compose(
            glassSpinner.spinnerTransform {
              (screenState, _) -> spinnerData(screenState.data)
            }
        )
        .subscribe { (screenState, photoState) ->
          update(view, photoState, screenState.data, screenState.workflow)
        }
        .disposeOnDetach(view)
  }

  private fun update(
    view: View,
    photoState: PhotoState,
    screenData: InvoiceImageScreenData,
    workflowInput: WorkflowInput<InvoiceAttachmentEvent>
  ) {
    val screenConfig = screenData.config

    // Set again on every update so the back key sends to the latest screen's workflow input.
    view.setBackHandler { workflowInput.sendEvent(BackPressed) }

    setUpActionBar(workflowInput, screenConfig, photoState)
    setListeners(screenData, workflowInput)
    setRemoveAttachmentButton(screenConfig, workflowInput)
    setUploadedTimeStamp(screenConfig)
    Views.setVisibleOrGone(
        legalHelperMessageView,
        screenConfig is InvoiceImageScreenConfig.Upload
    )

    showImage(screenData.previewImage)
    // Runs after setListeners, so on editable screens a setText here reaches the newly added
    // watcher, which reports the title back.
    updateFileTitleEditText(screenData.title, screenData.extensionToPreserve)
  }

  private fun showImage(image: PreviewImage) {
    when (image) {
      is PreviewableFile -> displayPhoto(picasso.load(image.file))
      is PreviewableUri -> displayPhoto(picasso.load(image.uri))
      // PDF and other non-image files get fixed placeholders instead of a Picasso load.
      PdfIcon -> imageContainerView.showPdfPlaceHolderImage()
      FileIcon -> imageContainerView.showBlankFilePlaceHolderImage()
      Downloading -> imageContainerView.displayProgressBar()
      Error -> imageContainerView.displayError()
    }
  }

  private fun displayPhoto(it: RequestCreator) {
    // skipMemoryCache makes Picasso bypass its memory cache for this request, and noFade drops the
    // fade-in when the image appears.
    imageContainerView.loadPhoto(it.skipMemoryCache().noFade())
  }

  private fun spinnerData(screenData: InvoiceImageScreenData) =
    GlassSpinnerState.showNonDebouncedSpinner(screenData.showProgress)

  private fun updateFileTitleEditText(
    title: String,
    extension: String
  ) {
    // Compares with the full current text, so matching text is left alone and the cursor is not
    // moved. For title "receipt" with extension "pdf", the field is set to "receipt.pdf".
    if (title != fileTitleEditText.text.toString()) {
      fileTitleEditText.setText(if (title.endsWith(extension)) title else "$title.$extension")
    }
  }

  private fun setUploadedTimeStamp(screenConfig: InvoiceImageScreenConfig) {
    // The timestamp appears only for ReadOnly screens with a non-empty uploadedAt; every other
    // case hides it.
    if (screenConfig is ReadOnly && screenConfig.uploadedAt.isNotEmpty()) {
      uploadedAtMessageView.visibility = View.VISIBLE
      uploadedAtMessageView.text = screenConfig.uploadedAt
    } else {
      uploadedAtMessageView.visibility = View.GONE
    }
  }

  private fun setRemoveAttachmentButton(
    screenConfig: InvoiceImageScreenConfig,
    workflowInput: WorkflowInput<InvoiceAttachmentEvent>
  ) {
    // Only Update screens offer removal; the confirm listener is attached only when the button is
    // visible.
    val showRemoveAttachmentButton = screenConfig is InvoiceImageScreenConfig.Update
    Views.setVisibleOrGone(removeAttachmentConfirmableButton, showRemoveAttachmentButton)

    if (showRemoveAttachmentButton) {
      removeAttachmentConfirmableButton.setOnConfirmListener {
        workflowInput.sendEvent(RemoveImage)
      }
    }
  }

  private fun setListeners(
    data: InvoiceImageScreenData,
    workflowInput: WorkflowInput<InvoiceAttachmentEvent>
  ) {
    // A ReadOnly screen disables the field and adds no watcher, so the title cannot be changed
    // there.
    if (data.config is ReadOnly) {
      fileTitleEditText.isEnabled = false
    } else {
      addExtensionPreservationTextWatcher(
          fileTitleEditText, data.extensionToPreserve,
          workflowInput
      )
    }

    // Replaced on each update so a tap on the image or icon goes to the current workflow input.
    imageContainerView.setImageAndIconOnClicks { workflowInput.sendEvent(ViewExternal) }
  }

  private fun addExtensionPreservationTextWatcher(
    editText: SelectableEditText,
    extensionToPreserve: String,
    workflowInput: WorkflowInput<InvoiceAttachmentEvent>
  ) {
    // Drops the previous watcher, which still holds an older workflow input, so one watcher is
    // added per update rather than one more each time.
    editText.removeTextChangedListener(extensionPreservationTextWatcher)

    extensionPreservationTextWatcher = ExtensionPreservationTextWatcher(
        editText,
        extensionToPreserve, workflowInput
    )
    editText.addTextChangedListener(extensionPreservationTextWatcher)
  }

  /**
   * Reports title edits; if the title no longer ends with the extension,
   * the text is reset to just the extension with the cursor at the start.
   */
  inner class ExtensionPreservationTextWatcher(
    private val editText: SelectableEditText,
    private val extensionToPreserve: String,
    private val workflowInput: WorkflowInput<InvoiceAttachmentEvent>
  ) : EmptyTextWatcher() {
    /**
     * Trims the text and checks that it ends with a dot plus the extension. With extension "pdf",
     * " receipt.pdf " passes and "receipt.pdf" is sent without changing the field. "receipt.pd"
     * fails, so the field becomes ".pdf" with the cursor at position 0 and ".pdf" is sent.
     */
    override fun afterTextChanged(editable: Editable?) {
      var newText = editable.toString().trim()
      val suffix = ".$extensionToPreserve"
      if (!newText.endsWith(suffix)) {
        newText = suffix
        editText.setText(newText)
        // Puts the cursor before the extension, so typing rebuilds a name in front of ".pdf".
        Selection.setSelection(editText.text as Spannable, 0)
      }
      workflowInput.sendEvent(AttachmentTitleUpdated(newText))
    }
  }

  private fun setUpActionBar(
    workflowInput: WorkflowInput<InvoiceAttachmentEvent>,
    screenConfig: InvoiceImageScreenConfig,
    photoState: PhotoState
  ) {
    val resources = actionBar.resources
    val actionBarPresenter = actionBar.presenter

    // The up button and the back handler both send BackPressed.
    val actionBarConfigBuilder = Builder()
        .setUpButtonGlyphAndText(
            GlyphTypeface.Glyph.BACK_ARROW,
            resources.getString(R.string.image_attachment)
        )
        .showUpButton {
          workflowInput.sendEvent(BackPressed)
        }

    actionBarPresenter.setConfig(
        setPrimaryButton(actionBarConfigBuilder, workflowInput, screenConfig, photoState, resources)
            .build()
    )
  }

  private fun setPrimaryButton(
    builder: Builder,
    workflowInput: WorkflowInput<InvoiceAttachmentEvent>,
    screenConfig: InvoiceImageScreenConfig,
    photoState: PhotoState,
    resources: Resources
  ): Builder {
    // The when covers Upload, Update and ReadOnly, and ReadOnly screens get no primary button.
    return when (screenConfig) {
      InvoiceImageScreenConfig.Upload -> setPrimaryButtonAsUpload(
          builder,
          workflowInput,
          resources, photoState
      )

      InvoiceImageScreenConfig.Update -> setPrimaryButtonAsUpdate(
          builder,
          workflowInput,
          resources
      )

      is ReadOnly -> builder.hidePrimaryButton()
    }
  }

  private fun setPrimaryButtonAsUpdate(
    builder: Builder,
    workflowInput: WorkflowInput<InvoiceAttachmentEvent>,
    resources: Resources
  ): Builder {
    // Update keeps its primary button enabled whatever the photo state is.
    return builder
        .showPrimaryButton { workflowInput.sendEvent(UpdatePhoto) }
        .setPrimaryButtonText(resources.getString(R.string.update_image))
        .setPrimaryButtonEnabled(true)
  }

  private fun setPrimaryButtonAsUpload(
    builder: Builder,
    workflowInput: WorkflowInput<InvoiceAttachmentEvent>,
    resources: Resources,
    photoState: PhotoState
  ): Builder {
    return builder
        .showPrimaryButton { workflowInput.sendEvent(UploadPhoto) }
        .setPrimaryButtonText(resources.getString(R.string.image_upload))
        .setPrimaryButtonEnabled(photoState == LOADED)
  }

  /**
   * Must run before anything else in attach, because every lateinit view field is set here from
   * the attached view's ids.
   */
  private fun bindViews(view: View) {
    actionBar = Views.findById(view, com.squareup.containerconstants.R.id.stable_action_bar)
    imageContainerView = Views.findById(view, R.id.image_container)
    fileTitleEditText = Views.findById(view, R.id.file_name)
    removeAttachmentConfirmableButton = Views.findById(view, R.id.remove_attachment_button)
    legalHelperMessageView = Views.findById(view, R.id.legal_message)
    uploadedAtMessageView = Views.findById(view, R.id.uploaded_time_stamp)
  }

}
