/*
 * Runs the open tickets screen, where the user loads a ticket into the cart, saves the cart to a
 * ticket, merges with the cart's ticket, or bulk edits tickets. It coordinates a group list
 * presenter and a ticket list presenter, and it moves between screens through Flow. onLoad first
 * restores or initializes state. It then registers the card-swipe naming callback and subscribes
 * to permission, count, list, merge, move, navigation and edit-mode streams. Each of those
 * subscriptions is disposed when the view detaches. The current TicketMode decides what a ticket
 * click does, which buttons appear and which title is shown, and a few flags are written to the
 * Bundle so the screen can rebuild itself after process death.
 */
package com.squareup.ui.ticket;

import android.os.Bundle;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterTapName;
import com.squareup.api.items.TicketGroup;
import com.squareup.badbus.BadEventSink;
import com.squareup.caller.BlockingPopupPresenter;
import com.squareup.caller.ProgressPopup;
import com.squareup.checkout.v2.data.opentickets.CheckoutAppletOpenTicketsInteractions;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.flowlegacy.NoResultPopupPresenter;
import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.orderentry.R;
import com.squareup.payment.Order;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStations;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.OpenTicket;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketCardNameHandler;
import com.squareup.tickets.TicketCountsCache;
import com.squareup.tickets.TicketSort;
import com.squareup.tickets.Tickets;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.main.LockOrClockButtonHelper;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.PosContainers;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Device;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import flow.Flow;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.ViewPresenter;

import timber.log.Timber;

/**
 * ViewPresenter for MasterDetailTicketView. Most view calls assume a view is attached, and the
 * asynchronous callbacks check hasView() before touching it.
 */
public class MasterDetailTicketPresenter extends ViewPresenter<MasterDetailTicketView> {

    /**
     * Delay passed to the view's postDelayed before clearing the search bar when the user leaves
     * the search section.
     */
    private static final long CLEAR_SEARCH_BAR_DELAY = 200L;
    /**
     * Cap on open tickets checked in onNewTicketClicked. With 500 or more tickets counted, the
     * error dialog is shown instead, while 499 still lets a new ticket be created.
     */
    static final int OPEN_TICKET_LIMIT = 500;

    /**
     * Bundle keys written in onSave and read back in onLoad. The can-edit key is only read when
     * the ticket presenter has lost its cursor.
     */
    private static final String CAN_EDIT_TICKETS_AFTER_PROCESS_DEATH_KEY =
            "master-detail-ticket-presenter-can-edit-tickets-after-process-death-key";
    private static final String HAS_TICKETS_KEY =
            "master-detail-ticket-presenter-has-tickets-key";
    private static final String SEARCH_FILTER_KEY =
            "master-detail-ticket-presenter-search-filter-key";
    private static final String RESETTING_SCREEN_AFTER_ADDITIVE_MERGE_KEY =
            "master-detail-ticket-presenter-resetting-screen-after-additive-merge-key";

    /**
     * Injection targets for the views hosted on this screen, added on top of the ticket list
     * component.
     */
    public interface Component
            extends TicketListPresenter.Component {
        void inject(MasterDetailTicketView view);
        void inject(GroupListView view);
        void inject(TicketListView view);
    }

    /**
     * MASTER_DETAIL is the only mode in which isTabletAndPredefinedTicketsEnabled can be true.
     * assertConsistentState allows DETAIL_ONLY alongside the home screen or predefined tickets
     * only when merging with the transaction ticket.
     */
    public enum DisplayMode {
        MASTER_DETAIL,
        DETAIL_ONLY
    }

    /**
     * Decides the behavior of ticket clicks, the action bar title, which bulk actions are
     * permitted and whether checkboxes are shown permanently.
     */
    enum TicketMode {
        LOAD_TICKET,
        SAVE_TO_TICKET,
        MERGE_TRANSACTION_TICKET,
        MOVE_TICKET,
        BULK_EDIT_TICKETS
    }

    /**
     * Created only in onLoad after process death. The field initializer runs at construction, so
     * it captures searchFilter and selectedSection as they stand then, which is after both have
     * been restored.
     */
    private class ProcessDeathHelper {
        /**
         * True only for a non-blank restored filter shown in a layout that displays search,
         * meaning detail-only mode or the search section selected.
         */
        private boolean reapplySearchFilter =
                !Strings.isBlank(searchFilter)
                        && (displayMode == DisplayMode.DETAIL_ONLY
                        || selectedSection.equals("group-list-presenter-selected-section-search"));

        /**
         * Returns the captured value on the first call and false on every later call, so
         * onStartSearch swaps in the restored filter at most once.
         */
        boolean shouldReapplySearchFilter() {
            boolean result = reapplySearchFilter;

            // Only reapply the search filter once per process death.
            reapplySearchFilter = false;

            return result;
        }
    }

    private final GroupListPresenter.GroupListListener groupListListener;
    private final GroupListPresenter groupPresenter;

    private final TicketListPresenter ticketPresenter;
    private final TicketListPresenter.TicketListListener ticketListListener;
    private final EditTicketScreen.TicketCreatedListener ticketCreatedListener;
    private final MergeTicketScreen.MergeTicketListener mergeTicketListener;
    private final MoveTicketPresenter.MoveTicketListener moveTicketListener;
    private final Tickets tickets;
    private final TicketCountsCache ticketCountsCache;
    private final TicketActionScopeRunner ticketActionScopeRunner;
    private final TicketScopeRunner ticketScopeRunner;
    private final TicketCardNameHandler cardNameHandler;
    private final OpenTicketsLogger ticketLogger;
    /**
     * Not final: resetScreenAfterAdditiveMerge switches it to LOAD_TICKET after saving the cart to
     * a ticket.
     */
    private TicketMode ticketMode;

    private final DisplayMode displayMode;
    private final PosContainer mainContainer;
    private final Flow flow;
    private final Transaction transaction;
    private final BadEventSink bus;
    private final Device device;
    private final Res res;
    private final LegacyOrderEntryScreenState orderEntryScreenState;

    private final EmployeePermissionEnforcer passcodeGatekeeper;
    private final LockOrClockButtonHelper lockOrClockButtonHelper;
    private final OrderPrintingDispatcher orderPrintingDispatcher;
    private final BlockingPopupPresenter blockingPresenter;

    private final PrinterStations printerStations;
    private final CheckoutAppletOpenTicketsInteractions checkoutAppletOpenTicketsInteractions;
    private final TutorialCore tutorialCore;

    /**
     * Progress popup shown while a ticket is saved or loaded. It is shown through
     * blockingPresenter and dismissed together with it in the callbacks.
     */
    private final NoResultPopupPresenter<ProgressPopup.Progress> loadingTicketPresenter;

    /**
     * Null unless onLoad detected process death, and onStartSearch checks for null before using
     * it.
     */
    private ProcessDeathHelper processDeathHelper;

    /**
     * True until the first onTicketsProgressHidden, which passes it to the view's show methods and
     * then clears it.
     */
    private boolean firstTimeLoadingTickets;
    /**
     * Last screen reported by the main container. listenForTicketListUpdates reads it to prune the
     * selection while the merge or move screen is up.
     */
    private ContainerTreeKey currentScreen;

    /**
     * One-shot flag set by resetScreenAfterAdditiveMerge and consumed by
     * isResettingScreenAfterAdditiveMerge, and saved across process death.
     */
    private boolean resettingScreenAfterAdditiveMerge;
    /**
     * Mirrors ticketCountsCache.hasTickets(). When restoring from a Bundle without the key, it
     * defaults to true.
     */
    private boolean hasTickets;
    /**
     * Lets edit listeners attach after process death even if canEditTickets() is false at that
     * moment. It is cleared in onLoad once used.
     */
    private boolean canEditTicketsAfterProcessDeath;

    /**
     * Key of the current screen, taken from the scope, so a mode change after an additive merge is
     * recorded on the key as well as in the field.
     */
    private TicketModeScreen ticketModeScreen;

    /**
     * Open tickets settings are read once in the constructor and never refreshed by this
     * presenter.
     */
    private final boolean useOpenTicketsHomeScreen;
    private final boolean predefinedTicketsEnabled;
    private final boolean bulkDeleteAllowed;
    private final boolean bulkVoidAllowed;
    private final boolean bulkMergeAllowed;
    private final boolean bulkMoveAllowed;
    private final boolean bulkTransferAllowed;

    /**
     * Updated only by the ticketScopeRunner stream and false until it emits.
     */
    private boolean permittedToViewAllTickets;

    /**
     * Current search text, restored from the Bundle and cleared when the user leaves the search
     * section.
     */
    private String searchFilter;
    /**
     * Identifier of the group list section, compared with the section strings below or with a
     * group's object id. It is read from the view in onLoad.
     */
    private String selectedSection;

    /**
     * Stores the collaborators, builds its own popup presenters and takes a snapshot of the open
     * tickets settings.
     */
    @Inject MasterDetailTicketPresenter(
            GroupListPresenter groupPresenter,
            GroupListPresenter.GroupListListener groupListListener,
            TicketListPresenter ticketPresenter,
            TicketListPresenter.TicketListListener ticketListListener,
            EditTicketScreen.TicketCreatedListener ticketCreatedListener,
            MergeTicketScreen.MergeTicketListener mergeTicketListener,
            MoveTicketPresenter.MoveTicketListener moveTicketListener,
            Tickets tickets,
            TicketCountsCache ticketCountsCache,
            TicketActionScopeRunner ticketActionScopeRunner,
            TicketScopeRunner ticketScopeRunner,
            TicketCardNameHandler cardNameHandler,
            OpenTicketsSettings openTicketsSettings,
            OpenTicketsLogger ticketLogger,
            TicketMode ticketMode,
            DisplayMode displayMode,
            PosContainer mainContainer,
            Flow flow,
            Transaction transaction,
            BadEventSink bus,
            MainThread mainThread,
            Device device,
            Res res,
            LegacyOrderEntryScreenState orderEntryScreenState,
            EmployeePermissionEnforcer passcodeGatekeeper,
            LockOrClockButtonHelper lockOrClockButtonHelper,
            OrderPrintingDispatcher orderPrintingDispatcher,
            PrinterStations printerStations,
            CheckoutAppletOpenTicketsInteractions checkoutAppletOpenTicketsInteractions,
            TutorialCore tutorialCore) {
        this.groupPresenter = groupPresenter;
        this.groupListListener = groupListListener;
        this.ticketPresenter = ticketPresenter;
        this.ticketListListener = ticketListListener;
        this.ticketCreatedListener = ticketCreatedListener;
        this.mergeTicketListener = mergeTicketListener;
        this.moveTicketListener = moveTicketListener;
        this.tickets = tickets;
        this.ticketCountsCache = ticketCountsCache;
        this.ticketActionScopeRunner = ticketActionScopeRunner;
        this.ticketScopeRunner = ticketScopeRunner;
        this.cardNameHandler = cardNameHandler;
        this.ticketLogger = ticketLogger;
        this.ticketMode = ticketMode;
        this.displayMode = displayMode;
        this.mainContainer = mainContainer;
        this.flow = flow;
        this.transaction = transaction;
        this.bus = bus;
        this.device = device;
        this.res = res;
        this.orderEntryScreenState = orderEntryScreenState;
        this.passcodeGatekeeper = passcodeGatekeeper;
        this.lockOrClockButtonHelper = lockOrClockButtonHelper;
        this.orderPrintingDispatcher = orderPrintingDispatcher;
        // The blocking presenter is built here from the main thread executor rather than injected.
        this.blockingPresenter = new BlockingPopupPresenter(mainThread);
        this.printerStations = printerStations;
        this.checkoutAppletOpenTicketsInteractions = checkoutAppletOpenTicketsInteractions;
        this.tutorialCore = tutorialCore;
        this.loadingTicketPresenter = new NoResultPopupPresenter<>();

        useOpenTicketsHomeScreen = openTicketsSettings.isOpenTicketsAsHomeScreenEnabled();
        predefinedTicketsEnabled = openTicketsSettings.isPredefinedTicketsEnabled();
        bulkDeleteAllowed = openTicketsSettings.isBulkDeleteAllowed();
        bulkVoidAllowed = openTicketsSettings.isBulkVoidAllowed();
        bulkMergeAllowed = openTicketsSettings.isMergeTicketsAllowed();
        bulkMoveAllowed = openTicketsSettings.isMoveTicketsAllowed();
        bulkTransferAllowed = openTicketsSettings.isTicketTransferAllowed();

        this.searchFilter = "";
        this.selectedSection = "";
    }

    /**
     * Checks the mode combination before anything else runs, so an invalid DisplayMode/TicketMode
     * pairing fails on entering the scope.
     */
    @Override protected void onEnterScope(MortarScope scope) {
        assertConsistentState();
        cardNameHandler.registerToScope(scope);
        // The scope's tree key is taken as the TicketModeScreen that receives mode changes.
        ticketModeScreen = RegisterTreeKey.get(scope);
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        tutorialCore.post("Shown MasterDetailTicketScreen");

        // A non-null Bundle means the screen is being restored, either after a configuration
        // change or after process death.
        if (savedInstanceState != null) {
            // Defaults to true when the key is missing, so the edit button is not hidden by
            // mistake.
            hasTickets = savedInstanceState.getBoolean(HAS_TICKETS_KEY, true);
            searchFilter = savedInstanceState.getString(SEARCH_FILTER_KEY, "");
            resettingScreenAfterAdditiveMerge =
                    savedInstanceState.getBoolean(RESETTING_SCREEN_AFTER_ADDITIVE_MERGE_KEY, false);

            // A missing ticket cursor marks process death, the same test as
            // loadingAfterProcessDeath. Only then is the first-load animation flag set and the
            // saved edit ability restored.
            if (!ticketPresenter.hasTicketCursor()) {
                firstTimeLoadingTickets = true;
                canEditTicketsAfterProcessDeath =
                        savedInstanceState.getBoolean(CAN_EDIT_TICKETS_AFTER_PROCESS_DEATH_KEY,
                                false);
            }
        } else {
            // Fresh entry: ticket presence comes from the cache and the search and merge-reset
            // state start cleared.
            firstTimeLoadingTickets = true;
            hasTickets = ticketCountsCache.hasTickets();
            searchFilter = "";
            resettingScreenAfterAdditiveMerge = false;
        }

        MortarScope scope = MortarScope.getScope(getView().getContext());
        // Card swipe callback: the swiped name starts a new ticket's detail screen. In LOAD_TICKET
        // mode the ticket is empty, and in any other mode the current transaction is saved to it.
        cardNameHandler.setCallback(scope, (name, isOpenTicketRestriction) -> {
            EditTicketScreen.Builder result =
                    ticketMode == TicketMode.LOAD_TICKET
                            ? EditTicketScreen.forCreatingEmptyNewTicket()
                            : EditTicketScreen.forSavingTransactionToNewTicket();

            TicketGroup preselectedGroup = hasView() ? getView().getSelectedGroup() : null;
            // With exactly one group, the group section is hidden in the detail screen because
            // there is nothing to choose.
            boolean hideGroupSection = groupPresenter.getGroupCount() == 1;
            flow.set(result.startFromSwipe(name)
                    .preselectedGroup(preselectedGroup, hideGroupSection)
                    .buildTicketDetailScreen());
            // The callback is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });

        MasterDetailTicketView view = getView();

        // Read before the listeners and the ProcessDeathHelper, which both depend on the selected
        // section.
        selectedSection = view.getSelectedSection();

        // The new ticket button and group list subscription exist only in the tablet master-detail
        // layout with predefined tickets.
        if (isTabletAndPredefinedTicketsEnabled()) {
            view.setNewTicketButtonVisible(true);
            listenForGroupListUpdates(view);
        }

        // Each listenFor method registers subscriptions disposed on detach, so they are set up
        // again on every onLoad.
        listenForTicketPermissionUpdates(view);
        listenForTicketCountUpdates(view);
        listenForTicketListUpdates(view);

        listenForAdditiveMergeUpdates(view);
        listenForMergeUpdates(view);
        listenForMoveUpdates(view);
        listenForNavigationUpdates(view);

        // In merge-with-transaction mode the merge button starts enabled only if tickets are
        // already selected, and a stream keeps it in sync after that.
        if (ticketMode == TicketMode.MERGE_TRANSACTION_TICKET) {
            view.setMergeTransactionTicketButtonVisible(true);
            view.setMergeTransactionTicketButtonEnabled(ticketPresenter.hasSelectedTickets());
            listenForMergeTransactionTicketUpdates(view);
        }

        // Edit support is set up when bulk actions are possible now or were possible when state
        // was saved before process death. Clearing the flag keeps the restored value from applying
        // to a later load.
        if (canEditTickets() || canEditTicketsAfterProcessDeath) {
            canEditTicketsAfterProcessDeath = false;

            // Bulk edit mode enters edit mode at once and pins the edit bar, while other modes
            // show an edit button only if tickets exist.
            if (ticketMode == TicketMode.BULK_EDIT_TICKETS) {
                ticketActionScopeRunner.setInEditMode(true);
                view.setEditBarAlwaysVisible(true);
            } else {
                view.setEditBarAlwaysVisible(false);
                view.setEditButtonVisible(hasTickets);
            }
            listenForEditModeUpdates(view);
        }

        // Covers a permission already granted before this load, and the permission listener
        // handles later grants.
        if (permittedToViewAllTickets && device.isPhone()) {
            view.setPhoneEmployeesFilterVisible(true);
        }

        // Without predefined tickets there are no groups to list, so the tablet hides the group
        // column.
        if (device.isTablet() && !predefinedTicketsEnabled) {
            view.hideGroupListContainer();
        }

        if (shouldShowLogOutButton()) {
            view.setLogOutButtonVisible(true);
        }

        // After process death, layouts without the group list start the search with the restored
        // filter at once. The tablet master-detail layout starts no search here.
        if (loadingAfterProcessDeath(savedInstanceState)) {
            processDeathHelper = new ProcessDeathHelper();

            if (!isTabletAndPredefinedTicketsEnabled()) {
                onStartSearch(searchFilter);
            }
        }
    }

    /**
     * Saves the cache's current ticket presence and a freshly computed edit ability, not the
     * cached fields.
     */
    @Override protected void onSave(Bundle outState) {
        super.onSave(outState);
        outState.putBoolean(HAS_TICKETS_KEY, ticketCountsCache.hasTickets());
        outState.putBoolean(CAN_EDIT_TICKETS_AFTER_PROCESS_DEATH_KEY, canEditTickets());
        outState.putString(SEARCH_FILTER_KEY, searchFilter);
        outState.putBoolean(RESETTING_SCREEN_AFTER_ADDITIVE_MERGE_KEY,
                resettingScreenAfterAdditiveMerge);
    }

    /**
     * LOAD_TICKET and BULK_EDIT_TICKETS share a title. Any mode without a case throws
     * IllegalStateException.
     */
    String getActionBarTitle() {
        int resId;

        switch (ticketMode) {
            case LOAD_TICKET:
            case BULK_EDIT_TICKETS:
                resId = R.string.open_tickets_tickets;
                break;
            case SAVE_TO_TICKET:
                resId = R.string.open_tickets_save_items_to;
                break;
            case MERGE_TRANSACTION_TICKET:
                resId = R.string.open_tickets_merge_with;
                break;
            default:
                throw new IllegalStateException("Unrecognized ticket mode: " + ticketMode);
        }

        return res.getString(resId);
    }

    /**
     * Only LOAD_TICKET and SAVE_TO_TICKET can start a new ticket, and other modes throw.
     * Predefined tickets route to the new ticket screen, otherwise to the ticket detail screen.
     */
    void onNewTicketClicked() {
        if (ticketCountsCache.getAllTicketsCount() >= OPEN_TICKET_LIMIT) {
            flow.set(TooManyTicketsErrorDialogScreen.forLimit(OPEN_TICKET_LIMIT));
        } else {
            EditTicketScreen.Builder result;

            switch (ticketMode) {
                case LOAD_TICKET:
                    result = EditTicketScreen.forCreatingEmptyNewTicket();
                    break;
                case SAVE_TO_TICKET:
                    result = EditTicketScreen.forSavingTransactionToNewTicket();
                    break;
                default:
                    throw new IllegalStateException("Unrecognized ticket mode: " + ticketMode);
            }

            // Preselects the group chosen in the view, if attached, and hides the group section
            // when only one group exists.
            result.preselectedGroup(hasView() ? getView().getSelectedGroup() : null,
                    groupPresenter.getGroupCount() == 1);

            if (predefinedTicketsEnabled) {
                flow.set(result.buildNewTicketScreen());
            } else {
                flow.set(result.buildTicketDetailScreen());
            }
        }
    }

    /**
     * The button is enabled whenever at least one ticket is selected, e.g. a selection of 0
     * disables it and 1 enables it.
     */
    private void listenForMergeTransactionTicketUpdates(final MasterDetailTicketView view) {
        Rx2Views.disposeOnDetach(view, () -> ticketPresenter.onSelectedTicketsChanged()
                .subscribe(tickets -> {
                    view.setMergeTransactionTicketButtonEnabled(tickets.size() > 0);
                }));
    }

    boolean isMergingWithTransactionTicket() {
        return ticketMode == TicketMode.MERGE_TRANSACTION_TICKET;
    }

    /**
     * Opens the merge screen with the current transaction's ticket added to the selection.
     */
    void onMergeTransactionTicketClicked() {
        TicketSelectionInfo info = TicketSelection.ticketInfoFromTransaction(transaction);

        // Include the current transaction's ticket in the selection before merging.
        if (!ticketPresenter.isTicketCheckboxSelected(info)) {
            ticketPresenter.addSelectedTicket(info);
        }

        flow.set(MergeTicketScreen.INSTANCE);
    }

    /**
     * Registers four subscriptions: edit mode changes, selection changes and the delete and void
     * requests, whose removed ids may hide the edit button. It is called from onLoad and again
     * from resetScreenAfterAdditiveMerge.
     */
    private void listenForEditModeUpdates(final MasterDetailTicketView view) {
        Rx2Views.disposeOnDetach(view, () -> ticketActionScopeRunner.onEditModeChanged()
                .subscribe(editMode -> {
                    // When leaving edit mode with the home screen on, tickets are refreshed first
                    // and the bars are updated only after the refresh completes. The view is
                    // rechecked because the callback is asynchronous.
                    if (useOpenTicketsHomeScreen && !editMode) {
                        ticketPresenter.refreshTickets(new TicketListPresenter.TicketsRefreshedCallback() {
                            @Override protected void onCompleted() {
                                if (hasView()) {
                                    refreshEditBarAndTicketList(getView());
                                }
                            }
                        });
                    } else {
                        refreshEditBarAndTicketList(view);
                    }
                }));

        Rx2Views.disposeOnDetach(view, () -> ticketPresenter.onSelectedTicketsChanged()
                .subscribe(ticketInfo -> refreshEditActionButtons(view)));

        Rx2Views.disposeOnDetach(view, () -> ticketActionScopeRunner.onDeleteTicketsRequested()
                .subscribe(removedTicketIds -> refreshEditButtonUponTicketRemoval(view, removedTicketIds)));

        Rx2Views.disposeOnDetach(view, () -> ticketActionScopeRunner.onVoidTicketsRequested()
                .subscribe(removedTicketIds -> refreshEditButtonUponTicketRemoval(view, removedTicketIds)));
    }

    boolean isInEditMode() {
        return ticketActionScopeRunner.isInEditMode();
    }

    /**
     * Editing is offered only on tablets and only when at least one bulk action is permitted for
     * the current mode.
     */
    private boolean canEditTickets() {
        return device.isTablet() &&
                (isBulkDeleteAllowed()
                        || isBulkVoidAllowed()
                        || isBulkMergeAllowed()
                        || isBulkMoveAllowed()
                        || isBulkTransferAllowed());
    }

    void onEditClicked() {
        ticketActionScopeRunner.setInEditMode(true);
    }

    void onCancelEditClicked() {
        ticketActionScopeRunner.setInEditMode(false);
    }

    private void refreshEditBarAndTicketList(MasterDetailTicketView view) {
        // Leave the screen as it is while exiting the ticket action path, or once right after an
        // additive merge (set up by resetScreenAfterAdditiveMerge()).
        if (ticketActionScopeRunner.isExitingTicketActionPath()
                || isResettingScreenAfterAdditiveMerge()) {
            return;
        }

        // Edit mode swaps the action bar for the edit bar. Leaving edit mode clears the selection
        // so no checkbox state survives.
        if (ticketActionScopeRunner.isInEditMode()) {
            view.setActionBarVisible(false);
            view.setEditBarVisible(true);
            refreshEditActionButtons(view);
        } else {
            view.setEditBarVisible(false);
            view.setActionBarVisible(true);
            ticketPresenter.clearSelectedTickets();
        }
        ticketPresenter.updateView();
    }

    /**
     * Visibility follows permission and enablement follows the selection. Merge needs at least two
     * selected tickets, so one selection enables delete, void, move, transfer and reprint but not
     * merge.
     */
    private void refreshEditActionButtons(MasterDetailTicketView view) {
        if (ticketActionScopeRunner.isExitingTicketActionPath()) return;

        final boolean ticketIsSelected = ticketPresenter.hasSelectedTickets();

        view.setBulkDeleteButtonVisible(isBulkDeleteAllowed());
        view.setBulkDeleteButtonEnabled(ticketIsSelected);

        // Reprint is offered only when a printer station has the tickets role enabled.
        view.setBulkReprintTicketButtonVisible(hasTicketPrinter());
        view.setBulkReprintTicketButtonEnabled(ticketIsSelected);

        view.setBulkVoidButtonVisible(isBulkVoidAllowed());
        view.setBulkVoidButtonEnabled(ticketIsSelected);

        view.setBulkMergeButtonVisible(isBulkMergeAllowed());
        view.setBulkMergeButtonEnabled(ticketPresenter.getSelectedCount() > 1);

        view.setBulkMoveButtonVisible(isBulkMoveAllowed());
        view.setBulkMoveButtonEnabled(ticketIsSelected);

        view.setBulkTransferButtonVisible(isBulkTransferAllowed());
        view.setBulkTransferButtonEnabled(ticketIsSelected);
    }

    /**
     * Hides the edit button only on the home screen and only when the removal empties the visible
     * list.
     */
    private void refreshEditButtonUponTicketRemoval(MasterDetailTicketView view,
            List<String> removedTicketIds) {
        if (useOpenTicketsHomeScreen && allTicketsRemoved(removedTicketIds)) {
            view.setEditButtonVisible(false, true);
        }
    }

    /**
     * Every bulk action is limited to LOAD_TICKET and BULK_EDIT_TICKETS and also needs its setting
     * enabled.
     */
    private boolean isBulkDeleteAllowed() {
        return (ticketMode == TicketMode.LOAD_TICKET || ticketMode == TicketMode.BULK_EDIT_TICKETS)
                && bulkDeleteAllowed;
    }

    /**
     * Deleting is gated by the void permission, and the confirmation dialog appears only after
     * access is granted.
     */
    void onBulkDeleteClicked() {
        ticketLogger.logTap(RegisterTapName.OPEN_TICKETS_VIEW_DELETE);

        passcodeGatekeeper.runWhenAccessGranted(
                Permission.OPEN_TICKET_VOID, new EmployeePermissionEnforcer.When() {
                    @Override public void success() {
                        flow.set(TicketBulkDeleteDialogScreen.forDelete());
                    }
                });
    }

    /**
     * True when the removed ids are at least as many as the cursor's rows, e.g. 3 rows and 3
     * removed. Any search text makes it false, because a filtered cursor does not show every
     * ticket.
     */
    private boolean allTicketsRemoved(List<String> removedTicketIds) {
        return ticketPresenter.hasTicketCursor()
                && ticketPresenter.getTicketCursorSize() <= removedTicketIds.size()
                && !ticketPresenter.ticketCursorHasSearchText();
    }

    /**
     * After reprinting, bulk edit mode leaves the screen, while other modes just leave edit mode.
     */
    void onBulkReprintTicketClicked() {
        ticketLogger.logTap(RegisterTapName.OPEN_TICKETS_VIEW_REPRINT_TICKET);
        ticketActionScopeRunner.reprintSelectedTickets();

        if (ticketMode == TicketMode.BULK_EDIT_TICKETS) {
            exit();
        } else {
            ticketActionScopeRunner.setInEditMode(false);
        }
    }

    private boolean isBulkVoidAllowed() {
        return (ticketMode == TicketMode.LOAD_TICKET || ticketMode == TicketMode.BULK_EDIT_TICKETS)
                && bulkVoidAllowed;
    }

    /**
     * Voiding needs the void permission and hands the authorized employee's token to the void
     * dialog.
     */
    void onBulkVoidClicked() {
        passcodeGatekeeper.runWhenAccessGranted(Permission.OPEN_TICKET_VOID,
                new EmployeePermissionEnforcer.When() {
                    @Override public void success() {
                        flow
                                .set(TicketBulkDeleteDialogScreen
                                        .forVoid(getAuthorizedEmployeeToken()));
                    }
                });
    }

    /**
     * The merge stream reports whether the list needs refreshing, and only true triggers a reload.
     */
    private void listenForMergeUpdates(MasterDetailTicketView view) {
        Rx2Views.disposeOnDetach(view, () -> mergeTicketListener.onMergeCompleted()
                .subscribe(shouldRefresh -> {
                    if (shouldRefresh) {
                        ticketPresenter.refreshTickets();
                    }
                }));
    }

    /**
     * Also needs more than one ticket in total, e.g. with a single open ticket the merge button is
     * hidden.
     */
    private boolean isBulkMergeAllowed() {
        return (ticketMode == TicketMode.LOAD_TICKET || ticketMode == TicketMode.BULK_EDIT_TICKETS)
                && bulkMergeAllowed && ticketCountsCache.getAllTicketsCount() > 1;
    }

    void onBulkMergeClicked() {
        ticketLogger.logTap(RegisterTapName.OPEN_TICKETS_VIEW_MERGE);
        flow.set(MergeTicketScreen.INSTANCE);
    }

    /**
     * Every completed move reloads the ticket list.
     */
    private void listenForMoveUpdates(MasterDetailTicketView view) {
        Rx2Views.disposeOnDetach(view, () -> moveTicketListener.onMoveTicketsCompleted()
                .subscribe(o -> ticketPresenter.refreshTickets()));
    }

    private boolean isBulkMoveAllowed() {
        return (ticketMode == TicketMode.LOAD_TICKET || ticketMode == TicketMode.BULK_EDIT_TICKETS)
                && bulkMoveAllowed;
    }

    void onBulkMoveClicked() {
        ticketLogger.logTap(RegisterTapName.OPEN_TICKETS_VIEW_MOVE);
        // The move screen receives the current selection.
        flow.set(new MoveTicketScreen(ticketPresenter.getSelectedTicketsInfo()));
    }

    private boolean isBulkTransferAllowed() {
        return (ticketMode == TicketMode.LOAD_TICKET || ticketMode == TicketMode.BULK_EDIT_TICKETS)
                && bulkTransferAllowed;
    }

    /**
     * Transferring needs the manage-all permission before the employee picker opens.
     */
    void onBulkTransferClicked() {
        ticketLogger.logTap(RegisterTapName.OPEN_TICKETS_VIEW_TRANSFER);

        passcodeGatekeeper.runWhenAccessGranted(
                Permission.OPEN_TICKET_MANAGE_ALL, new EmployeePermissionEnforcer.When() {
                    @Override public void success() {
                        flow.set(TicketTransferEmployeesScreen.forSelection());
                    }
                });
    }

    TicketSort getSanitizedSortType() {
        return ticketPresenter.getSanitizedSortType();
    }

    void onSortChange(TicketSort sortType) {
        ticketPresenter.onSortChange(sortType);
    }

    /**
     * In merge-with-transaction mode checkboxes stay visible, so clicks toggle selection instead
     * of loading a ticket.
     */
    private boolean alwaysShowTicketCheckboxes() {
        return ticketMode == TicketMode.MERGE_TRANSACTION_TICKET;
    }

    private void listenForNavigationUpdates(MasterDetailTicketView view) {
        // Keeps currentScreen in step with the container's navigation for
        // listenForTicketListUpdates.
        Rx2Views.disposeOnDetach(view, () -> PosContainers.nextScreen(mainContainer)
                .subscribe(nextScreen -> currentScreen = nextScreen));
    }

    /**
     * Back first leaves edit mode, except in bulk edit mode where edit mode is the whole screen,
     * and otherwise exits. Returning true marks the press as handled in both cases.
     */
    boolean onBackPressed() {
        if (ticketActionScopeRunner.isInEditMode() && ticketMode != TicketMode.BULK_EDIT_TICKETS) {
            onCancelEditClicked();
        } else {
            exit();
        }
        return true;
    }

    /**
     * Hides the keyboard if a view is attached, reports the screen closing, then pops every screen
     * back past TicketScreen.
     */
    void exit() {
        if (hasView()) {
            Views.hideSoftKeyboard(getView());
        }
        checkoutAppletOpenTicketsInteractions.openTicketsScreenClosing();

        Flows.goBackPast(flow, TicketScreen.class);
    }

    /**
     * A grant shows the phone employee filter, and a revocation only updates the field without
     * hiding the filter.
     */
    private void listenForTicketPermissionUpdates(MasterDetailTicketView view) {
        Rx2Views.disposeOnDetach(view, () -> ticketScopeRunner.onPermittedToViewAllTicketsChanged()
                .subscribe(permitted -> {
                    permittedToViewAllTickets = permitted;
                    if (device.isPhone() && permitted) {
                        view.setPhoneEmployeesFilterVisible(true);
                    }
                }));
    }

    /**
     * Leaving the search section drops the filter and clears the search bar after a short delay.
     * Every section change then re-filters and reloads the tickets.
     */
    private void listenForGroupListUpdates(MasterDetailTicketView view) {
        Rx2Views.disposeOnDetach(view, () -> groupListListener.onSectionSelected()
                .subscribe(newSection -> {
                    if (!newSection.equals("group-list-presenter-selected-section-search")) { // Clean up search leavings.
                        searchFilter = "";
                        view.postDelayed(view::clearSearchBar, CLEAR_SEARCH_BAR_DELAY);
                    }
                    selectedSection = newSection;
                    ticketPresenter.setSelectionFilter(newSection);
                    ticketPresenter.refreshTickets();
                }));
    }

    /**
     * True only on a tablet in master-detail mode with predefined tickets, the layout that shows
     * the group list beside tickets.
     */
    boolean isTabletAndPredefinedTicketsEnabled() {
        return device.isTablet()
                && displayMode == DisplayMode.MASTER_DETAIL
                && predefinedTicketsEnabled;
    }

    private void listenForTicketCountUpdates(final MasterDetailTicketView view) {
        Rx2Views.disposeOnDetach(view, () -> ticketCountsCache.onTicketCountsRefreshed()
                .subscribe(o -> updateViewForTicketCounts()));
    }

    /**
     * Ignores count updates while detached. An empty ticket set forces edit mode off, and the edit
     * button tracks ticket presence only outside edit mode.
     */
    private void updateViewForTicketCounts() {
        if (!hasView()) {
            return;
        }

        hasTickets = ticketCountsCache.hasTickets();

        // Leave edit mode once no tickets remain
        if (!hasTickets) {
            ticketActionScopeRunner.setInEditMode(false);
        }

        if (canEditTickets() && !ticketActionScopeRunner.isInEditMode()) {
            getView().setEditButtonVisible(hasTickets);
        }
    }

    /**
     * The log out button needs a tablet, the home screen, predefined tickets, a lock button
     * without clock, and LOAD_TICKET mode.
     */
    private boolean shouldShowLogOutButton() {
        return device.isTablet()
                && useOpenTicketsHomeScreen
                && predefinedTicketsEnabled
                && lockOrClockButtonHelper.shouldShowLockButtonWithoutClock()
                && ticketMode == TicketMode.LOAD_TICKET;
    }

    /**
     * While the merge or move screen is on top, each new ticket cursor prunes the selection held
     * by the ticket presenter.
     */
    private void listenForTicketListUpdates(final MasterDetailTicketView view) {
        Rx2Views.disposeOnDetach(view, () -> ticketListListener.readOnlyTicketCursor()
                .subscribe(cursor -> {
                    if (currentScreen instanceof MergeTicketScreen
                            || currentScreen instanceof MoveTicketScreen) {
                        ticketPresenter.pruneSelectedTickets();
                    }
                }));
    }

    boolean isTicketSelected(TicketSelectionInfo ticketSelection) {
        return ticketPresenter.isTicketCheckboxSelected(ticketSelection);
    }

    /**
     * SAVE_TO_TICKET saves the cart into the clicked ticket and must not be in edit mode. Checkbox
     * modes toggle the ticket, and otherwise the ticket is loaded into the cart and the screen
     * reports closing.
     */
    void onTicketClicked(TicketSelectionInfo ticket) {
        String id = ticket.getId();
        Timber.tag("MasterDetailTicketPresenter")
                .d("[Master_Detail_Ticket_Presenter] Ticket with id %s clicked.", id);
        if (ticketMode == TicketMode.SAVE_TO_TICKET) {
            // Fails fast, because saving into a ticket while checkboxes are active would mix two
            // actions.
            Preconditions.checkState(!ticketActionScopeRunner.isInEditMode(),
                    "Can't save items to a ticket while in edit mode!");
            additivelyMergeToTicket(id);
            ticketLogger.logTicketAction(RegisterActionName.OPEN_TICKETS_MERGED_CART_TO_EXISTING_TICKET);
            return;
        } else if (alwaysShowTicketCheckboxes() || (canEditTickets() && ticketActionScopeRunner.isInEditMode())) {
            ticketPresenter.toggleSelected(ticket);
            ticketPresenter.updateView();
            return;
        }

        ticketLogger.startTicketSelectedToCartUi(id);
        loadAsTransactionTicket(id);
        checkoutAppletOpenTicketsInteractions.openTicketsScreenClosing();
        ticketLogger.logTicketAction(RegisterActionName.OPEN_TICKETS_LOADED_EXISTING_TICKET);
    }

    /**
     * The all-tickets and custom sections have fixed titles, and any other section is matched
     * against group object ids. An unmatched id falls back to the generic title.
     */
    String getNoTicketsTitle() {
        if (selectedSection.equals("group-list-presenter-selected-section-all-tickets")) {
            return res.getString(R.string.predefined_tickets_no_tickets_title);
        }

        if (selectedSection.equals("group-list-presenter-selected-section-custom-tickets")) {
            return res.phrase(R.string.predefined_tickets_no_group_tickets_title)
                    .put("group", res.getString(R.string.predefined_tickets_custom))
                    .format()
                    .toString();
        }

        for (LibraryEntry group : groupPresenter.getGroupEntries()) {
            if (group.getObjectId().equals(selectedSection)) {
                return res.phrase(R.string.predefined_tickets_no_group_tickets_title)
                        .put("group", group.getName())
                        .format()
                        .toString();
            }
        }

        return res.getString(R.string.predefined_tickets_no_tickets_title);
    }

    /**
     * Picks what to show once loading finishes: the detail-only list, the search view (with or
     * without a filter), an empty message with retry on error, or the group's ticket list.
     */
    void onTicketsProgressHidden() {
        if (!isTabletAndPredefinedTicketsEnabled()) {
            getView().showDetailOnlyTicketList(firstTimeLoadingTickets);
        } else if (selectedSection.equals("group-list-presenter-selected-section-search")) {
            boolean hasFilter = !Strings.isBlank(searchFilter);
            getView().showMasterDetailSearchView(hasFilter, firstTimeLoadingTickets);
        } else if (ticketPresenter.isTicketCursorEmpty()) {
            boolean showRetry = ticketPresenter.ticketCursorHasError();
            getView().showNoTicketsMessage(getNoTicketsTitle(), showRetry, firstTimeLoadingTickets);
        } else {
            getView().showMasterDetailTicketList(firstTimeLoadingTickets);
        }

        firstTimeLoadingTickets = false;
    }

    void onStartSearch(String possibleFilter) {
        onStartSearch(possibleFilter, false);
    }

    /**
     * Runs a search unless the request is redundant. The master-detail layout searches only in the
     * search section, and after process death the restored filter replaces the first request.
     */
    private void onStartSearch(String possibleFilter, boolean ignoreRepeatSearch) {
        Preconditions.nonNull(possibleFilter, "possibleFilter");

        if (isTabletAndPredefinedTicketsEnabled()
                && !selectedSection.equals("group-list-presenter-selected-section-search")) {
            return;
        }

        if (processDeathHelper != null && processDeathHelper.shouldReapplySearchFilter()) {
            possibleFilter = searchFilter;
        }
        searchFilter = possibleFilter;

        boolean onSearchView = selectedSection.equals("group-list-presenter-selected-section-search");
        // A blank filter on the search view shows the empty search state instead of querying.
        if (onSearchView && Strings.isBlank(possibleFilter)) {
            if (hasView()) {
                getView().showMasterDetailSearchView(false);
            }
            return;
        }

        // Skips a request matching the search already in flight.
        if (ticketPresenter.hasPendingTicketSearch()
                && possibleFilter.equals(ticketPresenter.getSearchFilter())) {
            return;
        }

        // Skips a request whose text matches the loaded cursor, e.g. "bar" twice only shows
        // results. ignoreRepeatSearch forces the query, as after an additive merge when the cursor
        // is outdated.
        if (!ignoreRepeatSearch
                && ticketPresenter.hasTicketCursor()
                && possibleFilter.equals(ticketPresenter.getTicketCursorSearchText())) {
            if (onSearchView && hasView()) {
                getView().showMasterDetailSearchView(true);
            }
            return;
        }

        ticketPresenter.performSearch(possibleFilter);
    }

    private void listenForAdditiveMergeUpdates(final MasterDetailTicketView view) {
        // When a new ticket is created from the home screen, the screen returns to load mode and
        // the list is refreshed.
        Rx2Views.disposeOnDetach(view, () -> ticketCreatedListener.onNewTicketCreated()
                .subscribe(newTicketSelected -> {
                    if (newTicketSelected && useOpenTicketsHomeScreen) {
                        resetScreenAfterAdditiveMerge();
                        ticketPresenter.refreshTickets();
                        view.updateActionBarTitle(true);
                    }
                }));
    }

    /**
     * Disables the list and shows a blocking progress popup while the cart is merged into the
     * ticket. The callback then prints the stub and ticket, posts TicketSaved and resets the
     * transaction.
     */
    private void additivelyMergeToTicket(final String ticketId) {
        getView().setTicketListClickable(false);

        blockingPresenter.show(() -> {
            loadingTicketPresenter.show(new ProgressPopup.Progress(res.getString(R.string.open_tickets_saving)));
        });

        final Order order = transaction.getOrder();

        tickets.additiveMergeToTicket(ticketId, order, res, result -> {
            blockingPresenter.dismiss();
            loadingTicketPresenter.dismiss();
            if (hasView()) {
                Views.hideSoftKeyboard(getView());
            }
            ticketLogger.stopTicketInCartUi();

            orderPrintingDispatcher.printStubAndTicket(order, result.get().ticketName);

            // On phones the order entry screen shows a saved alert later.
            if (device.isPhone()) {
                orderEntryScreenState.setPendingTicketSavedAlert();
            }
            bus.post(new OrderEntryEvents.TicketSaved());
            transaction.reset("MasterDetailTicketPresenter#additivelyMergeToTicket");

            // On the home screen the presenter stays and switches to load mode, while otherwise it
            // exits.
            if (useOpenTicketsHomeScreen) {

                getView().setTicketListClickable(true);
                resetScreenAfterAdditiveMerge();

                Timber.tag("MasterDetailTicketPresenter")
                        .d("[Master_Detail_Ticket_Presenter] Hitting local store to get a ticket cursor to set in connection with additive merge...");

                // Reloads the selected section. Search cancels the pending query and forces the
                // search, since the cursor's text still matches.
                switch (selectedSection) {
                    case "group-list-presenter-selected-section-all-tickets":
                        ticketPresenter.loadAllTickets();
                        break;
                    case "group-list-presenter-selected-section-search":
                        ticketPresenter.cancelTicketQueryCallback();
                        onStartSearch(searchFilter, true);
                        break;
                    case "group-list-presenter-selected-section-custom-tickets":
                        ticketPresenter.loadCustomTickets();
                        break;
                    default:
                        ticketPresenter.loadTicketsForGroup(selectedSection);
                        break;
                }

                // Update the action bar title for the reset ticket mode
                MasterDetailTicketView view = getView();
                view.updateActionBarTitle(true);

                // The edit button returns only if bulk actions are possible and tickets are known
                // to exist.
                if (canEditTickets() && hasTickets) {
                    view.setEditButtonVisible(true, true);
                }
            } else {
                exit();
            }
        });
    }

    /**
     * Marks the next bar refresh to be skipped and switches to LOAD_TICKET on both the key and the
     * field. Edit listeners and the log out button are added only when a view is attached.
     */
    private void resetScreenAfterAdditiveMerge() {
        resettingScreenAfterAdditiveMerge = true;

        // Switch back to loading tickets.
        ticketModeScreen.setTicketMode(TicketMode.LOAD_TICKET);
        ticketMode = TicketMode.LOAD_TICKET;

        if (!hasView()) return;

        MasterDetailTicketView view = getView();

        if (canEditTickets()) {
            listenForEditModeUpdates(view);
        }

        if (shouldShowLogOutButton()) {
            view.fadeInLogOutButton();
        }
    }

    /**
     * Reading the flag clears it, so only the first caller after a reset sees true.
     */
    private boolean isResettingScreenAfterAdditiveMerge() {
        boolean result = resettingScreenAfterAdditiveMerge;
        // The flag applies only once.
        resettingScreenAfterAdditiveMerge = false;
        return result;
    }

    /**
     * Locks and fetches the ticket, dismisses the popups, pops past TicketScreen, then sets the
     * ticket on the transaction.
     */
    private void loadAsTransactionTicket(String ticketId) {
        getView().setTicketListClickable(false);

        blockingPresenter.show(() -> {
            loadingTicketPresenter.show(new ProgressPopup.Progress(res.getString(R.string.open_tickets_loading)));
        });

        tickets.getTicketAndLock(ticketId, "applying ticket to cart", (result) -> {
            blockingPresenter.dismiss();
            loadingTicketPresenter.dismiss();
            OpenTicket ticket = result.get();

            if (hasView()) {
                Views.hideSoftKeyboard(getView());
            }
            Flows.goBackPast(flow, TicketScreen.class);

            transaction.setTicket(ticket);
        });
    }

    /**
     * A Bundle without a ticket cursor means state was restored but the ticket presenter lost its
     * data.
     */
    private boolean loadingAfterProcessDeath(Bundle bundle) {
        return bundle != null && !ticketPresenter.hasTicketCursor();
    }

    /**
     * DETAIL_ONLY is rejected with the home screen or predefined tickets unless merging. For
     * example, DETAIL_ONLY with LOAD_TICKET and predefined tickets on fails the second check.
     */
    void assertConsistentState() {
        Preconditions.checkState(
                displayMode == DisplayMode.MASTER_DETAIL ||
                        ticketMode == TicketMode.MERGE_TRANSACTION_TICKET ||
                        !useOpenTicketsHomeScreen,
                "DisplayMode.DETAIL_ONLY is incompatible with the open tickets home screen " +
                        "(unless merging with the currently loaded transaction ticket!");

        Preconditions.checkState(displayMode == DisplayMode.MASTER_DETAIL ||
                        ticketMode == TicketMode.MERGE_TRANSACTION_TICKET ||
                        !predefinedTicketsEnabled,
                "DisplayMode.DETAIL_ONLY is incompatible with predefined tickets " +
                        "(unless merging with the currently loaded transaction ticket)!");
    }

    private boolean hasTicketPrinter() {
        return printerStations.hasEnabledStationsForAnyRoleIn(PrinterStation.Role.TICKETS);
    }
}
