/*
 * Builds TipDeterminer objects from feature flags, tip settings, paper signature settings,
 * transaction state and the current tender. createForCurrentTender prefers the tender being
 * edited, then the last tender added to the bill payment. With neither, it falls back to a
 * determiner with all four tender flags false. For a concrete tender, createFor(BaseTender)
 * derives four flags and passes them, together with the shared settings, to createTipDeterminer.
 * The flags are whether the tender asks for a tip, whether pre-auth tipping is preferred, whether
 * it is Square Cash, and whether it might be a gift card.
 */
package com.squareup.payment;

import com.squareup.Card;
import com.squareup.giftcard.GiftCards;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.InstrumentTender;
import com.squareup.payment.tender.MagStripeTender;
import com.squareup.payment.tender.SmartCardTender;
import com.squareup.payment.tender.SquareCashTender;
import com.squareup.settings.server.Features;
import com.squareup.tipping.TipDeterminer;
import com.squareup.util.Preconditions;

import javax.inject.Inject;

public class TipDeterminerFactory {
    private final Features features;
    private final GiftCards giftCards;
    private final PaperSignatureSettings paperSignatureSettings;
    private final TenderInEdit tenderInEdit;
    private final Transaction transaction;

    @Inject
    public TipDeterminerFactory(Features features, TenderInEdit tenderInEdit, PaperSignatureSettings paperSignatureSettings, Transaction transaction, GiftCards giftCards) {
        this.features = features;
        this.tenderInEdit = tenderInEdit;
        this.paperSignatureSettings = paperSignatureSettings;
        this.transaction = transaction;
        this.giftCards = giftCards;
    }

    public TipDeterminer createForCurrentTender() {
        if (this.tenderInEdit.isEditingTender()) {
            return createFor(this.tenderInEdit);
        }
        // Without a bill payment, or with one that has no last added tender, there is nothing to
        // inspect, so every tender flag is false.
        if (!this.transaction.hasBillPayment() || !this.transaction.requireBillPayment().hasLastAddedTender()) {
            return createTipDeterminer(false, false, false, false);
        }
        return createFor(this.transaction.requireBillPayment().requireLastAddedTender());
    }

    /**
     * Reads only the required pre-auth flag and ignores any tender.
     */
    @Deprecated
    public boolean usePreAuthTipping() {
        return this.features.isEnabled(Features.Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED);
    }

    /**
     * Sets only the wants-tip flag, with no tender-specific pre-auth or post-auth limits.
     */
    public TipDeterminer createForTenderThatWantsTip() {
        return createTipDeterminer(true, false, false, false);
    }

    public TipDeterminer createFor(BaseTender.Builder tenderBuilder) {
        return createFor(tenderBuilder.build());
    }

    /**
     * Fails the state check if no tender is being edited, so callers must check isEditingTender
     * first, as createForCurrentTender does.
     */
    private TipDeterminer createFor(TenderInEdit tenderInEdit) {
        Preconditions.checkState(tenderInEdit.isEditingTender(), "TipDeterminerFactory::createFor tenderInEdit is not editing tender");
        return createFor(tenderInEdit.requireBaseTender());
    }

    private TipDeterminer createFor(BaseTender baseTender) {
        boolean tenderWantsTip = (baseTender instanceof AcceptsTips) && ((AcceptsTips) baseTender).askForTip();
        // Mag stripe cards of any brand other than SQUARE_GIFT_CARD_V2 prefer pre-auth tipping;
        // tenders that are not mag stripe start as false.
        boolean tenderExistsAndSupportsPreAuthPreferred = baseTender instanceof MagStripeTender ? ((MagStripeTender) baseTender).getCard().getBrand() != Card.Brand.SQUARE_GIFT_CARD_V2 : false;
        // Contact chip cards replace the value with whether the transaction started with the
        // charge button; contactless ones keep the value from the line above.
        if (baseTender instanceof SmartCardTender && !((SmartCardTender) baseTender).isContactless()) {
            tenderExistsAndSupportsPreAuthPreferred = this.transaction.startedWithChargeButton();
        }
        // The Square Cash flag is passed in the only-pre-auth-allowed position of
        // createTipDeterminer.
        boolean squareCash = baseTender instanceof SquareCashTender;
        boolean onlyPostAuthAllowed = false;
        boolean possiblyGiftCard = (baseTender instanceof MagStripeTender) && this.giftCards.isPossiblyGiftCard(((MagStripeTender) baseTender).getCard());
        boolean instrumentPossiblyGiftCard = false;
        if ((baseTender instanceof InstrumentTender) && this.giftCards.isPossiblyGiftCard(((InstrumentTender) baseTender).getCard())) {
            instrumentPossiblyGiftCard = true;
        }
        // A possible gift card, from either a mag stripe or an instrument tender, limits tipping
        // to after authorization.
        if (possiblyGiftCard || instrumentPossiblyGiftCard) {
            onlyPostAuthAllowed = true;
        }
        return createTipDeterminer(tenderWantsTip, tenderExistsAndSupportsPreAuthPreferred, squareCash, onlyPostAuthAllowed);
    }

    /**
     * TipDeterminer takes eleven positional booleans, so their order must match its constructor.
     * The last two are true when the payment is not from an invoice, and when signatures are
     * skipped neither by the merchant setting nor by force.
     */
    private TipDeterminer createTipDeterminer(boolean tenderExistsAndWantsTipPrompt, boolean tenderExistsAndSupportsPreAuthPreferred, boolean tenderExistsAndOnlyPreAuthAllowed, boolean tenderExistsAndOnlyPostAuthAllowed) {
        return new TipDeterminer(this.features.isEnabled(Features.Feature.COLLECT_TIP_BEFORE_AUTH_PREFERRED), this.features.isEnabled(Features.Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED), this.transaction.getTipSettings().isUsingSeparateTippingScreen(), tenderExistsAndWantsTipPrompt, tenderExistsAndSupportsPreAuthPreferred, this.transaction.getTipSettings().isEnabled(), this.paperSignatureSettings.shouldPrintReceiptToSign(), tenderExistsAndOnlyPreAuthAllowed, tenderExistsAndOnlyPostAuthAllowed, !this.transaction.isTakingPaymentFromInvoice(), !this.transaction.merchantAlwaysSkipSignature() && !this.transaction.forceAlwaysSkipSignatures());
    }
}
