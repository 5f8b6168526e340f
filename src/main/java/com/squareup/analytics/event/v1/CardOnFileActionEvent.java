/*
 * Describes a card-on-file action event whose name comes from a RegisterActionName, with optional
 * contact, instrument and tender tokens, split-tender and paper-signature flags, and a card entry
 * method.
 */
package com.squareup.analytics.event.v1;

import com.squareup.analytics.RegisterActionName;
import com.squareup.protos.client.bills.CardTender;

/**
 * Every field is final and set by exactly one constructor. Fields that a constructor does not take
 * are left null, so a reader can tell a value that was never supplied from a false or empty one.
 */
public class CardOnFileActionEvent extends ActionEvent {

    /**
     * The two flags are boxed Booleans, so that null can stand for "not supplied". The constructor
     * that sets them takes primitives, so there they are never null.
     */
    public final Boolean isSplitTender;
    public final Boolean isSignOnPaperReceipt;
    public final String contactToken;
    public final String instrumentToken;
    public final String tenderToken;
    public final CardTender.Card.EntryMethod entryMethod;

    /**
     * This constructor takes the same kinds of arguments as the one that adds an entry method,
     * except for the type of the last one. Passing a literal null as that argument matches both
     * constructors and will not compile without a cast.
     */
    public CardOnFileActionEvent(
            RegisterActionName actionName,
            String contactToken,
            String instrumentToken
    ) {
        super(actionName);
        this.contactToken = contactToken;
        this.instrumentToken = instrumentToken;
        this.tenderToken = null;
        this.isSplitTender = null;
        this.entryMethod = null;
        this.isSignOnPaperReceipt = null;
    }

    public CardOnFileActionEvent(
            RegisterActionName actionName,
            String contactToken,
            String instrumentToken,
            boolean isSplitTender,
            boolean isSignOnPaperReceipt
    ) {
        super(actionName);
        this.contactToken = contactToken;
        this.instrumentToken = instrumentToken;
        this.tenderToken = null;
        this.isSplitTender = isSplitTender;
        this.entryMethod = null;
        this.isSignOnPaperReceipt = isSignOnPaperReceipt;
    }

    /**
     * The tender token takes the third place, where the instrument token sits in the other
     * constructors, so instrumentToken is null here.
     */
    public CardOnFileActionEvent(
            RegisterActionName actionName,
            String contactToken,
            String tenderToken,
            CardTender.Card.EntryMethod entryMethod
    ) {
        super(actionName);
        this.contactToken = contactToken;
        this.instrumentToken = null;
        this.tenderToken = tenderToken;
        this.isSplitTender = null;
        this.entryMethod = entryMethod;
        this.isSignOnPaperReceipt = null;
    }

    public CardOnFileActionEvent(
            RegisterActionName actionName,
            String contactToken,
            CardTender.Card.EntryMethod entryMethod
    ) {
        super(actionName);
        this.contactToken = contactToken;
        this.instrumentToken = null;
        this.tenderToken = null;
        this.isSplitTender = null;
        this.entryMethod = entryMethod;
        this.isSignOnPaperReceipt = null;
    }
}
