/*
 * Runs the new-ticket screen, which either lists ticket groups or lists one group's templates
 * filtered by search text. onEnterScope reads the display mode and group from the NewTicketScreen
 * key, and onLoad then loads data once through PredefinedTickets, or only redraws when data is
 * already held. Load results and search changes pass through filterTemplatesBySearchText and
 * updateView into NewTicketView. Picking a group, a template or a custom ticket either navigates
 * through Flow or saves through the inherited saveTicket. The search text is kept across restarts
 * in the saved Bundle.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.os.Bundle;

import com.squareup.api.items.TicketGroup;
import com.squareup.container.CalculatedKey;
import com.squareup.container.Command;
import com.squareup.container.Flows;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.opentickets.AvailableTemplateCountCache;
import com.squareup.opentickets.PredefinedTickets;
import com.squareup.orderentry.R;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Preconditions;
import com.squareup.util.PredefinedTicketsHelper;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import flow.Direction;
import flow.Flow;
import flow.History;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import mortar.MortarScope;

public class NewTicketPresenter extends EditTicketScreen.EditTicketPresenter<NewTicketView> {
  private static final String SEARCH_TEXT_KEY = "newTicketScreenSearchText";

  private final PredefinedTickets predefinedTickets;
  private final Res res;
  private final AvailableTemplateCountCache availableTemplateCountCache;

  /**
   * Set in onEnterScope, which must run before onLoad, updateView or onPressUp read it.
   */
  private NewTicketScreen.DisplayMode displayMode;

  /**
   * ticketGroups is filled only in group mode; ticketTemplates holds the full load for the group,
   * and filteredTicketTemplates holds the subset matching the search that the view shows.
   */
  private final List<LibraryEntry> ticketGroups = new ArrayList<>();
  private final List<CatalogTicketTemplate> ticketTemplates = new ArrayList<>();
  private final List<CatalogTicketTemplate> filteredTicketTemplates = new ArrayList<>();
  private String searchText = "";

  private TicketGroup selectedTicketGroup;
  /**
   * Once any result arrives, a later onLoad in the same scope redraws from the cached lists
   * instead of loading again.
   */
  private boolean hasLoadedData = false;

  @Inject NewTicketPresenter(EditTicketScreen.EditTicketController editTicketController,
      PredefinedTickets predefinedTickets, Res res,
      AvailableTemplateCountCache availableTemplateCountCache, Flow flow) {
    super(editTicketController, flow);
    this.predefinedTickets = predefinedTickets;
    this.res = res;
    this.availableTemplateCountCache = availableTemplateCountCache;
  }

  @Override public void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    NewTicketScreen screen = (NewTicketScreen) RegisterTreeKey.get(scope);
    displayMode = screen.displayMode;
    selectedTicketGroup = screen.selectedTicketGroup;
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    buildActionBar();

    // Restores the search text that onSave wrote under SEARCH_TEXT_KEY.
    if (savedInstanceState != null) {
      searchText = savedInstanceState.getString(SEARCH_TEXT_KEY);
    }

    if (hasLoadedData) {
      updateView();
      return;
    }

    // Both template modes read selectedTicketGroup.id, so the screen key must carry a group for
    // them.
    if (displayMode == NewTicketScreen.DisplayMode.SHOW_TICKET_GROUPS) {
      loadTicketGroups();
    } else {
      loadAvailableTicketTemplates(selectedTicketGroup.id);
    }
  }

  @Override public void onSave(Bundle outState) {
    super.onSave(outState);
    outState.putString(SEARCH_TEXT_KEY, searchText);
  }

  public Spot getSpot(Context context) {
    NewTicketScreen screen = (NewTicketScreen) RegisterTreeKey.get(context);
    // The group list and the sole-group templates grow over the current screen, while the
    // selected-group template page keeps the action bar stable, matching its back-arrow glyph.
    switch (screen.displayMode) {
      case SHOW_TICKET_GROUPS:
      case SHOW_TICKET_TEMPLATES_FOR_SOLE_GROUP:
        return Spots.GROW_OVER;
      case SHOW_TICKET_TEMPLATES_FOR_SELECTED_GROUP:
        return Spots.RIGHT_STABLE_ACTION_BAR;
      default:
        throw new IllegalStateException("Not a valid display mode: " + screen.displayMode);
    }
  }

  public String getSearchText() {
    return searchText;
  }

  int getAvailableTemplateCount(LibraryEntry ticketGroup) {
    return availableTemplateCountCache.getAvailableTemplateCountForGroup(ticketGroup);
  }

  boolean onPressUp() {
    // If this is the template page for the preset group, then the up button should wipe the
    // screen history and route you to the new ticket page.
    if (displayMode == NewTicketScreen.DisplayMode.SHOW_TICKET_TEMPLATES_FOR_SELECTED_GROUP) {
      // The rebuilt group-list screen keeps this flow's ticket action: saving a transaction stays
      // a save, and anything else becomes an empty new ticket.
      EditTicketScreen.Builder builder = (ticketAction
          == EditTicketScreen.TicketAction.SAVE_TRANSACTION_TO_NEW_TICKET)
          ? EditTicketScreen.forSavingTransactionToNewTicket()
          : EditTicketScreen.forCreatingEmptyNewTicket();
      Flows.goBackPastAndAdd(flow, Direction.BACKWARD, builder.buildNewTicketScreen(),
          NewTicketScreen.class);
      return true;
    } else {
      // In the other modes, up is a plain back step, and Flow's result is returned.
      return flow.goBack();
    }
  }

  void onSearchTextChanged(final String searchText) {
    this.searchText = searchText;

    // Re-filters the cached templates right away; the filter itself redraws when a view is
    // attached.
    if (ticketTemplates != null) {
      filterTemplatesBySearchText();
    }
  }

  void onClickCustomTicket() {
    EditTicketScreen.Builder builder;
    switch (ticketAction) {
      case CREATE_NEW_EMPTY_TICKET:
        // An empty new ticket is only valid with AfterAction.EXIT; checkState throws otherwise.
        Preconditions.checkState(afterAction == EditTicketScreen.AfterAction.EXIT);
        builder = EditTicketScreen.forCreatingEmptyNewTicket();
        break;
      case SAVE_TRANSACTION_TO_NEW_TICKET:
        builder = EditTicketScreen.forSavingTransactionToNewTicket();
        break;
      default:
        throw new IllegalStateException("Not a valid ticket action: " + ticketAction);
    }

    builder.afterAction(afterAction);
    // The flag is true only in sole-group mode, so the detail screen can tell that the preselected
    // group was the only one.
    builder.preselectedGroup(selectedTicketGroup,
        displayMode == NewTicketScreen.DisplayMode.SHOW_TICKET_TEMPLATES_FOR_SOLE_GROUP);

    flow.set(builder.buildTicketDetailScreen());
  }

  @SuppressWarnings("ConstantConditions")
  void onSelectTicketGroup(LibraryEntry group) {
    TicketGroup ticketGroup = PredefinedTicketsHelper.buildTicketGroupOrNull(group);
    // Pushes a template page for the chosen group with the selected-group mode, whose up button
    // leads back to a fresh group list.
    flow.set(NewTicketScreen.forSelectingTicketTemplate(ticketAction, afterAction, ticketGroup));
  }

  String getSelectedTicketGroupName() {
    return selectedTicketGroup != null ? selectedTicketGroup.name : null;
  }

  private void preselectSoleTicketGroup(LibraryEntry group) {
    TicketGroup ticketGroup = PredefinedTicketsHelper.buildTicketGroupOrNull(group);
    // CalculatedKey builds the new history from the current one, so the check on the top screen
    // sees the history at the moment of navigation.
    flow.set(new CalculatedKey(history -> {
      History.Builder historyBuilder = history.buildUpon();
      // Replace a new ticket screen on top instead of stacking another one on it.
      if (history.top() instanceof NewTicketScreen) {
        // Popping the group list here means the sole group's template page replaces it, so going
        // back skips a list with one entry.
        historyBuilder.pop();
      }
      historyBuilder.push(NewTicketScreen.forSelectingTicketTemplateFromSoleGroup(ticketAction,
          afterAction, ticketGroup));

      return Command.setHistory(historyBuilder.build(), Direction.REPLACE);
    }));
  }

  @SuppressWarnings("ConstantConditions")
  void onSelectTicketTemplate(CatalogTicketTemplate group) {
    // The template's name becomes the ticket name, and the current group and the template are
    // stored with the ticket.
    saveTicket(group.getName(), null, selectedTicketGroup,
        PredefinedTicketsHelper.buildTicketTemplateOrNull(group));
  }

  private void buildActionBar() {
    getView().getActionBar().setConfig(getActionbarConfig());
  }

  private MarinActionBar.Config getActionbarConfig() {
    return new MarinActionBar.Config.Builder()
        .hidePrimaryButton()
        .hideSecondaryButton()
        .setUpButtonEnabled(true)
        .setUpButtonGlyphAndText(getActionBarGlyph(), getActionBarText())
        .showUpButton(this::onPressUp)
        .build();
  }

  private GlyphTypeface.Glyph getActionBarGlyph() {
    // The back arrow appears only where onPressUp rebuilds the group list; every other mode shows
    // X.
    return displayMode == NewTicketScreen.DisplayMode.SHOW_TICKET_TEMPLATES_FOR_SELECTED_GROUP
        ? GlyphTypeface.Glyph.BACK_ARROW : GlyphTypeface.Glyph.X;
  }

  private String getActionBarText() {
    // With a group named "Bar", the title is the group-ticket phrase with ticket_group set to
    // "Bar"; without a group, it is the plain new-ticket string.
    return selectedTicketGroup == null ? res.getString(R.string.open_tickets_ticket_new_ticket)
        : res.phrase(R.string.predefined_tickets_new_group_ticket)
            .put("ticket_group", selectedTicketGroup.name)
            .format()
            .toString();
  }

  private void updateView() {
    updateTicketGroupsOrTemplates();
    getView().setSearchBarVisible(canSearch());
    getView().setCustomTicketButtonVisible(
        Strings.isBlank(searchText) && displayMode.hasCustomTicketButton);
  }

  private boolean canSearch() {
    // The bar stays visible while anything is typed, even when nothing matches, and is hidden for
    // a group with no templates and an empty search.
    return displayMode.hasSearchBar && (!Strings.isEmpty(searchText) || ticketTemplates.size() > 0);
  }

  // Shows the ticket groups or the filtered ticket templates, depending on the display mode.
  private void updateTicketGroupsOrTemplates() {
    NewTicketView view = getView();

    if (displayMode == NewTicketScreen.DisplayMode.SHOW_TICKET_GROUPS) {
      view.setTicketGroups(ticketGroups);
    } else {
      // The flag tells the view whether a non-blank search is active.
      view.setTicketTemplates(filteredTicketTemplates, !Strings.isBlank(searchText));
    }
  }

  private void loadTicketGroups() {
    // The subscription is tied to the view and is disposed when the view detaches.
    Rx2Views.disposeOnDetach(getView(), () -> predefinedTickets.getAllTicketGroups()
        .subscribe(ticketGroupListResult -> {
          hasLoadedData = true;

          ticketGroups.clear();
          ticketGroups.addAll(ticketGroupListResult);

          // With a single group, skip straight to its templates.
          if (ticketGroups.size() == 1) {
            // No updateView here, because the screen is replaced by the sole group's template
            // page.
            preselectSoleTicketGroup(ticketGroups.get(0));
          } else if (hasView()) {
            updateView();
          }
        }));
  }

  private void loadAvailableTicketTemplates(final String ticketGroupId) {
    Rx2Views.disposeOnDetach(getView(), () -> predefinedTickets.getAvailableTicketTemplatesForGroup(
        ticketGroupId)
        .subscribe(templates -> {
          hasLoadedData = true;

          ticketTemplates.clear();
          ticketTemplates.addAll(templates);
          // Filtering also redraws, so no separate updateView is needed after a template load.
          filterTemplatesBySearchText();
        }));
  }

  private void filterTemplatesBySearchText() {
    // Matching is a case-insensitive substring test in the default locale on the trimmed text. For
    // example, " BAR" matches "Bar 3", and empty text matches every template.
    final String searchTextLower = searchText.trim().toLowerCase(Locale.getDefault());

    // fromIterable with no scheduler runs synchronously, so filteredTicketTemplates is updated
    // before this method returns.
    Observable.fromIterable(ticketTemplates)
        .filter(template -> template.getName()
            .toLowerCase(Locale.getDefault())
            .contains(searchTextLower))
        .toList()
        .subscribe(templates -> {
          filteredTicketTemplates.clear();
          filteredTicketTemplates.addAll(templates);
          if (hasView()) {
            updateView();
          }
        });
  }
}
