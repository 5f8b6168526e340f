/*
 * Drives a ticket list view: it asks TicketsLoader to load and sync the tickets for the chosen
 * section (all, custom, search or one group), then turns the resulting cursor and any ticket
 * templates into a Ranger of row types that the view draws. Cursors arrive through the loader's
 * observable and go through setTicketCursor, which also republishes them on TicketListListener and
 * fires any pending TicketsRefreshedCallback. Permission and employee-token changes from
 * TicketScopeRunner feed back into the loader queries and the sort choice. When templates are
 * shown, the spinner stays up until both the cursor and the templates have arrived. Configuration
 * reduces the display and ticket modes to yes/no rules for rows, buttons and excluded ticket ids.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.f2prateek.rx.preferences2.Preference;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.cogs.Cogs;
import com.squareup.intents.Intents;
import com.squareup.money.MoneyBuilder;
import com.squareup.opentickets.PredefinedTickets;
import com.squareup.orderentry.R;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.phrase.Phrase;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;
import com.squareup.text.Formatter;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketRowCursorList;
import com.squareup.tickets.TicketSort;
import com.squareup.tickets.TicketStore;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.Ranger;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.ShortTimes;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import dagger.Provides;
import dagger.Subcomponent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

import mortar.ViewPresenter;

import timber.log.Timber;

/**
 * Presents a list of open tickets.
 */
public class TicketListPresenter extends ViewPresenter<BaseTicketListView> {

    /**
     * Reserved selection-filter values; any other value held in selectionFilter is treated as a
     * group id by refreshTickets and restartTicketSync.
     */
    private static final String SELECTED_SECTION_CUSTOM_TICKETS =
            "group-list-presenter-selected-section-custom-tickets";
    private static final String SELECTED_SECTION_SEARCH =
            "group-list-presenter-selected-section-search";
    private static final String SELECTED_SECTION_ALL_TICKETS =
            "group-list-presenter-selected-section-all-tickets";

    private final Configuration config;
    private final PredefinedTickets predefinedTickets;
    private final TicketsLoader ticketsLoader;
    private final TicketScopeRunner ticketScopeRunner;
    private final EmployeePermissionEnforcer passcodeGatekeeper;
    private final Cogs cogs;
    private final Device device;
    private final CurrencyCode currencyCode;
    private final Formatter<Money> moneyFormatter;
    private final Res res;

    private final TicketSelection ticketSelection;
    private final Preference<TicketSort> ticketSortSetting;
    private final TicketListListener ticketListListener;
    private final List<CatalogTicketTemplate> ticketTemplates;
    /**
     * Read once at construction, so a change to the setting while the presenter lives has no
     * effect on access mode or row layout.
     */
    private final boolean employeeFilteringEnabled;
    // First: ticket cursor loaded. Second: ticket templates loaded.
    private final Pair<AtomicBoolean, AtomicBoolean> readyToShowTicketList;

    /**
     * Null until the loader's first emission; most accessors below check hasTicketCursor, but the
     * error methods dereference it directly and need a cursor already set.
     */
    private TicketRowCursorList ticketCursor;
    /**
     * Rebuilt on every buildRanger call; maps a header row to its formatted money total and is
     * filled only under employee filtering without templates.
     */
    private Map<BaseTicketListView.TicketRow, String> ticketTotals;

    /**
     * Updated from TicketScopeRunner; it decides the employee access mode and whether
     * EMPLOYEE_NAME sorting is kept.
     */
    private boolean permittedToViewAllTickets;
    /**
     * Null until TicketScopeRunner emits a token; passed as is to every loader call.
     */
    private String employeeTokenOrNull;

    /**
     * At most one pending callback; setting a new one through refreshTickets cancels the old one
     * first.
     */
    private TicketsRefreshedCallback ticketsRefreshedCallback;
    /**
     * Starts as all tickets; setSelectionFilter changes it without reloading, so the next
     * refreshTickets or restartTicketSync picks it up.
     */
    private String selectionFilter;

    TicketListPresenter(
            Configuration config,
            PredefinedTickets predefinedTickets,
            TicketsLoader ticketsLoader,
            TicketSelection ticketSelectionHelper,
            TicketScopeRunner ticketScopeRunner,
            Preference<TicketSort> ticketSortSetting,
            TicketListListener ticketListListener,
            OpenTicketsSettings openTicketsSettings,
            EmployeePermissionEnforcer passcodeGatekeeper,
            Cogs cogs,
            Device device,
            Formatter<Money> moneyFormatter,
            CurrencyCode currencyCode,
            Res res) {
        this.config = config;
        this.predefinedTickets = predefinedTickets;
        this.ticketsLoader = ticketsLoader;
        this.ticketSelection = ticketSelectionHelper;
        this.ticketScopeRunner = ticketScopeRunner;
        this.ticketSortSetting = ticketSortSetting;
        this.ticketListListener = ticketListListener;
        this.passcodeGatekeeper = passcodeGatekeeper;
        this.cogs = cogs;
        this.device = device;
        this.moneyFormatter = moneyFormatter;
        this.currencyCode = currencyCode;
        this.res = res;
        ticketTemplates = new ArrayList<>();
        employeeFilteringEnabled = openTicketsSettings.isOpenTicketsEmployeeFilteringEnabled();
        selectionFilter = SELECTED_SECTION_ALL_TICKETS;
        // Both flags start false, so neither the cursor nor the templates alone will update the
        // view until onLoad or their loaders set them.
        readyToShowTicketList = new Pair<>(new AtomicBoolean(), new AtomicBoolean());
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        BaseTicketListView view = getView();

        // Subscriptions are made before any load is requested so the first cursor emission reaches
        // setTicketCursor; each is disposed when the view detaches.
        listenForTicketPermissionUpdates(view);
        listenForTicketLoaderUpdates(view);

        if (config.showTicketTemplates()) {
            view.setSearchBarVisible(false);
        }

        // Marks the list ready at once when templates are not used, or when the presenter kept its
        // cursor across a view restore, so the next cursor emission updates the view without
        // waiting for templates.
        if ((savedInstanceState != null && hasTicketCursor()) || !config.showTicketTemplates()) {
            readyToShowTicketList.getFirst().set(true);
            readyToShowTicketList.getSecond().set(true);
        }

        // Fresh start: applies the move-mode sort rule, then loads the current section. With saved
        // state and a kept cursor, only the sync is restarted and the existing cursor is drawn.
        // With saved state but no cursor, it reloads.
        if (savedInstanceState == null) {
            config.resetSortSettingAsNeeded(ticketSortSetting);
            refreshTickets();
        } else if (hasTicketCursor()) {
            restartTicketSync(selectionFilter);
            updateView();
            getView().hideSpinner();
        } else {
            refreshTickets();
        }

        // Templates load on a fresh start; after a restore with no cursor they load only once
        // cogs.sync completes, and syncResult.get() runs before the refresh.
        if (config.showTicketTemplates()) {
            if (savedInstanceState == null) {
                refreshTicketTemplates();
            }
            if (loadingAfterProcessDeath(savedInstanceState)) {
                cogs.sync(syncResult -> {
                    syncResult.get();
                    refreshTicketTemplates();
                }, false);
            }
        }
    }

    /**
     * Drops the pending refresh callback so it cannot fire after the scope ends.
     */
    @Override protected void onExitScope() {
        cancelTicketsRefreshedCallback();
    }

    void setSelectionFilter(String selectionFilter) {
        this.selectionFilter = selectionFilter;
    }

    /**
     * Search cancels the loader's query callback, while the other three filters cancel the search
     * callback. A search then restarts the same sync as all tickets does.
     */
    void applySearchSelectionFilter(String filter) {
        cancelTicketQueryCallback();
        performSearch(filter);
        restartTicketSync(SELECTED_SECTION_SEARCH);
    }

    void applyAllTicketsSelectionFilter() {
        cancelTicketSearchCallback();
        getView().hideSoftKeyboard();
        loadAllTickets();
        restartTicketSync(SELECTED_SECTION_ALL_TICKETS);
    }

    void applyCustomTicketsSelectionFilter() {
        cancelTicketSearchCallback();
        loadCustomTickets();
        restartTicketSync(SELECTED_SECTION_CUSTOM_TICKETS);
        getView().hideSoftKeyboard();
    }

    void applyGroupSelectionFilter(String groupId) {
        cancelTicketSearchCallback();
        loadTicketsForGroup(groupId);
        restartTicketSync(groupId);
        getView().hideSoftKeyboard();
    }

    /**
     * Asks for the manage-all permission; on success only the runner flag changes, and its
     * observable then reaches listenForTicketPermissionUpdates, which restarts the sync and
     * redraws.
     */
    void onViewAllTicketsButtonClicked() {
        passcodeGatekeeper.runWhenAccessGranted(Permission.OPEN_TICKET_MANAGE_ALL,
                new EmployeePermissionEnforcer.When() {
            @Override public void success() {
                ticketScopeRunner.setPermittedToViewAllTickets(true);
            }
        });
    }

    boolean hasSelectedTickets() {
        return ticketSelection.hasSelectedTickets();
    }

    boolean isTicketCheckboxSelected(TicketSelectionInfo ticket) {
        return ticketSelection.isTicketSelected(ticket);
    }

    int getSelectedCount() {
        return ticketSelection.getSelectedCount();
    }

    List<TicketSelectionInfo> getSelectedTicketsInfo() {
        return ticketSelection.getSelectedTicketsInfo();
    }

    void toggleSelected(TicketSelectionInfo selected) {
        ticketSelection.toggleSelected(selected);
    }

    void toggleUniqueSelected(TicketSelectionInfo selected) {
        ticketSelection.toggleUniqueSelected(selected);
    }

    void addSelectedTicket(TicketSelectionInfo selected) {
        ticketSelection.addSelectedTicket(selected);
    }

    /**
     * Without a cursor, nothing is pruned and the selection stays as is.
     */
    void pruneSelectedTickets() {
        if (hasTicketCursor()) {
            ticketSelection.pruneSelectedTicketsAgainst(ticketCursor);
        }
    }

    void clearSelectedTickets() {
        ticketSelection.clearSelectedTickets();
    }

    Observable<List<TicketSelectionInfo>> onSelectedTicketsChanged() {
        return ticketSelection.onSelectedTicketsChanged();
    }

    /**
     * Compares against the sanitized sort, so choosing NAME while a stored EMPLOYEE_NAME is being
     * overridden counts as no change and triggers no reload.
     */
    void onSortChange(TicketSort newSort) {
        TicketSort oldSort = getSanitizedSortType();
        Timber.tag("TicketListPresenter")
                .d("[Ticket_List_Presenter] Sort changed from %s to %s.", oldSort.name(),
                        newSort.name());
        if (newSort != oldSort) {
            ticketSortSetting.set(newSort);
            refreshTickets();
        }
    }

    /**
     * Also writes NAME back to the preference, so calling this has a side effect: the stored
     * EMPLOYEE_NAME is lost once the user lacks the all-tickets permission.
     */
    TicketSort getSanitizedSortType() {
        // Reset sorting to NAME when not permitted to view all tickets.
        TicketSort sort = ticketSortSetting.get();
        if (sort == TicketSort.EMPLOYEE_NAME && !permittedToViewAllTickets) {
            sort = TicketSort.NAME;
            ticketSortSetting.set(sort);
        }
        return sort;
    }

    void performSearch(String searchTerm) {
        ticketsLoader.loadTicketsForSearch(config.getExcludedTicketIds(), getSanitizedSortType(),
                searchTerm, employeeTokenOrNull, getEmployeeAccessMode());
    }

    String getSearchFilter() {
        return ticketsLoader.getSearchFilter();
    }

    /**
     * Returns a copy so callers cannot change the list that the template subscription clears and
     * refills.
     */
    List<CatalogTicketTemplate> getTicketTemplates() {
        return new ArrayList<>(ticketTemplates);
    }

    /**
     * The amount is in the currency's minor units as MoneyBuilder.of takes it; for example a total
     * of 1250 is formatted with the presenter's currency code.
     */
    String getPriceString(long priceAmount) {
        Money amount = MoneyBuilder.of(priceAmount, currencyCode);
        return moneyFormatter.format(amount).toString();
    }

    /**
     * Measures from the current wall clock to the ticket's update time, with DAY as the largest
     * unit.
     */
    String getTimeSinceString(Date timeUpdated) {
        return ShortTimes.shortTimeSince(res, System.currentTimeMillis(), timeUpdated.getTime(),
                true, ShortTimes.MaxUnit.DAY, true);
    }

    /**
     * Three cases: filtering off gives IGNORE_EMPLOYEES; filtering on gives ALL_EMPLOYEES with the
     * permission and ONE_EMPLOYEE without it.
     */
    private TicketStore.EmployeeAccess getEmployeeAccessMode() {
        if (employeeFilteringEnabled) {
            return permittedToViewAllTickets ? TicketStore.EmployeeAccess.ALL_EMPLOYEES
                    : TicketStore.EmployeeAccess.ONE_EMPLOYEE;
        }
        return TicketStore.EmployeeAccess.IGNORE_EMPLOYEES;
    }

    /**
     * Offline wins over sync problems; the tablet gets the long offline title and other devices
     * the short one. Returns null when the cursor is neither offline nor has unsynced tickets.
     */
    String getErrorTitle() {
        if (ticketCursor.isOffline()) {
            if (device.isTablet()) {
                return res.getString(R.string.open_tickets_error_offline_title);
            } else {
                return res.getString(R.string.open_tickets_error_offline_title_short);
            }
        } else if (ticketCursor.hasUnsyncedFixableTickets()
                || ticketCursor.hasUnsyncedUnfixableTickets()) {
            return res.getString(R.string.open_tickets_error_sync_title);
        }

        return null;
    }

    /**
     * Offline returns a plain string. Otherwise the message is built from up to two parts: the
     * first, chosen by hasUnsyncedFixableTickets, holds a count and a tappable link; the second,
     * chosen by hasUnsyncedUnfixableTickets, holds a count, and a blank line separates the two
     * parts when both are present.
     */
    CharSequence getErrorMessage() {
        if (ticketCursor.isOffline()) {
            return res.getString(R.string.open_tickets_error_offline_message);
        }

        SpannableStringBuilder message = new SpannableStringBuilder();

        boolean hasUnfixableTickets = ticketCursor.hasUnsyncedFixableTickets();
        boolean hasUnsyncedTickets = ticketCursor.hasUnsyncedUnfixableTickets();

        if (hasUnfixableTickets) {
            long numUnsyncable = ticketCursor.getUnsyncableFixableTicketCount();

            Context context = getView().getContext();
            int linkColor = getView().getResources().getColor(LinkSpan.DEFAULT_COLOR_ID);

            final Phrase messagePhrase;
            // A count of 0 or 1 picks the singular phrase; 2 or more picks the plural one.
            if (numUnsyncable <= 1) {
                messagePhrase = res.phrase(R.string.open_tickets_error_sync_message_one);
            } else {
                messagePhrase = res.phrase(R.string.open_tickets_error_sync_message_many);
            }

            Phrase formattedMessage = messagePhrase.put("number", Long.toString(numUnsyncable))
                            .put("update_register",
                                    new LinkSpan.Builder(context).clickableText(res.getString(
                                                    R.string.open_tickets_error_sync_message_update_register))
                                            .clickableSpan(new LinkSpan(linkColor) {
                                                // Opens the store link only if some activity can
                                                // handle the intent, so a device without one ignores
                                                // the tap rather than throwing.
                                                @Override public void onClick(View widget) {
                                                    Context context = widget.getContext();
                                                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(
                                                            Uri.parse(res.getString(
                                                                    com.squareup.cardreader.ui.R.string.play_store_intent_uri)));

                                                    if (Intents.isIntentAvailable(context, intent)) {
                                                        context.startActivity(intent);
                                                    }
                                                }
                                            })
                                            .asSpannable());
            message.append(formattedMessage.format());
        }

        if (hasUnsyncedTickets) {
            if (!Strings.isBlank(message)) {
                message.append("\n\n");
            }

            long numUnsyncable = ticketCursor.getUnsyncableUnfixableTicketCount();

            final Phrase messagePhrase;
            if (numUnsyncable <= 1) {
                messagePhrase = res.phrase(R.string.open_tickets_error_sync_unfixable_message_one);
            } else {
                messagePhrase = res.phrase(R.string.open_tickets_error_sync_unfixable_message_many);
            }

            Phrase formattedMessage = messagePhrase.put("number", Long.toString(numUnsyncable));
            message.append(formattedMessage.format());
        }

        return message;
    }

    private void listenForTicketPermissionUpdates(BaseTicketListView view) {
        Rx2Views.disposeOnDetach(view, () ->
                ticketScopeRunner.onPermittedToViewAllTicketsChanged()
                .subscribe(b -> {
                    // A permission change alters the access mode and possibly the sort, so the
                    // sync restarts for the current filter and the rows are rebuilt, for example
                    // to swap the view-all button for the other employees' tickets.
                    permittedToViewAllTickets = b;
                    restartTicketSync(selectionFilter);
                    updateView();
                }));

        Rx2Views.disposeOnDetach(view, () ->
                ticketScopeRunner.employeeToken()
                .subscribe(optional -> {
                    // An empty optional clears the token but keeps the current list; only a
                    // present token triggers a reload.
                    employeeTokenOrNull = optional.getValueOrNull();
                    if (employeeTokenOrNull != null) {
                        refreshTickets();
                    }
                }));
    }

    private void listenForTicketLoaderUpdates(BaseTicketListView view) {
        // Every cursor the loader emits goes through setTicketCursor, which is the only place
        // ticketCursor is assigned.
        Rx2Views.disposeOnDetach(view, () ->
                ticketsLoader.readOnlyTicketCursor()
                .subscribe((list) -> setTicketCursor(list)));
    }

    void loadAllTickets() {
        ticketsLoader.loadAllTickets(config.getExcludedTicketIds(), getSanitizedSortType(),
                employeeTokenOrNull, getEmployeeAccessMode());
    }

    void loadCustomTickets() {
        ticketsLoader.loadCustomTickets(getSanitizedSortType(),
                employeeTokenOrNull, getEmployeeAccessMode());
    }

    void loadTicketsForGroup(String groupId) {
        ticketsLoader.loadTicketsForGroup(groupId, getSanitizedSortType(), employeeTokenOrNull,
                getEmployeeAccessMode());
    }

    /**
     * Search uses the same all-tickets sync as the all section, with the excluded ids; any
     * unreserved value is passed on as a group id.
     */
    private void restartTicketSync(String selectionFilter) {
        switch (selectionFilter) {
            case SELECTED_SECTION_CUSTOM_TICKETS:
                ticketsLoader.syncCustomTickets(getSanitizedSortType(), employeeTokenOrNull,
                        getEmployeeAccessMode());
                break;
            case SELECTED_SECTION_ALL_TICKETS:
            case SELECTED_SECTION_SEARCH:
                ticketsLoader.syncAllTickets(config.getExcludedTicketIds(), getSanitizedSortType(),
                        employeeTokenOrNull, getEmployeeAccessMode());
                break;
            default:
                ticketsLoader.syncTicketsForGroup(selectionFilter, getSanitizedSortType(),
                        employeeTokenOrNull, getEmployeeAccessMode());
                break;
        }
    }

    void cancelTicketQueryCallback() {
        ticketsLoader.cancelTicketQueryCallback();
    }

    boolean hasPendingTicketSearch() {
        return ticketsLoader.hasPendingTicketSearch();
    }

    private void cancelTicketSearchCallback() {
        ticketsLoader.cancelTicketSearchCallback();
    }

    boolean hasTicketCursor() {
        return ticketCursor != null;
    }

    /**
     * Returns -1 rather than 0 when no cursor has arrived, so callers can tell "not loaded" from
     * "empty".
     */
    int getTicketCursorSize() {
        return hasTicketCursor() ? ticketCursor.size() : -1;
    }

    boolean isTicketCursorEmpty() {
        // A missing cursor counts as empty.
        return !hasTicketCursor() || ticketCursor.isEmpty();
    }

    boolean ticketCursorHasSearchText() {
        return hasTicketCursor() && ticketCursor.hasSearch();
    }

    String getTicketCursorSearchText() {
        return hasTicketCursor() ? ticketCursor.getSearchText() : null;
    }

    boolean ticketCursorHasError() {
        return ticketCursor.hasError();
    }

    /**
     * Marks the cursor half of readiness and republishes the cursor before drawing. The view is
     * updated only when the templates half is also set, and a pending refresh callback runs once
     * and is then cleared.
     */
    private void setTicketCursor(TicketRowCursorList ticketCursor) {
        this.ticketCursor = ticketCursor;

        readyToShowTicketList.getFirst().set(true);

        ticketListListener.publishTicketCursor(ticketCursor);
        if (hasView() && readyToShowTicketList.getSecond().get()) {
            updateView();
            getView().hideSpinner();
        }
        if (hasTicketsRefreshedCallback()) {
            ticketsRefreshedCallback.call();
            cancelTicketsRefreshedCallback();
        }
    }

    void refreshTickets() {
        refreshTickets(null);
    }

    /**
     * Does nothing without a view, including not storing the callback. A null callback keeps any
     * pending one.
     */
    void refreshTickets(TicketsRefreshedCallback callback) {
        if (!hasView()) {
            return;
        }

        if (callback != null) {
            cancelTicketsRefreshedCallback();
            ticketsRefreshedCallback = callback;
        }

        Timber.tag("TicketListPresenter")
                .d("[Ticket_List_Presenter] Hitting local store to get a ticket cursor to set...");
        switch (selectionFilter) {
            case SELECTED_SECTION_ALL_TICKETS:
                // With predefined tickets off, the all-tickets section is run as a search that
                // reuses the cursor's current search text, which may be null.
                if (config.usesDefaultAllTicketsFilter()) {
                    // Predefined tickets are disabled, so this is really a search
                    // filter.
                    String filter = hasTicketCursor() ? ticketCursor.getSearchText() : null;
                    applySearchSelectionFilter(filter);
                } else {
                    applyAllTicketsSelectionFilter();
                }
                break;
            case SELECTED_SECTION_CUSTOM_TICKETS:
                applyCustomTicketsSelectionFilter();
                break;
            case SELECTED_SECTION_SEARCH:
                applySearchSelectionFilter(hasTicketCursor() ? ticketCursor.getSearchText() : null);
                break;
            default: // Group selection
                applyGroupSelectionFilter(selectionFilter);
                break;
        }
    }

    /**
     * Checked in setTicketCursor so the callback runs on the first cursor after it was set.
     */
    private boolean hasTicketsRefreshedCallback() {
        return ticketsRefreshedCallback != null;
    }

    /**
     * Marks the callback canceled before dropping it.
     */
    private void cancelTicketsRefreshedCallback() {
        if (ticketsRefreshedCallback != null) {
            ticketsRefreshedCallback.cancel();
            ticketsRefreshedCallback = null;
        }
    }

    /**
     * Without a view, nothing is fetched. Each call adds a subscription tied to the view's detach.
     */
    void refreshTicketTemplates() {
        if (!hasView()) {
            return;
        }

        Timber.tag("TicketListPresenter")
                .d("[Ticket_List_Presenter] Hitting cogs to get ticket templates to set...");

        Rx2Views.disposeOnDetach(getView(), () ->
                predefinedTickets.getAllAvailableTicketTemplates()
                .subscribe(tickets -> {
                    // The list is replaced in place because updateView passes this same list
                    // object to the view.
                    ticketTemplates.clear();
                    ticketTemplates.addAll(tickets);

                    readyToShowTicketList.getSecond().set(true);

                    // Mirrors setTicketCursor: whichever of the two loads finishes second updates
                    // the view and hides the spinner.
                    if (hasView() && readyToShowTicketList.getFirst().get()) {
                        updateView();
                        getView().hideSpinner();
                    }
                }));
    }

    void updateView() {
        // buildRanger runs before ticketTotals is read in the argument list, so the view gets the
        // totals map built for this same ranger.
        if (hasView() && hasTicketCursor()) {
            getView().setList(buildRanger(), ticketCursor, ticketTotals, ticketTemplates,
                    permittedToViewAllTickets);
        }
    }

    /**
     * Sums price amounts over the half-open range from startIndex to endIndex; for start 0 and end
     * 3 with prices 500, 250 and 1000 the total is 1750 before formatting.
     */
    private String getTicketsTotal(int startIndex, int endIndex) {
        long totalAmount = 0;
        for (int i = startIndex; i < endIndex; i++) {
            totalAmount = totalAmount + ticketCursor.get(i).getPriceAmount();
        }

        return res.phrase(R.string.open_tickets_total_amount)
                .put("amount", getPriceString(totalAmount))
                .format()
                .toString();
    }

    /**
     * Row order matters because the view draws rows in this sequence. A search shows only results
     * or a no-results row. Otherwise optional error, text, sort and new-ticket rows lead, then
     * ticket and template sections.
     */
    private Ranger<BaseTicketListView.TicketRow, BaseTicketListView.TicketViewHolder> buildRanger() {
        ticketTotals = new LinkedHashMap<>();
        Ranger.Builder<BaseTicketListView.TicketRow, BaseTicketListView.TicketViewHolder> ranger =
                new Ranger.Builder<>();
        if (ticketCursor.hasSearch()) {
            if (ticketCursor.isEmpty()) {
                ranger.addOne(BaseTicketListView.TicketRow.NO_RESULTS);
            } else {
                ranger.addRange(BaseTicketListView.TicketRow.TICKET, ticketCursor.size());
            }
            return ranger.build();
        }

        if (ticketCursor.hasError()) {
           ranger.addOne(BaseTicketListView.TicketRow.ERROR);
        }
        if (config.showTextRow()) {
            ranger.addOne(BaseTicketListView.TicketRow.TEXT);
        }
        if (device.isTablet()) {
            ranger.addOne(BaseTicketListView.TicketRow.SORT);
        }
        if (config.showNewTicketButton()) {
            ranger.addOne(BaseTicketListView.TicketRow.NEW_TICKET_BUTTON);
        }

        boolean ticketsAvailable = !ticketCursor.isEmpty();
        boolean templatesAvailable = config.showTicketTemplates() && !ticketTemplates.isEmpty();

        // With no tickets and no templates, the list ends after a single no-tickets row.
        if (!ticketsAvailable && !templatesAvailable) {
            ranger.addOne(BaseTicketListView.TicketRow.NO_TICKETS);
            return ranger.build();
        }

        // Without employee filtering, the tickets come first, with a header only when templates
        // are also shown, and any templates follow under their own header.
        if (!employeeFilteringEnabled) {
            if (ticketsAvailable) {
                if (config.showTicketTemplates()) {
                    ranger.addOne(BaseTicketListView.TicketRow.OPEN_TICKETS_HEADER);
                }
                ranger.addRange(BaseTicketListView.TicketRow.TICKET, ticketCursor.size());
            }

            if (templatesAvailable) {
                ranger.addOne(BaseTicketListView.TicketRow.AVAILABLE_TICKETS_HEADER);
                ranger.addRange(BaseTicketListView.TicketRow.TEMPLATE, ticketTemplates.size());
            }
            return ranger.build();
        }

        // Under filtering, the cursor's first rows are taken as the current employee's and the
        // next ones as the others'. For example, 3 own and 2 other tickets with the permission
        // give a header plus 3 rows, then a header plus 2 rows, with totals over indices 0 to 3
        // and 3 to 5.
        int countForCurrentEmployee = ticketCursor.countForCurrentEmployee();
        if (countForCurrentEmployee > 0) {
            ranger.addOne(BaseTicketListView.TicketRow.YOUR_TICKETS_HEADER);
            ranger.addRange(BaseTicketListView.TicketRow.TICKET, countForCurrentEmployee);
            if (!config.showTicketTemplates()) {
                String total = getTicketsTotal(0, countForCurrentEmployee);
                ticketTotals.put(BaseTicketListView.TicketRow.YOUR_TICKETS_HEADER, total);
            }
        }

        if (templatesAvailable) {
            ranger.addOne(BaseTicketListView.TicketRow.AVAILABLE_TICKETS_HEADER);
            ranger.addRange(BaseTicketListView.TicketRow.TEMPLATE, ticketTemplates.size());
        }

        int countForOtherEmployees = ticketCursor.countForOtherEmployees();
        if (countForOtherEmployees > 0) {
            ranger.addOne(BaseTicketListView.TicketRow.OTHER_TICKETS_HEADER);
            // Without the permission, the other employees' tickets appear only as a header and a
            // view-all button, and their total is not computed.
            if (permittedToViewAllTickets) {
                ranger.addRange(BaseTicketListView.TicketRow.TICKET, countForOtherEmployees);
                if (!config.showTicketTemplates()) {
                    String total = getTicketsTotal(countForCurrentEmployee,
                            countForCurrentEmployee + countForOtherEmployees);
                    ticketTotals.put(BaseTicketListView.TicketRow.OTHER_TICKETS_HEADER, total);
                }
            } else {
                ranger.addOne(BaseTicketListView.TicketRow.VIEW_ALL_TICKETS_BUTTON);
            }
        }

        return ranger.build();
    }

    /**
     * True when saved state exists but this presenter holds no cursor.
     */
    private boolean loadingAfterProcessDeath(Bundle savedInstanceState) {
        return savedInstanceState != null && !hasTicketCursor();
    }

    @Subcomponent
    public interface Component {
        void inject(BaseTicketListView view);
    }

    /**
     * One-shot hook run when the next cursor arrives after refreshTickets; after cancel, call runs
     * onCanceled instead of onCompleted.
     */
    public abstract static class TicketsRefreshedCallback {
        protected boolean canceled;

        public void call() {
            if (!canceled) {
                onCompleted();
            } else {
                onCanceled();
            }
        }

        protected abstract void onCompleted();

        public final void cancel() {
            canceled = true;
        }

        /**
         * Does nothing by default; subclasses override it to react to a canceled refresh.
         */
        protected void onCanceled() {
        }
    }


    /**
     * Fans out each cursor the presenter receives; distinctUntilChanged drops a cursor equal to
     * the one just before it, so subscribers see each cursor only once in a row.
     */
    static class TicketListListener{
        private final PublishRelay<TicketRowCursorList> cursorList = PublishRelay.create();
        Observable<TicketRowCursorList> readOnlyTicketCursor() {
            return cursorList.distinctUntilChanged();
        }

        /**
         * Private, but the enclosing presenter calls it, as Java allows for nested classes.
         */
        private void publishTicketCursor(TicketRowCursorList cursor) {
            cursorList.accept(cursor);
        }
    }

    /**
     * Holds the modes and settings read at construction and turns them into the yes/no rules the
     * presenter queries.
     */
    static class Configuration {
        private final MasterDetailTicketPresenter.DisplayMode displayMode;
        private final MasterDetailTicketPresenter.TicketMode ticketMode;
        private final List<TicketSelectionInfo> ticketsToMove;
        private final Transaction transaction;
        private final boolean predefinedTicketsEnabled;
        private final boolean isSavedCartsMode;
        private final boolean isPhone;

        Configuration(MasterDetailTicketPresenter.DisplayMode displayMode,
                MasterDetailTicketPresenter.TicketMode ticketMode,
                List<TicketSelectionInfo> ticketsToMove, OpenTicketsSettings openTicketsSettings,
                Transaction transaction, Device device) {
            this.displayMode = displayMode;
            this.ticketMode = ticketMode;
            this.ticketsToMove = ticketsToMove;
            this.transaction = transaction;
            this.predefinedTicketsEnabled = openTicketsSettings.isPredefinedTicketsEnabled();
            this.isSavedCartsMode = openTicketsSettings.isSavedCartsMode();
            this.isPhone = device.isPhone();
        }

        /**
         * Applied only on a fresh start in onLoad, so a restored view keeps whatever sort the user
         * picked.
         */
        void resetSortSettingAsNeeded(Preference<TicketSort> ticketSortSetting) {
            // Always sort tickets by name when moving tickets.
            if (ticketMode == MasterDetailTicketPresenter.TicketMode.MOVE_TICKET) {
                ticketSortSetting.set(TicketSort.NAME);
            }
        }

        boolean usesDefaultAllTicketsFilter() {
            return !predefinedTicketsEnabled;
        }

        /**
         * Hidden only on a tablet in master-detail mode with predefined tickets enabled.
         */
        boolean showInlineSearchBar() {
            return isPhone || displayMode != MasterDetailTicketPresenter.DisplayMode.MASTER_DETAIL
                    || !predefinedTicketsEnabled;
        }

        boolean showTextRow() {
            return ticketMode == MasterDetailTicketPresenter.TicketMode.MOVE_TICKET;
        }

        /**
         * Shown only when the inline search bar is shown, outside merge and move modes, and not in
         * saved-carts mode.
         */
        boolean showNewTicketButton() {
            return showInlineSearchBar()
                    && ticketMode != MasterDetailTicketPresenter.TicketMode.MERGE_TRANSACTION_TICKET
                    && ticketMode != MasterDetailTicketPresenter.TicketMode.MOVE_TICKET
                    && !isSavedCartsMode;
        }

        /**
         * Templates and the text row share the same rule, so both appear only while moving
         * tickets.
         */
        boolean showTicketTemplates() {
            return ticketMode == MasterDetailTicketPresenter.TicketMode.MOVE_TICKET;
        }

        /**
         * Returns a single-item list with the current ticket's client id in merge mode, or in move
         * mode when a current ticket exists. In move mode without one, it returns the ids of the
         * tickets to move when there is exactly one. All other cases return null.
         */
        List<String> getExcludedTicketIds() {
            if (ticketMode == MasterDetailTicketPresenter.TicketMode.MERGE_TRANSACTION_TICKET
                    && transaction.hasTicket()) {
                List<String> excludedIds = new ArrayList<>(1);
                excludedIds.add(transaction.getCurrentTicket().getClientId());
                return excludedIds;
            } else if (ticketMode == MasterDetailTicketPresenter.TicketMode.MOVE_TICKET) {
                if (transaction.hasTicket()) {
                    List<String> excludedIds = new ArrayList<>(1);
                    excludedIds.add(transaction.getCurrentTicket().getClientId());
                    return excludedIds;
                } else if (ticketsToMove.size() == 1) {
                    return TicketSelectionInfo.extractIds(ticketsToMove);
                }
            }
            return null;
        }
    }

    @dagger.Module
    public static class Module {
        @Provides static TicketListPresenter provideTicketListPresenter(
                Configuration configuration,
                PredefinedTickets predefinedTickets,
                TicketsLoader ticketsLoader,
                TicketSelection ticketSelection,
                TicketScopeRunner ticketScopeRunner,
                Preference<TicketSort> ticketSortSetting,
                TicketListListener listListener,
                OpenTicketsSettings openTicketsSettings,
                EmployeePermissionEnforcer passcodeGatekeeper,
                Cogs cogs,
                Device device,
                Formatter<Money> moneyFormatter,
                CurrencyCode currencyCode,
                Res res) {
            return new TicketListPresenter(
                    configuration,
                    predefinedTickets,
                    ticketsLoader,
                    ticketSelection,
                    ticketScopeRunner,
                    ticketSortSetting,
                    listListener,
                    openTicketsSettings,
                    passcodeGatekeeper,
                    cogs,
                    device,
                    moneyFormatter,
                    currencyCode,
                    res
            );
        }

        /**
         * Builds the Configuration with a new, empty list of tickets to move.
         */
        @Provides static Configuration provideConfiguration(
                MasterDetailTicketPresenter.DisplayMode displayMode,
                MasterDetailTicketPresenter.TicketMode ticketMode,
                OpenTicketsSettings openTicketsSettings,
                Transaction currentTransaction,
                Device device) {
            List<TicketSelectionInfo> ticketsToMove = new ArrayList<>();
            return new Configuration(
                    displayMode,
                    ticketMode,
                    ticketsToMove,
                    openTicketsSettings,
                    currentTransaction,
                    device
            );
        }
    }
}
