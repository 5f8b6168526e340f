/*
 * Drives the card that creates or edits one ticket group: its name, its naming method and its list
 * of ticket templates. All edits live in one EditTicketGroupState. onLoad fills it from the saved
 * bundle, or as a fresh empty group when there is no id, or by an asynchronous catalog read
 * through cogs, and onSave puts it back into the bundle. View callbacks change the state and
 * redraw only the parts they touch. Saving first checks the template limit and may detour through
 * a naming-method confirmation popup, whose answer comes back on the injected observable. It then
 * writes to the catalog, syncs and closes the card, and deleting a group shifts the ordinals of
 * later groups down by one.
 */
package com.squareup.ui.settings.opentickets.ticketgroups;

import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.api.items.TicketGroup;
import com.squareup.api.items.TicketTemplate;
import com.squareup.cogs.CatalogUpdateTask;
import com.squareup.cogs.Cogs;
import com.squareup.container.CalculatedKey;
import com.squareup.container.Histories;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.log.tickets.TicketAnalytics;
import com.squareup.log.tickets.TicketGroupCreated;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.opentickets.PredefinedTickets;
import com.squareup.settingsapplet.R;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogResults;
import com.squareup.shared.catalog.CatalogTasks;
import com.squareup.shared.catalog.models.CatalogTicketGroup;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.shared.catalog.synthetictables.LibraryTableReader;
import com.squareup.shared.catalog.utils.UUID;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsCardPresenter;
import com.squareup.util.Device;
import com.squareup.util.PredefinedTicketsHelper;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import flow.Flow;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;

class EditTicketGroupPresenter extends SettingsCardPresenter<EditTicketGroupView> {
  /**
   * Bundle key under which onSave parcels editState and onLoad reads it back.
   */
  private static final String EDIT_STATE_KEY = "edit_state";
  private static final int TITLE_EDIT = R.string.edit_ticket_group;
  private static final int TITLE_CREATE = R.string.create_ticket_group;

  private final Analytics analytics;
  private final PosEs2CdpLogger posEs2CdpLogger;
  private final Res res;
  private final Cogs cogs;
  private final PredefinedTickets predefinedTickets;
  private final OpenTicketsSettings openTicketsSettings;
  private final Observable<Boolean> onChangeTicketNamingMethodConfirmed;

  private EditTicketGroupScreen screen;
  /**
   * A null id means a new group is being created, as isNewTicketGroup checks.
   */
  private String ticketGroupId;
  /**
   * Number of groups when the screen opened. It sets a new group's ordinal and the up glyph, and
   * decides whether a first save enables predefined tickets or a last delete disables them.
   */
  private int ticketGroupCount;
  /**
   * Stays null until it is restored, created empty or loaded from the catalog. It outlives view
   * detach and reattach because it belongs to the presenter.
   */
  private EditTicketGroupState editState;
  /**
   * Set while a catalog load is pending, so a view that reattaches in that window does not start a
   * second load.
   */
  private boolean awaitingCogsCallback;

  @Inject
  EditTicketGroupPresenter(Device device, Analytics analytics, PosEs2CdpLogger posEs2CdpLogger,
      Res res, Cogs cogs, Flow flow, PredefinedTickets predefinedTickets,
      OpenTicketsSettings openTicketsSettings,
      Observable<Boolean> onChangeTicketNamingMethodConfirmed) {
    super(device, flow);
    this.analytics = analytics;
    this.posEs2CdpLogger = posEs2CdpLogger;
    this.res = res;
    this.cogs = cogs;
    this.predefinedTickets = predefinedTickets;
    this.openTicketsSettings = openTicketsSettings;
    this.onChangeTicketNamingMethodConfirmed = onChangeTicketNamingMethodConfirmed;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    screen = (EditTicketGroupScreen) RegisterTreeKey.get(scope);
    ticketGroupId = screen.ticketGroupId;
    ticketGroupCount = screen.ticketGroupCount;
    // The subscription is disposed when the scope exits. Only a true value saves, and false leaves
    // the card open with its edits.
    MortarScopes.disposeOnExit(scope, onChangeTicketNamingMethodConfirmed.subscribe(b -> {
      if (b) {
        saveChanges();
      }
    }));
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // The state survives a view reattach, so the view only has to be redrawn.
    if (editState != null) {
      updateView();
      return;
    }
    // A saved bundle wins over both the new-group and the load-from-catalog paths, which keeps the
    // user's unsaved edits.
    if (savedInstanceState != null && savedInstanceState.containsKey(EDIT_STATE_KEY)) {
      restoreTicketGroup(savedInstanceState);
    } else if (isNewTicketGroup()) {
      initEmptyTicketGroup();
    } else {
      // The content stays hidden until the catalog callback shows it. The early return skips
      // updateView because editState is still null here.
      getView().setContentVisible(false);
      if (!awaitingCogsCallback) {
        loadTicketGroupFromCogs();
      }
      return;
    }
    updateView();
  }

  @Override protected void onSave(Bundle outState) {
    super.onSave(outState);
    // While a catalog load is still pending there is nothing to save. The next onLoad then finds
    // no saved key and loads again.
    if (editState == null) {
      return;
    }
    outState.putParcelable(EDIT_STATE_KEY, editState);
  }

  @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
    return EditTicketGroupScreen.class;
  }

  @Override public MarinActionBar.Config.Builder buildActionbarConfig() {
    return new MarinActionBar.Config.Builder()
        .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save))
        .showPrimaryButton(this::onSave)
        .hideSecondaryButton()
        .setUpButtonEnabled(true)
        .setUpButtonGlyphAndText(getActionbarGlyph(), getActionbarText())
        .showUpButton(this::onUpClicked);
  }

  @Override public String getActionbarText() {
    return res.getString(isNewTicketGroup() ? TITLE_CREATE : TITLE_EDIT);
  }

  private GlyphTypeface.Glyph getActionbarGlyph() {
    // With no existing groups the up button shows a back arrow, otherwise an X.
    return ticketGroupCount == 0 ? GlyphTypeface.Glyph.BACK_ARROW : GlyphTypeface.Glyph.X;
  }

  /// Input methods
  void onNameChanged(String name) {
    editState.setName(name);
    updateActionBarPrimaryButton();
  }

  void onNamingMethodChanged(TicketGroup.NamingMethod namingMethod) {
    editState.setNamingMethod(namingMethod);
    updateDraggableItems();
    updateTicketNameSections();
  }

  void onTicketTemplateDeleted(TicketTemplate.Builder ticketTemplateBuilder, int adapterPosition) {
    // The limit is read before the removal because removing drops the count below it.
    boolean hasReachedGroupSizeLimit = isTicketGroupSizeLimitReached();
    boolean removed = editState.removeTicketTemplateState(ticketTemplateBuilder);
    if (!removed) {
      return;
    }
    // If the list was at the limit, the whole item list is pushed to the view again; otherwise a
    // single removal notice is enough.
    if (hasReachedGroupSizeLimit) {
      updateDraggableItems();
    } else {
      getView().notifyItemRemoved(adapterPosition);
    }
  }

  void onTemplateLostFocus(TicketTemplate.Builder ticketTemplateBuilder, int adapterPosition) {
    // A blank, newly added template is dropped when it loses focus, except the trailing
    // add-template row, which has to remain.
    if (Strings.isBlank(ticketTemplateBuilder.name)
        && editState.isNewTicketTemplate(ticketTemplateBuilder)
        && !isLastTicketTemplateState(ticketTemplateBuilder)) {
      editState.removeTicketTemplateState(ticketTemplateBuilder);
      getView().notifyItemRemoved(adapterPosition);
    }
  }

  /**
   * Update the last ticket template in the list (the "add template state")
   * appropriately. If the name is blank, no state is added.
   */
  void onLastTemplateNameChanged(TicketTemplate.Builder ticketTemplateBuilder,
      int adapterPosition) {
    boolean isAddTemplateState = isLastTicketTemplateState(ticketTemplateBuilder);
    // For example, with [A, empty] the user types "B" into position 1, which turns it into [A, B,
    // empty], and position 2 is reported as inserted. Clearing B again removes the trailing empty
    // row at position 2.
    if (isAddTemplateState && !Strings.isBlank(ticketTemplateBuilder.name)) {
      // The add template state got a name, so append a new empty one after it.
      addEmptyTicketTemplate();
      getView().notifyItemInserted(adapterPosition + 1);
    } else if (!isAddTemplateState && Strings.isBlank(ticketTemplateBuilder.name)) {
      // The template before the add template state was cleared, so drop the trailing empty one.
      removeEmptyTicketTemplate();
      getView().notifyItemRemoved(adapterPosition + 1);
    }
  }

  void onAutomaticTicketCountChanged(int count) {
    // The view count is refreshed only when the group is automatically numbered.
    editState.setAutomaticTemplateCount(count);
    updateAutomaticTicketCount();
  }

  @Override public void onUpClicked() {
    // Either a group-level edit or a template edit is enough to ask before leaving.
    if (editState.hasTicketGroupChanged() || editState.hasTicketTemplatesChanged()) {
      // Confirm discard changes.
      flow.set(DiscardChangePopupScreen.INSTANCE);
    } else {
      flow.goBack();
    }
  }

  void onDeleteTicketGroup() {
    // Deleting the only remaining group also turns predefined tickets off.
    if (ticketGroupCount == 1) {
      openTicketsSettings.setPredefinedTicketsEnabled(false);
    }
    deleteTicketGroup();
    closeCard();
  }

  public void onSave() {
    // The comparison is strictly greater, so a group with exactly the maximum still saves. With a
    // maximum of 50, a count of 51 shows the template-limit popup and writes nothing.
    if (editState.getTicketTemplateCount() > openTicketsSettings.getMaxTicketTemplatesPerGroup()) {
      flow.set(TicketGroupLimitPopupScreen.TEMPLATE_LIMIT_REACHED);
      return;
    }

    if (!isNewTicketGroup() && editState.isConvertingFromCustomToAutomaticTemplates()) {
      // Ask for confirmation before converting an existing group's custom templates to
      // automatic numbering.
      flow.set(TicketNamingMethodPopupScreen.INSTANCE);
    } else {
      saveChanges();
    }
  }

  /// Accessors
  boolean isLastTicketTemplateState(TicketTemplate.Builder ticketTemplateBuilder) {
    return editState.isLastTicketTemplate(ticketTemplateBuilder);
  }

  boolean isTicketGroupSizeLimitReached() {
    // Reaching the maximum counts as reached, so with a maximum of 50 a count of 50 returns true,
    // while onSave still accepts it.
    return editState.getTicketTemplateCount() >= openTicketsSettings
        .getMaxTicketTemplatesPerGroup();
  }

  String getTicketGroupSizeLimitReachedMessage() {
    return res.phrase(R.string.predefined_tickets_ticket_template_limit_message)
        .put("limit", openTicketsSettings.getMaxTicketTemplatesPerGroup())
        .format()
        .toString();
  }

  String getCurrentGroupName() {
    return editState.getName();
  }

  int getAutomaticTemplateCount() {
    return editState.getAutomaticTemplateCount();
  }

  TicketGroup.NamingMethod getNamingMethod() {
    return editState.getNamingMethod();
  }

  int getMaxTicketGroupSize() {
    return openTicketsSettings.getMaxTicketTemplatesPerGroup();
  }

  private int getDefaultTicketTemplateCount() {
    return openTicketsSettings.getDefaultTicketTemplateCount();
  }

  /// Actions
  @Override public void closeCard() {
    // The new history is computed from the current one. If the top key is in the naming-method
    // popup's scope, because the save came through that confirmation, the card and the dialog
    // close together; otherwise only the card closes.
    flow.set(new CalculatedKey(history -> {
      if (((RegisterTreeKey) history.top()).isInScopeOf(TicketNamingMethodPopupScreen.class)) {
        return Histories.closeCardAndDialog(history, TicketNamingMethodPopupScreen.class);
      } else {
        return Histories.closeCard(history, EditTicketGroupScreen.class);
      }
    }));
  }

  /** Adds the adapter state needed to handle new template creation. */
  void addEmptyTicketTemplate() {
    editState.addEmptyTicketTemplateState();
  }

  private void removeEmptyTicketTemplate() {
    editState.removeEmptyTicketTemplateState();
  }

  /// Update Views
  private void updateView() {
    updateName();
    updateAutomaticTicketCount();
    updateTicketNameSections();
    updateDraggableItems();
    updateActionBarPrimaryButton();
    getView().setDeleteButtonVisible(!isNewTicketGroup());
  }

  private void updateAutomaticTicketCount() {
    if (editState.isAutomaticallyNumbered()) {
      getView().setAutomaticTemplateCount(editState.getAutomaticTemplateCount());
    }
  }

  private void updateName() {
    getView().setName(editState.getName());
  }

  private void updateActionBarPrimaryButton() {
    getView().setPrimaryButtonEnabled(!Strings.isBlank(editState.getName()));
  }

  private void updateTicketNameSections() {
    getView().setNamingMethod(editState.getNamingMethod());
  }

  private void updateDraggableItems() {
    if (editState.isAutomaticallyNumbered()) {
      getView().setDraggableItems(Collections.emptyList());
    } else {
      getView().setDraggableItems(editState.getTicketTemplateStates());
    }
  }

  /// Ticket Group Helpers
  private boolean isNewTicketGroup() {
    return ticketGroupId == null;
  }

  private void restoreTicketGroup(Bundle inState) {
    editState = inState.getParcelable(EDIT_STATE_KEY);
  }

  private void initEmptyTicketGroup() {
    // A new group gets a fresh id, automatic numbering and a blank name, which keeps Save
    // disabled. Its ordinal equals the group count, so with three existing groups it gets ordinal
    // 3.
    TicketGroup ticketGroup = new TicketGroup.Builder()
        .id(UUID.generateId())
        .naming_method(TicketGroup.NamingMethod.AUTOMATIC_NUMBERING)
        .name("")
        .ordinal(ticketGroupCount)
        .build();
    editState = new EditTicketGroupState(ticketGroup, Collections.<TicketTemplate>emptyList());
    // The starting automatic template count comes from the settings default.
    editState.setInitialAutomaticTemplateCount(getDefaultTicketTemplateCount());
  }

  /// Cogs calls
  /** Load a ticket group for the given id. */
  private void loadTicketGroupFromCogs() {
    awaitingCogsCallback = true;
    // The first lambda reads the local catalog and returns null when no group has this id. The
    // second lambda receives what it returned.
    cogs.execute(local -> {
      CatalogTicketGroup catalogTicketGroup = local.findByIdOrNull(CatalogTicketGroup.class,
          ticketGroupId);

      if (catalogTicketGroup == null) {
        return null;
      }
      List<CatalogTicketTemplate> catalogTicketTemplates =
          local.findTicketTemplates(ticketGroupId);
      final List<TicketTemplate> ticketTemplates = new ArrayList<>(catalogTicketTemplates.size());

      for (CatalogTicketTemplate catalogTicketTemplate : catalogTicketTemplates) {
        ticketTemplates.add(catalogTicketTemplate.object());
      }
      return new TicketGroupHolder(catalogTicketGroup.object(), ticketTemplates);
    }, result -> {
      TicketGroupHolder ticketGroupHolder = result.get();
      if (ticketGroupHolder == null) {
        // A missing group closes the card, but only if a view is attached.
        if (hasView()) {
          closeCard();
        }
      } else {
        editState =
            new EditTicketGroupState(ticketGroupHolder.ticketGroup,
                ticketGroupHolder.ticketTempaltes);
        // Without a view only the state is set, and the next onLoad finds editState and redraws.
        if (hasView()) {
          getView().setContentVisible(true);
          updateView();
        }
      }
      // Cleared on both outcomes, so a later onLoad with no state could load again.
      awaitingCogsCallback = false;
    });
  }

  /**
   * Carries the group and its templates out of the catalog read to the result callback.
   */
  private static class TicketGroupHolder {
    final TicketGroup ticketGroup;
    final List<TicketTemplate> ticketTempaltes;

    TicketGroupHolder(TicketGroup ticketGroup, List<TicketTemplate> ticketTemplates) {
      this.ticketGroup = ticketGroup;
      this.ticketTempaltes = ticketTemplates;
    }
  }

  /** Delete ticket group, shift the ordinals of the later groups to fill. */
  private void deleteTicketGroup() {
    cogs.execute(new CatalogUpdateTask() {
      @Override public void update(Catalog.Local catalogLocal) {
        List toWrite = new ArrayList<>();
        // toDelete holds both group and template objects, which the untyped lists allow.
        List toDelete = new ArrayList<>();

        LibraryCursor ticketGroups =
            catalogLocal
                .getSyntheticTableReader(LibraryTableReader.class)
                .readAllTicketGroups();
        try {
          int thisOrdinal = editState.getOrdinal();
          while (ticketGroups.moveToNext()) {
            LibraryEntry ticketGroupLibraryEntry = ticketGroups.getLibraryEntry();
            // Only groups after this one move. Deleting ordinal 1 out of 0, 1, 2, 3 rewrites 2 as
            // 1 and 3 as 2.
            if (ticketGroupLibraryEntry.getOrdinal() > thisOrdinal) {
              TicketGroup ticketGroup =
                  PredefinedTicketsHelper.buildTicketGroup(ticketGroupLibraryEntry);
              TicketGroup builderWithDeletedOrdinal = ticketGroup.newBuilder()
                  .ordinal(ticketGroup.ordinal - 1)
                  .build();
              toWrite.add(CatalogTicketGroup.create(builderWithDeletedOrdinal));
            }
          }
          // Remove this group together with its templates.
          toDelete.add(CatalogTicketGroup.create(editState.buildTicketGroup()));
          for (TicketTemplate ticketTemplate : editState.getTicketTemplates()) {
            toDelete.add(CatalogTicketTemplate.create(ticketTemplate));
          }
          // The ordinal updates and the deletions go into the catalog in one write call.
          catalogLocal.write(toWrite, toDelete);
        } finally {
          // The cursor is closed even if reading or writing throws.
          ticketGroups.close();
        }
      }
    }, result -> CatalogTasks.<Void>syncWhenFinished(cogs).call(result));
  }

  /** Write the ticket group and its template changes to cogs. */
  private void saveChanges() {
    cogs.execute(local -> {
      // The group limit is checked only when creating, since editing does not change the number of
      // groups.
      if (isNewTicketGroup()) {
        LibraryCursor ticketGroups =
            local.getSyntheticTableReader(LibraryTableReader.class).readAllTicketGroups();
        int numberOfGroups;
        try {
          numberOfGroups = ticketGroups.getCount();
        } finally {
          ticketGroups.close();
        }
        // Reaching the maximum blocks the save. With a maximum of 20 and 20 existing groups this
        // returns false, and the callback shows the group-limit popup.
        if (numberOfGroups >= openTicketsSettings.getMaxTicketGroupCount()) {
          return false;
        }
      }

      List ticketGroupList = new ArrayList<>();
      List ticketTemplateList = new ArrayList<>();
      // The group row is written only when it is new or its own fields changed. Template changes
      // are handled separately.
      if (isNewTicketGroup() || editState.hasTicketGroupChanged()) {
        ticketGroupList.add(CatalogTicketGroup.create(editState.buildTicketGroup()));
      }
      // The state appends its template changes to the two lists. They are then passed to write in
      // the same argument order that deleteTicketGroup uses for objects to write and objects to
      // delete.
      editState.appendTemplateChanges(ticketGroupList, ticketTemplateList);

      local.write(ticketGroupList, ticketTemplateList);
      return true;
    }, result -> {
      if (result.get()) {
        // Sync is started with an empty result because this path has no catalog result of its own
        // to pass on.
        CatalogTasks.syncWhenFinished(cogs).call(CatalogResults.empty());
        predefinedTickets.updateAvailableTemplateCountForGroup(editState.getTicketGroupId());
        // A count of zero means this save created the first group, so predefined tickets get
        // switched on.
        if (ticketGroupCount == 0) {
          openTicketsSettings.setPredefinedTicketsEnabled(true);
        }
        logTicketGroupCreated(editState.getName(), editState.isAutomaticallyNumbered(),
            editState.getTicketTemplateCount());
        closeCard();
      } else {
        flow.set(TicketGroupLimitPopupScreen.GROUP_LIMIT_REACHED);
      }
    });
  }

  /**
   * The same facts go to two loggers. TicketAnalytics takes the template count before the
   * numbering flag, unlike TicketGroupCreated.
   */
  private void logTicketGroupCreated(String ticketGroupName, boolean hasAutomaticallyNumberedNames,
      int ticketTemplateCount) {
    analytics.logEvent(
        new TicketGroupCreated(ticketGroupName, hasAutomaticallyNumberedNames,
            ticketTemplateCount));
    posEs2CdpLogger.logClickEvent(
        TicketAnalytics.ticketGroupCreated(ticketGroupName, ticketTemplateCount,
            hasAutomaticallyNumberedNames));
  }
}
