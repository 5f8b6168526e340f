package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrAudioVisualId
import kotlinx.serialization.Serializable

// This file holds one section of the ReaderMessage hierarchy: the reader output
// types and the payment feature output types, including their enums and nested
// message classes. The rest of the class is declared in other sections.
@Serializable
sealed class ReaderMessage {
    /**
     * Base class for all reader output messages.
     */
    @Serializable
    sealed class ReaderOutput : ReaderMessage() {

        @Serializable
        sealed class PaymentFeatureOutput : ReaderOutput() {
            /**
             * Data class, so two requests are equal when their audioVisualId values are equal.
             */
            @Serializable
            data class OnAudioVisualRequest(val audioVisualId: CrAudioVisualId) : PaymentFeatureOutput()

            /**
             * An object carries no payload and is a singleton. Its serial name defaults to the
             * fully qualified class name, so renaming or moving it changes the encoded type
             * discriminator.
             */
            @Serializable
            object OnVasResponse : PaymentFeatureOutput()

            @Serializable
            object OnReadNdefComplete : PaymentFeatureOutput()

            @Serializable
            object OnWriteNdefComplete : PaymentFeatureOutput()

            /**
             * kotlinx.serialization encodes enum constants by name, so renaming a constant changes
             * the encoded form. Reordering does not change it, but it does shift ordinal values.
             */
            @Serializable
            enum class StandardPaymentMessage {
                /**
                 * None and NoMsg are separate constants and decode as different values.
                 */
                None,
                Amount,
                AmountOk,
                Approved,
                CallYourBank,
                CancelOrEnter,
                CardError,
                Declined,
                EnterAmount,
                EnterPin,
                IncorrectPin,
                InsertCard,
                NotAccepted,
                PinOk,
                PleaseWait,
                ProcessingError,
                RemoveCard,
                UseChipReader,
                UseMagStrip,
                TryAgain,
                Welcome,
                PresentCard,
                Processing,
                CardReadOkPlsRemoveCard,
                PlsInsertOrSwipeCard,
                PlsPresentOneCard,
                ApprovedPlsSign,
                AuthorisingPlsWait,
                InsertSwipeOrTryAnotherCard,
                PlsInsertCard,
                NoMsg,
                SeePhoneForInstructions,
                PresentCardAgain,
                UnlockPhoneToPay,
                TooManyTap,
            }

            /** The card action. */
            @Serializable
            enum class CardAction {
                /**
                 * No card action.
                 */
                None,

                /**
                 * Insert the card.
                 */
                InsertCard,

                /**
                 * Reinsert the card.
                 */
                ReinsertCard,

                /**
                 * Request a technical swipe.
                 */
                RequestSwipeTechnical,

                /**
                 * Request a scheme swipe.
                 */
                RequestSwipeScheme,

                /**
                 * Swipe again.
                 */
                SwipeAgain,

                /**
                 * Insert card from contactless.
                 */
                InsertFromContactless,

                /**
                 * Contactless error, try another card.
                 */
                ContactlessErrorTryAnotherCard,

                /**
                 * Contactless error, try again.
                 */
                ContactlessErrorTryAgain,

                /**
                 * Contactless, see phone.
                 */
                ContactlessSeePhone,

                /**
                 * Contactless, present only one card.
                 */
                ContactlessPresentOnlyOne,

                /**
                 * Contactless, unlock phone to pay.
                 */
                ContactlessUnlockPhoneToPay,

                /**
                 * Contactless, card limit exceeded, try another card.
                 */
                ContactlessCardLimitExceededTryAnotherCard,

                /**
                 * Contactless, limit exceeded, insert card.
                 */
                ContactlessLimitExceededInsertCard,

                /**
                 * Request tap.
                 */
                RequestTap,

                /**
                 * Issuer requested present card again.
                 */
                IssuerRequestedPresentCardAgain,
            }
        }
    }
}
