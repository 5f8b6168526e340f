/*
 * Builds the card screen that reports how an estimate action went, using the layout
 * estimate_confirmation_view and a coordinator taken from the Dagger component found through the
 * view. Runner supplies the ScreenData stream and handles the exit, passing the success flag and a
 * ReturnTarget. ScreenData.Factory maps a SuccessOrFailure result to ScreenData: successes are
 * matched by response type to a title and subtitle, and failures are matched through
 * FailureMessageFactory. The screen's only state is the parent key, written to the Parcel after
 * the superclass data and read back by CREATOR.
 */
package com.squareup.invoices.estimates

import android.os.Parcel
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.protos.client.Status
import com.squareup.protos.client.estimate.AcceptEstimateResponse
import com.squareup.protos.client.estimate.ArchiveEstimateResponse
import com.squareup.protos.client.estimate.CancelEstimateResponse
import com.squareup.protos.client.estimate.DeleteDraftEstimateResponse
import com.squareup.protos.client.estimate.DeliverEstimateResponse
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.SaveDraftEstimateResponse
import com.squareup.protos.client.estimate.UnarchiveEstimateResponse
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject

@CardScreen
class EstimateConfirmationScreen(private val parentKey: RegisterTreeKey) : RegisterTreeKey(), LayoutScreen,
        CoordinatorProvider {
    /**
     * The key given to the constructor is returned as-is, and it is also the only field this class
     * parcels.
     */
    override fun getParentKey() = parentKey
    override fun screenLayout(): Int = R.layout.estimate_confirmation_view
    override fun provideCoordinator(view: View): Coordinator {
        // The component is looked up from the view, so whatever scope shows this screen must
        // expose ParentComponent or the lookup fails.
        return Components.component(view, ParentComponent::class.java)
                .editEstimateConfirmationCoordinator()
    }

    interface ParentComponent {
        fun editEstimateConfirmationCoordinator(): EstimateConfirmationCoordinator
    }

    /**
     * Values the factory stores in ScreenData.returnTarget; goBackFromConfirmationScreen takes one
     * along with the success flag.
     */
    enum class ReturnTarget {
        LIST, DETAIL
    }

    interface Runner {
        fun confirmationScreenData(): Observable<ScreenData>
        fun goBackFromConfirmationScreen(
            isSuccessful: Boolean,
            returnTarget: ReturnTarget
        )

        /**
         * Default no-op bodies, so a Runner that never shows the share-link section does not need
         * to override these two.
         */
        fun shareUrl() {}
        fun copyLink() {}
    }

    /**
     * showShareLinkSection defaults to false, and only the DeliverEstimateResponse branches of
     * createSuccessfulForEdit set it to true.
     */
    data class ScreenData(
        val title: String,
        val subtitle: String?,
        val isSuccessful: Boolean,
        val showShareLinkSection: Boolean = false,
        val returnTarget: ReturnTarget
    ) {
        class Factory @Inject constructor(
            private val res: Res,
            private val failureMessageFactory: FailureMessageFactory
        ) {

            /**
             * The preview path reuses the save-draft success data, so it always returns to DETAIL.
             */
            fun createForDraftFromPreview(): ScreenData {
                return createSaveDraftSuccess()
            }

            /**
             * Keeps the failure title from createFailed but discards its body, and always returns
             * to DETAIL.
             */
            fun createForFailureToSaveDraftBeforePreview(draftFailure: SuccessOrFailure.ShowFailure<SaveDraftEstimateResponse>): ScreenData =
                createFailed(
                    draftFailure,
                    ReturnTarget.DETAIL
                )
                        // Instead of the failure message, we return a custom subtitle.
                        .copy(subtitle = res.getString(R.string.unable_to_preview_estimate))


            /**
             * Both outcomes use LIST as the return target, whatever the caller's context.
             */
            fun <T> createForEdit(
                successOrFailure: SuccessOrFailure<T>,
                editEstimateContext: EditEstimateContext
            ): ScreenData =
                when (successOrFailure) {
                    is SuccessOrFailure.HandleSuccess -> createSuccessfulForEdit(
                        successOrFailure.response, editEstimateContext, ReturnTarget.LIST
                    )
                    is SuccessOrFailure.ShowFailure -> createFailed(
                        successOrFailure,
                        ReturnTarget.LIST
                    )
                }


            /**
             * Unlike createForEdit, the caller's returnTarget is used for both success and
             * failure.
             */
            fun <T> create(
                successOrFailure: SuccessOrFailure<T>,
                returnTarget: ReturnTarget
            ): ScreenData =
                when (successOrFailure) {
                    is SuccessOrFailure.HandleSuccess -> createSuccessful(
                        successOrFailure.response, returnTarget
                    )
                    is SuccessOrFailure.ShowFailure -> createFailed(
                        successOrFailure,
                        returnTarget
                    )
                }


            /**
             * Handles only Deliver, SaveDraft and DeleteDraft responses. For example, a delivered
             * new estimate with no share link and no schedule gets the deliver title and the
             * buyer's email as its subtitle.
             */
            private fun <T> createSuccessfulForEdit(
                response: T,
                editEstimateContext: EditEstimateContext,
                returnTarget: ReturnTarget
            ): ScreenData =
                when (response) {
                    is DeliverEstimateResponse -> {
                        // run makes the estimate the receiver, so delivery_method, scheduled_on
                        // and payer below are read from it.
                        response.estimate_display_details.estimate.run {
                            // Editing a non-draft always gives the "updated" title with an empty
                            // subtitle; the share-link section appears only when the delivery
                            // method is SHARE_LINK.
                            if (editEstimateContext.isEditingNonDraft) {
                                ScreenData(
                                    title = res.getString(R.string.estimate_confirmation_updated),
                                    subtitle = "",
                                    isSuccessful = true,
                                    showShareLinkSection = delivery_method === Estimate.DeliveryMethod.SHARE_LINK,
                                    returnTarget = returnTarget
                                )
                            } else {
                                // Order matters: SHARE_LINK is tested first, so a share-link
                                // estimate that also has scheduled_on set shows "created", not
                                // "scheduled".
                                when {
                                    delivery_method === Estimate.DeliveryMethod.SHARE_LINK -> {
                                        ScreenData(
                                            title = res.getString(R.string.estimate_created),
                                            subtitle = "",
                                            isSuccessful = true,
                                            showShareLinkSection = true,
                                            returnTarget = returnTarget
                                        )
                                    }
                                    // With no buyer_email the subtitle falls back to an empty
                                    // string rather than null.
                                    scheduled_on != null -> {
                                        ScreenData(
                                            title = res.getString(R.string.estimate_scheduled),
                                            subtitle = payer.buyer_email ?: "",
                                            isSuccessful = true,
                                            returnTarget = returnTarget
                                        )
                                    }
                                    else -> {
                                        ScreenData(
                                            title = res.getString(R.string.estimate_confirmation_deliver_estimate),
                                            subtitle = payer.buyer_email ?: "",
                                            isSuccessful = true,
                                            returnTarget = returnTarget
                                        )
                                    }
                                }
                            }
                        }
                    }
                    is SaveDraftEstimateResponse -> {
                        // The returnTarget argument is ignored here, so a saved draft returns to
                        // DETAIL even though createForEdit passes LIST.
                        createSaveDraftSuccess()
                    }
                    is DeleteDraftEstimateResponse -> {
                        ScreenData(
                            title = res.getString(R.string.estimate_confirmation_delete_draft_success),
                            subtitle = "",
                            isSuccessful = true,
                            returnTarget = returnTarget
                        )
                    }
                    else -> {
                        // Any other success type, such as CancelEstimateResponse passed to
                        // createForEdit, ends here and throws.
                        throw IllegalStateException("Unexpected response type for Edit Estimate Confirmation")
                    }
                }


            /**
             * Covers Cancel, Accept, Archive, Unarchive and DeleteDraft; a Deliver or SaveDraft
             * response reaching create() falls to the throwing else branch.
             */
            private fun <T> createSuccessful(
                response: T,
                returnTarget: ReturnTarget
            ): ScreenData =
                when (response) {
                    is CancelEstimateResponse -> {
                        ScreenData(
                            title = res.getString(R.string.estimate_canceled),
                            subtitle = "",
                            isSuccessful = true,
                            returnTarget = returnTarget
                        )
                    }
                    is AcceptEstimateResponse -> {
                        ScreenData(
                            title = res.getString(R.string.marked_as_accepted_confirmation),
                            subtitle = "",
                            isSuccessful = true,
                            returnTarget = returnTarget
                        )
                    }
                    is ArchiveEstimateResponse -> {
                        ScreenData(
                            title = res.getString(R.string.estimate_confirmation_archive_estimate),
                            subtitle = "",
                            isSuccessful = true,
                            returnTarget = returnTarget
                        )
                    }
                    is UnarchiveEstimateResponse -> {
                        ScreenData(
                            title = res.getString(R.string.estimate_confirmation_unarchive_estimate),
                            subtitle = "",
                            isSuccessful = true,
                            returnTarget = returnTarget
                        )
                    }
                    is DeleteDraftEstimateResponse -> {
                        ScreenData(
                            title = res.getString(R.string.estimate_confirmation_delete_draft_success),
                            subtitle = "",
                            isSuccessful = true,
                            returnTarget = returnTarget
                        )
                    }
                    else -> {
                        // Reached by any response type not listed above, so create() must only be
                        // called with those five.
                        throw IllegalStateException("Unexpected response type.")
                    }
                }


            /**
             * Builds failure ScreenData from FailureMessageFactory, with the title as the title,
             * the body as the subtitle and isSuccessful false.
             */
            private fun <T> createFailed(
                showFailure: SuccessOrFailure.ShowFailure<T>,
                returnTarget: ReturnTarget
            ): ScreenData {
                // error_default is the fallback string, and the lambda gives the factory the
                // Status taken from a failed response body.
                val message =
                        failureMessageFactory.get(showFailure, com.squareup.common.strings.R.string.error_default)
                        { response -> FailureMessage.Parts(convertToStatus(response)) }
                return ScreenData(
                    title = message.title,
                    subtitle = message.body,
                    isSuccessful = false,
                    returnTarget = returnTarget
                )
            }

            /**
             * Public so createForDraftFromPreview and the SaveDraft branch share it; its return
             * target is fixed at DETAIL.
             */
            fun createSaveDraftSuccess() = ScreenData(
                title = res.getString(R.string.estimate_confirmation_save_draft),
                subtitle = "",
                isSuccessful = true,
                returnTarget = ReturnTarget.DETAIL
            )

            /**
             * Extracts the status from any of the supported estimate responses.
             */
            private fun <T> convertToStatus(response: T): Status = when (response) {
                is DeliverEstimateResponse -> response.status
                is SaveDraftEstimateResponse -> response.status
                is DeleteDraftEstimateResponse -> response.status
                is CancelEstimateResponse -> response.status
                is AcceptEstimateResponse -> response.status
                is ArchiveEstimateResponse -> response.status
                is UnarchiveEstimateResponse -> response.status
                else -> {
                    // convertToStatus accepts all seven response types handled above; any other
                    // type throws while the failure message is being built.
                    throw IllegalStateException("Unexpected response type.")
                }
            }
        }
    }

    /**
     * parentKey is the only field written here, and doCreateFromParcel reads exactly that one
     * Parcelable back.
     */
    override fun doWriteToParcel(
        dest: Parcel,
        flags: Int
    ) {
        super.doWriteToParcel(dest, flags)
        dest.writeParcelable(parentKey, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : ContainerTreeKey.PathCreator<EstimateConfirmationScreen>() {
            override fun doCreateFromParcel(source: Parcel): EstimateConfirmationScreen {
                return EstimateConfirmationScreen(
                    source.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<EstimateConfirmationScreen>(size)
        }
    }
}
