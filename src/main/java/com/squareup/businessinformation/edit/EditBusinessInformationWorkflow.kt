/*
 * Drives a business-profile editing screen whose state holds an in-progress copy of the business
 * information, seeded from the props. Text edits turn into actions that rebuild that copy. The
 * state's subtype picks what sits over the form: nothing while editing, an unsaved-changes popup,
 * or a logo options dialog. Choosing a logo source moves to a state that runs a picker worker, and
 * a compression state runs the image compressor on the current profile image. State is written to
 * and read back from a parcelable snapshot so edits survive process restoration.
 */
package com.squareup.businessinformation.edit

import android.net.Uri
import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.CompressingPhoto
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.Editing
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.PickingLogo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.ShowCameraHelperPopup
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.ShowingPopup
import com.squareup.businessinformation.logo.LogoOptionsDialog
import com.squareup.businessinformation.logo.LogoPickerResult
import com.squareup.businessinformation.logo.LogoPickerWorker
import com.squareup.businessinformation.popup.UnsavedChangesPopupScreen
import com.squareup.camerahelper.CameraHelper
import com.squareup.camerahelper.ImageCompressor
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * The camera helper is used only by the logo picker worker, and the compressor only while in
 * CompressingPhoto; the rendering is a map from layer to legacy screen.
 */
class EditBusinessInformationWorkflow @Inject constructor(
  private val cameraHelper: CameraHelper,
  private val imageCompressor: ImageCompressor
) : StatefulWorkflow<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput, Map<PosLayering, Screen<*, *>>>() {
  /**
   * A saved snapshot wins over props, so a restored workflow resumes in whatever state it was in
   * (for example, a pending popup) rather than restarting from the incoming BusinessInfo.
   */
  override fun initialState(
    props: BusinessInfo,
    snapshot: Snapshot?
  ): EditBusinessInformationWorkflowState =
    snapshot?.toParcelable<EditBusinessInformationWorkflowState>() ?: Editing(props)

  /**
   * Called on every pass; it builds the whole form each time and adds overlays or workers
   * depending on the current state.
   */
  override fun render(
    renderProps: BusinessInfo,
    renderState: EditBusinessInformationWorkflowState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The form always shows the state's copy, not renderProps, so unsaved edits stay visible;
    // renderProps is only passed to the back handler.
    val workflowBusinessInfo = renderState.businessInfo

    // Each editable field pairs the current value with a unique key, and its callback builds an
    // action from the current copy plus the new text; the screen itself is identical across all
    // states.
    return EditBusinessInformationScreen(
        profileImageUrl = workflowBusinessInfo.profileImageUrl,
        businessName = context.renderEditText1(
            workflowBusinessInfo.businessName,
            BUSINESS_NAME_KEY
        ) { newName ->
          action(update = BusinessNameUpdater(workflowBusinessInfo, newName))
        },
        nickname = context.renderEditText1(
            workflowBusinessInfo.nickname,
            NICKNAME_KEY
        ) { newNickname ->
          action(update = NicknameUpdater(workflowBusinessInfo, newNickname))
        },
        businessBio = context.renderEditText1(
            workflowBusinessInfo.businessBio,
            BUSINESS_BIO_KEY
        ) { newBio ->
          action(update = BusinessBioUpdater(workflowBusinessInfo, newBio))
        },
        mobileBusiness = workflowBusinessInfo.mobileBusiness,
        addressLine1 = context.renderEditText1(
            workflowBusinessInfo.businessAddress.street,
            ADDRESS_LINE_ONE_KEY
        ) { newStreet ->
          UpdateAddressLine1(workflowBusinessInfo, newStreet)
        },
        addressLine2 = context.renderEditText1(
            workflowBusinessInfo.businessAddress.apartment,
            ADDRESS_LINE_TWO_KEY
        ) { newApartment ->
          UpdateAddressLine2(workflowBusinessInfo, newApartment)
        },
        city = context.renderEditText1(
            workflowBusinessInfo.businessAddress.city,
            CITY_KEY
        ) { newCity ->
          action(update = CityUpdater(workflowBusinessInfo, newCity))
        },
        state = context.renderEditText1(
            workflowBusinessInfo.businessAddress.state,
            STATE_KEY
        ) { newState ->
          UpdateAddressState(workflowBusinessInfo, newState)
        },
        zipCode = context.renderEditText1(
            workflowBusinessInfo.businessAddress.postalCode,
            ZIP_CODE_KEY
        ) { newZip ->
          action(update = ZipCodeAction(workflowBusinessInfo, newZip))
        },
        phone = context.renderEditText1(workflowBusinessInfo.phone, PHONE_KEY) { newPhone ->
          action(update = PhoneAction(workflowBusinessInfo, newPhone))
        },
        email = context.renderEditText1(workflowBusinessInfo.email, EMAIL_KEY) { newEmail ->
          action(update = EmailUpdater(workflowBusinessInfo, newEmail))
        },
        website = context.renderEditText1(workflowBusinessInfo.website, WEBSITE_KEY) { newWebsite ->
          action(update = WebsiteAction(workflowBusinessInfo, newWebsite))
        },
        twitter = context.renderEditText1(workflowBusinessInfo.twitter, TWITTER_KEY) { newTwitter ->
          action(update = TwitterAction(workflowBusinessInfo, newTwitter))
        },
        facebook = context.renderEditText1(
            workflowBusinessInfo.facebook,
            FACEBOOK_KEY
        ) { newFacebook ->
          action(update = FacebookUpdater(workflowBusinessInfo, newFacebook))
        },
        instagram = context.renderEditText1(
            workflowBusinessInfo.instagram,
            INSTAGRAM_KEY
        ) { newInstagram ->
          action(update = InstagramUpdater(workflowBusinessInfo, newInstagram))
        },
        featuredImageUrl = workflowBusinessInfo.featuredImageUrl,
        onSave = SaveAction(context, this),
        onBack = RenderBodyAction(renderProps, workflowBusinessInfo, context, this),
        onLogoChange = ShowCameraHelperPopupAction(context, this)
    ).asLegacyScreen().let {
      // Only the popup states add a dialog layer; the worker states keep showing just the body
      // while work runs.
      when (renderState) {
        is Editing -> it.toPosLayer(PosLayering.BODY)

        is ShowingPopup -> {
          // Shown over the form when the state is ShowingPopup.
          val unsavedPopupScreen = UnsavedChangesPopupScreen(
              onDiscard = {
                context.actionSink.send(
                    action {
                      // Discarding only emits BackFromEditBusinessInformation and leaves the state
                      // unchanged. The parent decides what happens next.
                      setOutput(EditBusinessInformationOutput.BackFromEditBusinessInformation)
                    }
                )
              },
              onResume = {
                context.actionSink.send(
                    action {
                      // Resuming drops the popup but keeps the edited copy, so no input is lost.
                      nextState = Editing(workflowBusinessInfo)
                    }
                )
              }
          ).asLegacyScreen()

          // The form stays underneath as the base of the dialog stack.
          PosLayering.dialogStack(it, unsavedPopupScreen)
        }

        is ShowCameraHelperPopup -> {
          // The dialog's callbacks send actions that carry the current edited copy.
          val cameraHelperPopup = buildLogoOptionsDialog(context, workflowBusinessInfo)

          // Stacked over the form the same way as the unsaved-changes popup.
          PosLayering.dialogStack(it, cameraHelperPopup.asLegacyScreen())
        }

        is PickingLogo -> {
          // Started from render so the worker lives only while the state remains PickingLogo;
          // leaving the state stops it.
          pickLogoImage(context, renderState)

          // The picker's own UI is handled by the worker, so only the form is layered here.
          it.toPosLayer(PosLayering.BODY)
        }

        is CompressingPhoto -> {
          // The image to compress is the one currently set as the profile image.
          val uri = Uri.parse(workflowBusinessInfo.profileImageUrl)
          // Once the compressor finishes, a successful result's file becomes the logo and the
          // workflow returns to editing.
          val compressWorker = imageCompressor.compress(uri).asWorker()

          // A worker of the same type is kept running across render passes rather than restarted,
          // and the handler's action receives both the compressor result and the copy to update.
          context.runningWorker(compressWorker) { result ->
            ApplyCompressionResult(result, workflowBusinessInfo)
          }

          // The body stays visible and unchanged while compression runs.
          it.toPosLayer(PosLayering.BODY)
        }
      }
    }
  }

  /**
   * Remove is hidden by passing showRemove as false.
   */
  private fun buildLogoOptionsDialog(
    context: RenderContext,
    workflowBusinessInfo: BusinessInfo
  ): LogoOptionsDialog {
    // Offers taking a photo or choosing an existing one.
    return LogoOptionsDialog(
        showRemove = false,
        onTakePhoto = { context.actionSink.send(PickLogoFromCamera(workflowBusinessInfo)) },
        onPhotoLibrary = { context.actionSink.send(PickLogoFromGallery(workflowBusinessInfo)) },
        onRemove = { context.actionSink.send(PickLogoFromCamera(workflowBusinessInfo)) },
        onCancel = { context.actionSink.send(DismissLogoOptions(workflowBusinessInfo)) }
    )
  }

  /**
   * The worker is built from the picking state's logo source, which decides how the picker fetches
   * the image.
   */
  private fun pickLogoImage(
    context: RenderContext,
    renderState: PickingLogo
  ) {
    // A picked image leads to ApplyPickedLogo with the picker result and the current state;
    // cancelling leads to ReturnToEditingAfterPick.
    context.runningWorker(LogoPickerWorker(cameraHelper, renderState.logoSource)) { result ->
      when (result) {
        is LogoPickerResult.Picked -> ApplyPickedLogo(result, renderState)

        is LogoPickerResult.Canceled -> ReturnToEditingAfterPick
      }
    }
  }

  /**
   * Pairs with initialState: the state is written as a parcelable snapshot, so every state subtype
   * must be parcelable.
   */
  override fun snapshotState(state: EditBusinessInformationWorkflowState): Snapshot = state.toSnapshot()

  /**
   * Keys that tell the form's text fields apart in renderEditText1; each field uses its own key,
   * and they must stay distinct so fields keep separate edit state.
   */
  companion object {
    const val BUSINESS_NAME_KEY = "business name"
    const val NICKNAME_KEY = "nickname"
    const val BUSINESS_BIO_KEY = "business bio"
    const val ADDRESS_LINE_ONE_KEY = "address line 1"
    const val ADDRESS_LINE_TWO_KEY = "address line 2"
    const val CITY_KEY = "city"
    const val STATE_KEY = "state"
    const val ZIP_CODE_KEY = "zip code"
    const val PHONE_KEY = "phone"
    const val EMAIL_KEY = "email"
    const val WEBSITE_KEY = "website"
    const val TWITTER_KEY = "twitter"
    const val FACEBOOK_KEY = "facebook"
    const val INSTAGRAM_KEY = "instagram"
  }
}
