/*
 * Builds the customer profile screen when its view attaches. It reads the contact, loading state
 * and title streams from the Runner and feeds them into each profile section. It turns section
 * clicks, drop-down menu items, exposed action buttons and footer buttons into Runner navigation
 * calls. One enabled stream, true only when loading is VALID and the screen is not read-only,
 * gates every menu action. The Runner's path type decides which actions, menu items, footer
 * buttons and up-button glyph appear. bindViews must run before the attach methods because they
 * all read the view fields it sets.
 */
package com.squareup.ui.crm.v2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.checkout.HoldsCoupons;
import com.squareup.container.DropDownContainer;
import com.squareup.coordinators.Coordinator;
import com.squareup.crm.analytics.DirectoryEntryFlow;
import com.squareup.crm.models.common.CrmScopeType;
import com.squareup.crm.models.common.CrmScopeTypeKt;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.crm.profile.configuration.ViewCustomerConfiguration;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.crmviewcustomer.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherVisibility;
import com.squareup.noho.NohoButton;
import com.squareup.noho.NohoButtonType;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse;
import com.squareup.protos.client.loyalty.RewardTier;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.Event;
import com.squareup.protos.client.rolodex.Note;
import com.squareup.receiving.SuccessOrFailureLogger;
import com.squareup.settings.server.Features;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.crm.eventnotifiers.ViewCustomerFlowAction;
import com.squareup.ui.crm.eventnotifiers.ViewCustomerWrapperWorkflowEventNotifier;
import com.squareup.ui.crm.flow.AbstractCrmScopeRunner;
import com.squareup.ui.crm.rows.ProfileLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.ui.crm.v2.profile.ActivityListSectionView;
import com.squareup.ui.crm.v2.profile.AppointmentsSectionView;
import com.squareup.ui.crm.v2.profile.BuyerSummaryDataRenderer;
import com.squareup.ui.crm.v2.profile.CardOnFileSectionRunner;
import com.squareup.ui.crm.v2.profile.CardOnFileSectionView;
import com.squareup.ui.crm.v2.profile.CardOnFileViewDataRenderer;
import com.squareup.ui.crm.v2.profile.FrequentItemsSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.FrequentItemsSectionView;
import com.squareup.ui.crm.v2.profile.InvoicesSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.InvoicesSectionRunner;
import com.squareup.ui.crm.v2.profile.LoyaltySectionView;
import com.squareup.ui.crm.v2.profile.NotesSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.NotesSectionView;
import com.squareup.ui.crm.v2.profile.PersonalInformationViewDataRenderer;
import com.squareup.ui.crm.v2.profile.ProfileAttachmentsSectionView;
import com.squareup.ui.crm.v2.profile.RewardsSectionView;
import com.squareup.ui.crm.v2.profile.SimpleSectionView;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.Clock;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.Rx2Tuples;
import com.squareup.util.ShortTimes;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import org.threeten.bp.Instant;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.squareup.analytics.RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_ADD_APPOINTMENT;
import static com.squareup.analytics.RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_ADD_TO_SALE;
import static com.squareup.analytics.RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_NEW_SALE;
import static com.squareup.analytics.RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_REMOVE_FROM_ESTIMATE;
import static com.squareup.analytics.RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_REMOVE_FROM_INVOICE;
import static com.squareup.analytics.RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_REMOVE_FROM_SALE;
import static com.squareup.analytics.RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_SEND_MESSAGE;
import static com.squareup.analytics.RegisterActionName.CRM_V2_VIEW_PROFILE_TRANSFER_LOYALTY;
import static com.squareup.crm.models.common.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET;
import static com.squareup.crm.models.common.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD;
import static com.squareup.crm.models.common.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_ORDER_HUB;
import static com.squareup.crm.models.common.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET;
import static com.squareup.crm.resources.R.string.crm_add_customer_title;
import static com.squareup.crm.resources.R.string.crm_add_to_sale;
import static com.squareup.ui.crm.flow.AbstractCrmScopeRunner.ContactLoadingState.VALID;
import static com.squareup.util.Views.findById;
import static com.squareup.util.Views.setVisibleOrGone;
import static com.squareup.util.rx2.Rx2Views.disposeOnDetach;
import static io.reactivex.Observable.combineLatest;
import static io.reactivex.Observable.merge;

/**
 * View fields are reassigned by bindViews on every attach, so the coordinator always works against
 * the most recently attached view.
 */
public class ViewCustomerCoordinator extends Coordinator {

  /**
   * The same tag is used to add the load error and to remove it, so a later VALID state clears
   * exactly the message an ERROR state added.
   */
  private static final String ERROR_TAG_LOAD_FAILED = "Load";
  private final Runner runner;
  private final Device device;
  private final CustomerManagementSettings customerManagementSettings;
  private final Res res;
  private final Features features;
  private final Clock clock;
  private final LoyaltySettings loyaltySettings;
  private final Analytics analytics;
  private final ErrorsBarPresenter errorBarPresenter;
  private final PersonalInformationViewDataRenderer personalInformationViewDataRenderer;
  private final CardOnFileViewDataRenderer cardOnFileViewDataRenderer;
  private final NotesSectionDataRenderer notesSectionDataRenderer;
  private final ViewCustomerConfiguration viewCustomerConfiguration;
  private final BuyerSummaryDataRenderer buyerSummaryDataRenderer;
  private final InvoicesSectionDataRenderer invoicesSectionDataRenderer;
  private final FrequentItemsSectionDataRenderer frequentItemsSectionDataRenderer;
  private final ViewCustomerWrapperWorkflowEventNotifier viewCustomerEventNotifier;
  private DirectoryPermissionChecker directoryPermissionChecker;
  private MessagesDashboardLauncherVisibility messagesDashboardLauncherVisibility;

  @Inject public ViewCustomerCoordinator(Runner runner, Device device,
      CustomerManagementSettings customerManagementSettings, Res res, Features features,
      Clock clock, LoyaltySettings loyaltySettings, Analytics analytics,
      ErrorsBarPresenter errorBarPresenter,
      PersonalInformationViewDataRenderer personalInformationViewDataRenderer,
      CardOnFileViewDataRenderer cardOnFileViewDataRenderer,
      NotesSectionDataRenderer notesSectionDataRenderer,
      ViewCustomerConfiguration viewCustomerConfiguration,
      InvoicesSectionDataRenderer invoicesSectionDataRenderer,
      BuyerSummaryDataRenderer buyerSummaryDataRenderer,
      FrequentItemsSectionDataRenderer frequentItemsSectionDataRenderer,
      ViewCustomerWrapperWorkflowEventNotifier viewCustomerEventNotifier,
      DirectoryPermissionChecker directoryPermissionChecker,
      MessagesDashboardLauncherVisibility messagesDashboardLauncherVisibility) {
    this.runner = runner;
    this.device = device;
    this.customerManagementSettings = customerManagementSettings;
    this.res = res;
    this.features = features;
    this.clock = clock;
    this.loyaltySettings = loyaltySettings;
    this.analytics = analytics;
    this.errorBarPresenter = errorBarPresenter;
    this.personalInformationViewDataRenderer = personalInformationViewDataRenderer;
    this.cardOnFileViewDataRenderer = cardOnFileViewDataRenderer;
    this.notesSectionDataRenderer = notesSectionDataRenderer;
    this.viewCustomerConfiguration = viewCustomerConfiguration;
    this.buyerSummaryDataRenderer = buyerSummaryDataRenderer;
    this.invoicesSectionDataRenderer = invoicesSectionDataRenderer;
    this.frequentItemsSectionDataRenderer = frequentItemsSectionDataRenderer;
    // The error bar is capped at one message, and this coordinator only adds messages under the
    // load-failure tag.
    errorBarPresenter.setMaxMessages(1);
    this.viewCustomerEventNotifier = viewCustomerEventNotifier;
    this.directoryPermissionChecker = directoryPermissionChecker;
    this.messagesDashboardLauncherVisibility = messagesDashboardLauncherVisibility;
  }

  /**
   * Order matters here: views are bound first, then the up button is drawn with no title, then
   * streams and actions are wired, and finally the runner is told the screen has loaded.
   */
  @Override public void attach(View view) {
    // When the buyer profile is disabled, only the back handler and the action bar are set up and
    // no subscriptions are made; the rest of attach never runs.
    if (features.isEnabled(Features.Feature.CRM_DISABLE_BUYER_PROFILE)) {
      hideProfile(view);
      return;
    }

    bindViews(view);
    HandlesBack.Helper.setBackHandler(view, runner::goBackFromViewCustomer);
    // Draws the up button before any title has arrived; the title subscription below redraws it
    // with the real text on each emission.
    updateActionBar(null);

    // Loading state drives visibility. ERROR posts the error and hides both spinner and content;
    // UNINITIALIZED and LOADING show only the spinner; VALID clears the error and shows only the
    // content.
    disposeOnDetach(view, () -> {
      return runner.contactLoadingState().subscribe(
          loadingState -> {
            switch (loadingState) {
              case ERROR:
                errorBarPresenter.addError(ERROR_TAG_LOAD_FAILED,
                    res.getString(R.string.crm_contact_loading_error));
                Views.setVisibleOrGone(progressBar, false);
                Views.setVisibleOrGone(contentContainer, false);
                break;
              case UNINITIALIZED:
              case LOADING:
                Views.setVisibleOrGone(progressBar, true);
                Views.setVisibleOrGone(contentContainer, false);
                break;
              case VALID:
                errorBarPresenter.removeError(ERROR_TAG_LOAD_FAILED);
                Views.setVisibleOrGone(progressBar, false);
                Views.setVisibleOrGone(contentContainer, true);
                break;
            }
          });
    });

    Observable<Contact> contactObservable = runner.contactForViewCustomerScreen();
    // Enabled means VALID and not read-only. For example, LOADING maps to false, and VALID on a
    // read-only profile also maps to false. distinctUntilChanged keeps repeated VALID emissions
    // from re-toggling the views.
    Observable<Boolean> enabledObservable = runner.contactLoadingState()
        .map(loadingState -> loadingState == VALID)
        .map(valid -> valid && !runner.isViewCustomerReadOnly())
        .distinctUntilChanged();
    // In loyalty-transfer mode an action is also enabled only if the latest contact has an empty
    // loyalty token. withLatestFrom emits nothing until the contact stream has emitted, so
    // startWith(false) gives the buttons a disabled starting value.
    if (runner.isForTransferringLoyalty()) {
      enabledObservable =
          enabledObservable.withLatestFrom(contactObservable, Pair::new)
              .map(pair -> pair.getFirst() && RolodexContactHelper.getLoyaltyTokenForContact(
                  pair.getSecond()).isEmpty())
              .startWith(false)
              .distinctUntilChanged();
    }

    disposeOnDetach(view, () -> {
      // Each new title redraws the up button, including its glyph choice, not just the text.
      return runner.title().subscribe(this::updateActionBar);
    });

    // Exposed actions are bound before the drop-down items; both paths use the same enabled
    // stream.
    bindExposedActions(view, enabledObservable);

    // Each drop-down item takes a static visibility flag, which hides it and skips all wiring when
    // false, plus the shared enabled stream for its enabled state.
    bindDropDownAction(view, findById(view, R.id.crm_profile_action_edit), true,
        enabledObservable, () -> runner.showUpdateCustomerV2(DirectoryEntryFlow.DROPDOWN));
    bindDropDownAction(view, findById(view, R.id.crm_profile_action_add_card_on_file),
        customerManagementSettings.isCardOnFileEnabled(), enabledObservable, () ->
            runner.showSaveCardToCustomerScreenV2(DirectoryEntryFlow.DROPDOWN));
    bindDropDownAction(view, findById(view, R.id.crm_profile_action_add_note), true,
        enabledObservable, () -> runner.showCreateNoteScreen(DirectoryEntryFlow.DROPDOWN));
    // The upload item follows the same runner flag that decides whether the attachments section is
    // wired at all.
    bindDropDownAction(view, findById(view, R.id.crm_profile_action_upload_file),
        runner.showProfileAttachmentsSection(),
        enabledObservable, () -> runner.showUploadFileBottomSheet(DirectoryEntryFlow.DROPDOWN));
    // Send message is bound one of three ways: native messaging uses the permission-checked
    // exposed-action path, the dashboard launcher uses a permission-checked drop-down, and
    // otherwise the legacy screen opens with no permission check. combineLatest waits for both
    // streams, so startWith(false) keeps the item disabled until then.
    if (supportsNativeMessaging()) {
      bindDeferredExposedAction(view, findById(view, R.id.crm_profile_action_send_message),
          runner.isSendMessageActionVisible(),
          combineLatest(enabledObservable, contactObservable,
              (enabled, contact) -> enabled && canMessageContact(contact))
              .startWith(false),
          Permission.ACCESS_MESSENGER, ExposedAction.SendMessage);
    } else if (messagesDashboardLauncherVisibility.enabled()) {
      bindDropDownAction(view, findById(view, R.id.crm_profile_action_send_message), true,
          combineLatest(enabledObservable, contactObservable,
              (enabled, contact) -> enabled && canMessageContact(contact))
              .startWith(false),
          runner::showDashboardSendMessage,
          Permission.ACCESS_MESSENGER);
    } else {
      bindDropDownAction(view, findById(view, R.id.crm_profile_action_send_message), true,
          combineLatest(enabledObservable, contactObservable,
              (enabled, contact) -> enabled && canMessageContact(contact))
              .startWith(false),
          runner::showLegacySendMessage);
    }

    // Merge appears only with the feature on and only on the applet or retail home applet paths;
    // the click also needs the merge permission to be granted.
    bindDropDownAction(view, findById(view, R.id.crm_profile_action_merge_customer),
        features.isEnabled(Features.Feature.CRM_MERGE_CONTACTS) &&
            (runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_APPLET ||
                runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET),
        enabledObservable, runner::showMergeContacts, Permission.CUSTOMER_MERGE);

    // Delete uses the same two path types as merge but needs no feature flag, only the delete
    // permission.
    bindDropDownAction(view, findById(view, R.id.crm_profile_action_delete_customer),
        runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_APPLET ||
            runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET,
        enabledObservable, runner::showDeleteSingleCustomerScreen, Permission.CUSTOMER_DELETE);

    // Every section subscribes to the same contact stream, so a new contact emission refreshes all
    // of them.
    attachPersonalInformationSection(view, contactObservable);
    attachCardOnFile(view, contactObservable);
    attachNoteSection(view, contactObservable);
    attachAppointmentsSections(view, contactObservable);
    attachProfileAttachmentsSection(view, contactObservable);
    attachInvoicesSection(view, contactObservable);
    attachLoyaltySection(view, contactObservable);
    attachRewardsSection(view, contactObservable);
    attachBuyerSummary(view, contactObservable);
    attachActivityList(view, contactObservable);
    attachAdditionalInfo(view, contactObservable);
    attachFrequentItemsSection(view, contactObservable);
    // startWith(false) lets the footer's combineLatest render a disabled state as soon as the
    // contact arrives, even before the loading state has produced an enabled value.
    attachFooterButton(view, contactObservable, enabledObservable.startWith(false));
    // Called only after every binding above is in place.
    runner.onCustomerProfileScreenLoaded();
  }

  /**
   * switchMap drops view data still pending for an older contact once a newer contact arrives. The
   * read-only flag is checked again for each contact to decide whether fields are editable.
   */
  private void attachPersonalInformationSection(
      View view, Observable<Contact> contactObservable) {
    disposeOnDetach(view, () ->
        contactObservable
            .switchMap(contact -> personalInformationViewDataRenderer.toViewData(contact,
                !runner.isViewCustomerReadOnly()))
            .subscribe(personalInfoSection::setViewData));

    // The edit button on the personal section opens the same update screen as the drop-down's edit
    // item, but tags the entry flow as PROFILE.
    disposeOnDetach(view, () ->
        personalInfoSection.onEditButtonClicked()
            .subscribe(unused -> runner.showUpdateCustomerV2(DirectoryEntryFlow.PROFILE)));

    disposeOnDetach(view, () ->
        personalInfoSection.getFieldHelpDialogRelay().subscribe(
            showFieldHelpDialogData -> runner.showFieldHelpDialog(
                showFieldHelpDialogData.getFieldName(), showFieldHelpDialogData.getHelpText(),
                showFieldHelpDialogData.getLearnMoreUrl())));

    disposeOnDetach(view, () ->
        personalInfoSection.getProfileRowLinkClickRelay().subscribe(
            profileLineRowLink -> runner.showToolbarDialogForProfileLinkClick(profileLineRowLink)));
  }

  /**
   * The section is wired only when card on file is enabled and the experimental read permission is
   * granted; otherwise it is hidden and no subscriptions are made.
   */
  private void attachCardOnFile(View view, Observable<Contact> contactObservable) {
    if (customerManagementSettings.isCardOnFileEnabled()
        && directoryPermissionChecker.isExperimentalPermissionGranted(
        Permission.CUSTOMER_CARDONFILE_READ)) {
      disposeOnDetach(view, () ->
          contactObservable
              .map(contact -> cardOnFileViewDataRenderer.viewData(contact,
                  !runner.isViewCustomerReadOnly()))
              .subscribe(cardOnFileSection::setViewData));

      // Adding a card needs its own create permission at click time; the analytics event is logged
      // only once that permission is granted.
      disposeOnDetach(view, () ->
          cardOnFileSection.addCardClicked().subscribe(unused ->
              directoryPermissionChecker.runWhenExperimentalPermissionGranted(
                  Permission.CUSTOMER_CARDONFILE_CREATE, () -> {
                    analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_ADD_CARD);
                    runner.showSaveCardToCustomerScreenV2(DirectoryEntryFlow.PROFILE);
                  })));

      // Unlinking is gated by the delete permission in the same way, and the clicked instrument is
      // passed through to the confirm dialog.
      disposeOnDetach(view, () ->
          cardOnFileSection.unlinkInstrumentClicked().subscribe(
              instrument -> directoryPermissionChecker.runWhenExperimentalPermissionGranted(
                  Permission.CUSTOMER_CARDONFILE_DELETE, () -> {
                    analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_REMOVE_CARD);
                    runner.showConfirmUnlinkInstrumentDialog(instrument);
                  })
          ));

      cardOnFileSection.setVisibility(VISIBLE);
    } else {
      cardOnFileSection.setVisibility(GONE);
    }
  }

  /**
   * Note view data is built synchronously from each contact, with no switchMap, since
   * generateViewData returns a value rather than a stream.
   */
  private void attachNoteSection(View view, Observable<Contact> contactObservable) {
    disposeOnDetach(view, () ->
        contactObservable.map(notesSectionDataRenderer::generateViewData)
            .subscribe(notesSection::setViewData));

    disposeOnDetach(view, () ->
        notesSection.onNoteClicked().subscribe(note -> {
          analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_EDIT_NOTE);
          runner.showViewNoteScreen(note);
        }));

    disposeOnDetach(view, () ->
        notesSection.onAllNotesClicked().subscribe(unused -> runner.showAllNotesScreen()));

    // Adding a note here opens the same create screen as the drop-down item, with the PROFILE
    // entry flow instead of DROPDOWN.
    disposeOnDetach(view, () ->
        notesSection.onAddNoteClicked().subscribe(unused -> {
          analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_ADD_NOTE);
          runner.showCreateNoteScreen(DirectoryEntryFlow.PROFILE);
        }));
  }

  /**
   * Appointment data is keyed only by contact token; switchMap cancels an in-flight lookup when a
   * new contact arrives. Both lists are filled from one result, with the path type read at the
   * moment of emission.
   */
  private void attachAppointmentsSections(View view, Observable<Contact> contactObservable) {
    disposeOnDetach(view, () ->
        contactObservable
            // get the contact token
            .map(contact -> contact.contact_token)
            // switch to generating the view data from that contact token
            .switchMap(
                viewCustomerConfiguration.getCrmAppointmentsDataRenderer()::getAppointmentSummaryData)
            .subscribe(viewData -> {
              CrmScopeType pathType = runner.getPathType();
              upcomingAppointmentsSection.setViewData(viewData.upcomingAppointments, pathType);
              pastAppointmentsSection.setViewData(viewData.pastAppointments, pathType);
            }));

    disposeOnDetach(view, () ->
        upcomingAppointmentsSection.getSectionHeaderActionClicked().subscribe(
            unused -> runner.showCreateAppointment()));

    // Clicks from the upcoming and past lists are merged, so both open the same detail screen
    // using the appointment id and occurrence start.
    disposeOnDetach(view, () ->
        merge(upcomingAppointmentsSection.getAppointmentClicked(),
            pastAppointmentsSection.getAppointmentClicked())
            .subscribe(clickedAppointment -> runner
                .showAppointmentDetail(clickedAppointment.appointmentId,
                    clickedAppointment.occurrenceStart)));

    disposeOnDetach(view, () ->
        upcomingAppointmentsSection.getOnViewAllClicked().subscribe(
            unused -> runner.showAllUpcomingAppointmentsScreen()));

    disposeOnDetach(view, () ->
        pastAppointmentsSection.getOnViewAllClicked().subscribe(
            unused -> runner.showAllPastAppointmentsScreen()));
  }

  private void attachFrequentItemsSection(
      View view, Observable<Contact> contactObservable) {
    // Frequent items view data is built from each contact emission, the same way as the notes
    // section.
    disposeOnDetach(view, () ->
        contactObservable.map(frequentItemsSectionDataRenderer::generateViewData)
            .subscribe(frequentItemsSection::setViewData));

    disposeOnDetach(view, () ->
        frequentItemsSection.onViewAllClicked().subscribe(unused -> {
          analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_VIEW_ALL_FREQUENT_ITEMS);
          runner.showAllFrequentItemsScreen();
        }));
  }

  /**
   * When the runner says attachments are off, the section is hidden and none of its click streams
   * are subscribed.
   */
  private void attachProfileAttachmentsSection(View view, Observable<Contact> contactObservable) {
    if (runner.showProfileAttachmentsSection()) {
      disposeOnDetach(view, () ->
          contactObservable.subscribe(profileAttachmentsSection::setContact));

      disposeOnDetach(view, () ->
          profileAttachmentsSection.getOnUploadFilesClicked().subscribe(unused -> {
            analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_ADD_FILES);
            runner.showUploadFileBottomSheet(DirectoryEntryFlow.PROFILE);
          }));

      disposeOnDetach(view, () ->
          profileAttachmentsSection.getOnViewAllClicked().subscribe(unused -> {
            analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_VIEW_ALL_FILES);
            runner.showProfileAttachmentsScreen();
          }));
    } else {
      profileAttachmentsSection.setVisibility(GONE);
    }
  }

  /**
   * The linking flag is read once per attach rather than per contact. switchMapSingle fetches
   * metrics for the newest contact, and the result wrapper is mapped only on success. Failures are
   * logged, not shown, so the section keeps its previous data.
   */
  private void attachInvoicesSection(
      View view, Observable<Contact> contactObservable) {
    boolean invoiceLinkingEnabled =
        features.isEnabled(Features.Feature.CUSTOMER_INVOICE_LINKING);
    disposeOnDetach(view, () -> {
      return contactObservable.switchMapSingle(runner::getInvoiceMetrics)
          .map(s -> s.map(r -> invoicesSectionDataRenderer.generateViewData(r,
              invoiceLinkingEnabled)))
          .subscribe(
              invoicesSectionViewData -> {
                invoicesSectionViewData.handle(
                    invoicesSection::setViewData,
                    failure -> SuccessOrFailureLogger.logFailure(failure, "Attach Invoices Section")
                );
              });

    });

    disposeOnDetach(view, () -> {
      return invoicesSection.getCtaButtonClicked().subscribe(
          unused -> runner.showCustomerInvoiceScreen()
      );
    });
  }

  private void attachLoyaltySection(
      View view, Observable<Contact> contactObservable) {
    // This only ever hides the section, when there is no loyalty program or the path is an invoice
    // path; otherwise its visibility is left as the layout sets it.
    if (!loyaltySettings.hasLoyaltyProgram()
        || CrmScopeTypeKt.isInvoicePath(runner.getPathType())) {
      loyaltySection.setVisibility(GONE);
    }
  }

  /**
   * The rewards section takes the whole contact; manage and view-all clicks go to separate runner
   * screens, and only view-all is logged.
   */
  private void attachRewardsSection(View view, Observable<Contact> contactObservable) {
    disposeOnDetach(view, () -> {
      return contactObservable.subscribe(rewardsSection::setContact);
    });

    disposeOnDetach(view, () -> {
      return rewardsSection.manageClicked().subscribe(
          unused -> runner.showManageCouponsAndRewardsScreen()
      );
    });

    disposeOnDetach(view, () ->
        rewardsSection.onViewAllClicked().subscribe(unused -> {
          analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_VIEW_ALL_COUPONS);
          runner.showAllCouponsAndRewardsScreen();
        }));
  }

  private void attachBuyerSummary(
      View view, Observable<Contact> contactObservable) {
    // Buyer summary view data is rebuilt from each contact emission.
    disposeOnDetach(view, () ->
        contactObservable.map(buyerSummaryDataRenderer::generateViewData)
            .subscribe(buyerSummarySection::setViewData));
  }

  private void attachActivityList(
      View view, Observable<Contact> contactObservable) {
    // The activity list receives the whole contact, and its clicks open conversation, bill history
    // or the full activity screen.
    disposeOnDetach(view, () ->
        contactObservable.subscribe(activityListSection::setContact));

    disposeOnDetach(view, () ->
        activityListSection.onConversationClicked().subscribe(runner::showConversationScreen));

    // A payment click passes its title, token and unit token straight through to the bill history
    // screen.
    disposeOnDetach(view, () ->
        activityListSection.onPaymentClicked().subscribe(payment ->
            runner.showBillHistoryScreen(payment.title, payment.token, payment.unitToken)));

    disposeOnDetach(view, () ->
        activityListSection.onViewAllClicked().subscribe(unused -> {
          analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_VIEW_ALL_ACTIVITY);
          runner.showCustomerActivityScreen();
        }));
  }

  /**
   * Rows are rebuilt from scratch for each contact. The created row appears only when
   * created_at_ms is set, while the source row always appears. For example, a contact with neither
   * field set yields one row that shows the unknown-source string.
   */
  private void attachAdditionalInfo(View view, Observable<Contact> contactObservable) {
    disposeOnDetach(view, () -> contactObservable
        .subscribe(contact -> {
          // The chevron flag is read again for each contact, so both rows always share the same
          // chevron state.
          boolean showDetailsChevron =
              features.isEnabled(Features.Feature.ENABLE_CONTACT_METHOD_DIALOG);
          List<ProfileLineRow.ViewData> infoRows = new ArrayList<>();

          if (contact.created_at_ms != null) {
            String timeSince = ShortTimes.shortTimeSince(res, clock.getCurrentTimeMillis(),
                contact.created_at_ms, true, ShortTimes.MaxUnit.DAY, true);
            infoRows.add(
                new ProfileLineRow.ViewData(
                    res.getString(R.string.crm_created), timeSince,
                    ProfileLineRow.ViewData.Type.TEXT, showDetailsChevron));
          }
          // A null creation source falls back to a localized unknown label, so the source row is
          // never left blank.
          String creationSource = contact.creation_source != null
              ? contact.creation_source
              : res.getString(R.string.crm_creation_source_unknown);

          infoRows.add(
              new ProfileLineRow.ViewData(
                  res.getString(R.string.crm_creation_source_title), creationSource,
                  ProfileLineRow.ViewData.Type.TEXT, showDetailsChevron));

          // The additional info section has no header action and no trailing view, only a title
          // and the rows built above.
          SimpleSectionView.ViewData viewData = new SimpleSectionView.ViewData(
              res.getString(R.string.crm_additional_info_title),
              null,
              ProfileSectionHeader.ActionButtonState.GONE,
              infoRows,
              null);

          additionalInfoSection.setViewData(viewData);
        }));
  }

  /**
   * The footer is used only on the retail home applet path; on every other path its container is
   * hidden and nothing is subscribed.
   */
  private void attachFooterButton(View view, Observable<Contact> contactObservable,
      Observable<Boolean> enableObservable) {
    if (runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET) {
      disposeOnDetach(view, () ->
          combineLatest(contactObservable, enableObservable, Pair::new).subscribe(Rx2Tuples
              .expandPair((contact, enable) -> {

                // Each emission of contact or enabled reconfigures the whole footer, and new click
                // listeners replace the ones set by the previous emission.
                footerButtonContainer.setVisibility(View.VISIBLE);

                // The message button follows the same rule as the send-message menu item: enabled
                // and able to message the contact.
                messageFooterButton.setEnabled(enable && canMessageContact(contact));
                messageFooterButton.configureEdges(painter -> {
                  painter.setEdges(2);
                  return Unit.INSTANCE;
                });

                messageFooterButton.setOnClickListener(new DebouncedOnClickListener() {
                  @Override
                  public void doClick(View v) {
                    runner.showLegacySendMessage();
                  }
                });

                // Add or remove is chosen by asking the runner at emission time. A change in sale
                // membership therefore shows only after the contact or enabled stream emits again.
                if (runner.isCustomerAddedToSale(contact.contact_token)) {
                  // This customer is already added to the sale: display a remove button
                  addToSaleFooterButton.setText(R.string.crm_remove_customer_from_sale);
                  // The remove state uses the tertiary style and a different edge setting from the
                  // add state below.
                  addToSaleFooterButton.apply(NohoButtonType.TERTIARY);

                  addToSaleFooterButton.configureEdges(painter -> {
                    painter.setEdges(3);
                    return Unit.INSTANCE;
                  });

                  addToSaleFooterButton.setOnClickListener(new DebouncedOnClickListener() {
                    @Override public void doClick(View v) {
                      runner.removeThisCustomer();
                    }
                  });

                } else {
                  // This customer is not in the sale yet: display an add button
                  addToSaleFooterButton.setText(crm_add_customer_title);
                  // The add state uses the primary style and the add-customer title, which is also
                  // the AddToSale long title.
                  addToSaleFooterButton.apply(NohoButtonType.PRIMARY);

                  addToSaleFooterButton.configureEdges(painter -> {
                    painter.setEdges(0);
                    return Unit.INSTANCE;
                  });

                  addToSaleFooterButton.setOnClickListener(new DebouncedOnClickListener() {
                    @Override public void doClick(View v) {
                      runner.addThisCustomerToSale();
                    }
                  });
                }
              })));
    } else {
      footerButtonContainer.setVisibility(GONE);
    }
  }

  /**
   * Messaging is allowed whenever the dashboard launcher or native messaging is on. Otherwise the
   * contact's email subscriptions must exist and say it can receive direct messages. For example,
   * null email_subscriptions, or a null flag inside it, gives false.
   */
  private boolean canMessageContact(Contact contact) {
    return messagesDashboardLauncherVisibility.enabled()
        || features.isEnabled(Features.Feature.USE_NATIVE_MESSAGING)
        || (contact.email_subscriptions != null && contact.email_subscriptions
        .can_receive_direct_messaging != null && contact.email_subscriptions
        .can_receive_direct_messaging);
  }

  /**
   * Native messaging needs both the general messaging flag and the native messaging flag to be on.
   */
  private boolean supportsNativeMessaging() {
    return features.isEnabled(Features.Feature.USE_MESSAGING)
        && features.isEnabled(Features.Feature.USE_NATIVE_MESSAGING);
  }

  /**
   * Nothing extra is torn down here; the subscriptions made in attach are registered through
   * disposeOnDetach.
   */
  @Override public void detach(View view) {
    super.detach(view);
  }

  /**
   * Set by bindViews. On the disabled-profile path only actionBar and profileContainer are
   * assigned, so no other method may read the other fields there.
   */
  private MarinActionBar actionBar;
  private View progressBar;
  private View contentContainer;
  private SimpleSectionView personalInfoSection;
  private CardOnFileSectionView cardOnFileSection;
  private NotesSectionView notesSection;
  private AppointmentsSectionView upcomingAppointmentsSection;
  private AppointmentsSectionView pastAppointmentsSection;
  private ProfileAttachmentsSectionView profileAttachmentsSection;
  private SimpleSectionView invoicesSection;
  private LoyaltySectionView loyaltySection;
  private RewardsSectionView rewardsSection;
  private SimpleSectionView buyerSummarySection;
  private ActivityListSectionView activityListSection;
  private SimpleSectionView additionalInfoSection;
  private FrequentItemsSectionView frequentItemsSection;
  private DropDownContainer dropDownContainer;
  private View footerButtonContainer;
  private NohoButton messageFooterButton;
  private NohoButton addToSaleFooterButton;
  private ViewGroup profileContainer;

  /**
   * Besides looking up views, this replaces the action bar's custom view with an overflow icon
   * that toggles the drop-down container. dropDownContainer must therefore be found before the
   * config is built.
   */
  private void bindViews(View view) {
    actionBar = ActionBarView.findIn(view);
    progressBar = findById(view, R.id.crm_progress_bar);
    contentContainer = findById(view, R.id.crm_content_container);
    personalInfoSection = findById(view, R.id.crm_personal_information_section);
    cardOnFileSection = findById(view, R.id.crm_section_card_on_file);
    notesSection = findById(view, R.id.crm_section_notes);
    upcomingAppointmentsSection = findById(view, R.id.crm_upcoming_appointments_section);
    pastAppointmentsSection = findById(view, R.id.crm_past_appointments_section);
    profileAttachmentsSection = findById(view, R.id.crm_section_files);
    invoicesSection = findById(view, R.id.crm_invoices_summary_section);
    loyaltySection = findById(view, R.id.crm_section_loyalty);
    rewardsSection = findById(view, R.id.crm_section_rewards);
    buyerSummarySection = findById(view, R.id.crm_buyer_summary_section);
    activityListSection = findById(view, R.id.crm_activity_list_section);
    additionalInfoSection = findById(view, R.id.crm_additional_info_section);
    frequentItemsSection = findById(view, R.id.crm_section_frequent_items);
    dropDownContainer = findById(view, R.id.crm_drop_down_container);
    footerButtonContainer = findById(view, R.id.crm_profile_footer_button_container);
    messageFooterButton = findById(view, R.id.crm_profile_footer_message_button);
    addToSaleFooterButton = findById(view, R.id.crm_profile_footer_add_or_remove_button);

    // A new icon is created on every bind, and the custom-view factory returns that same instance
    // for any context.
    ImageView overflowIcon = new ImageView(view.getContext(), null);
    overflowIcon.setImageResource(com.squareup.crm.R.drawable.crm_action_overflow);
    overflowIcon.setScaleType(ImageView.ScaleType.CENTER);
    MarinActionBar.Config.Builder builder = actionBar.getConfig().buildUpon()
        .setCustomView(context -> overflowIcon, res.getString(R.string.crm_open_menu))
        .showCustomView(dropDownContainer::toggleDropDown);

    // Only the retail home applet path gets the bordered action bar background.
    if (runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET) {
      builder.setBackground(com.squareup.marin.R.drawable.marin_white_border_bottom_light_gray_1px);
    }
    actionBar.setConfig(builder.build());
  }

  /**
   * Used instead of bindViews when the profile is disabled. It sets just enough to hide the
   * profile and give the screen a working back and up button.
   */
  private void hideProfile(View view) {
    profileContainer = findById(view, R.id.crm_profile_container);
    profileContainer.setVisibility(GONE);
    HandlesBack.Helper.setBackHandler(view, runner::goBackFromViewCustomer);
    actionBar = ActionBarView.findIn(view);
    updateActionBar(null);
  }

  /**
   * Without a permission, the callback runs right after the drop-down closes.
   */
  private void bindDropDownAction(View rootView, View dropDownView, boolean enable,
      Observable<Boolean> enabled, Runnable callback) {
    bindDropDownAction(rootView, dropDownView, enable, enabled, callback, null);
  }

  /**
   * When enable is false the item is hidden and nothing is subscribed. Otherwise the drop-down
   * closes first, then the callback runs at once or, with a permission, only once the checker
   * grants it.
   */
  private void bindDropDownAction(View rootView, View dropDownView, boolean enable,
      Observable<Boolean> enabled, Runnable callback, Permission permission) {

    setVisibleOrGone(dropDownView, enable);
    if (enable) {
      disposeOnDetach(rootView, () ->
          enabled.distinctUntilChanged().subscribe(dropDownView::setEnabled));

      disposeOnDetach(rootView, () ->
          Rx2Views.debouncedOnClicked(dropDownView).subscribe(unit -> {
            dropDownContainer.closeDropDown();
            if (permission != null) {
              directoryPermissionChecker.runWhenExperimentalPermissionGranted(permission,
                  callback::run);
            } else {
              callback.run();
            }
          }));
    }
  }

  /**
   * Works like the exposed-action drop-down binding, but the runner notice, wrapper event and
   * action all run inside the permission check, so nothing is reported unless permission is
   * granted.
   */
  private void bindDeferredExposedAction(View rootView, View dropDownView, boolean enable,
      Observable<Boolean> enabled, Permission permission, ExposedAction exposedAction) {

    setVisibleOrGone(dropDownView, enable);
    if (enable) {
      disposeOnDetach(rootView, () ->
          enabled.distinctUntilChanged().subscribe(dropDownView::setEnabled));

      disposeOnDetach(rootView, () ->
          Rx2Views.debouncedOnClicked(dropDownView).subscribe(unit -> {
            dropDownContainer.closeDropDown();
            directoryPermissionChecker.runWhenExperimentalPermissionGranted(permission, () -> {
              runner.onExposedProfileActionClicked(exposedAction);
              viewCustomerEventNotifier.notifyExposedActionTapped(
                  exposedAction.actionForWrapperWorkflowEvent);
              getExposedActionAction(exposedAction).run();
            });
          }));
    }
  }

  /**
   * Clicking reports the action to the runner and the wrapper workflow notifier before running it,
   * the same order the action-bar button uses.
   */
  private void bindDropDownAction(View rootView, View dropDownView, boolean enable,
      Observable<Boolean> enabled, ExposedAction exposedAction) {

    setVisibleOrGone(dropDownView, enable);
    if (enable) {
      disposeOnDetach(rootView, () ->
          enabled.distinctUntilChanged().subscribe(dropDownView::setEnabled));

      disposeOnDetach(rootView, () ->
          Rx2Views.debouncedOnClicked(dropDownView).subscribe(unit -> {
            dropDownContainer.closeDropDown();
            runner.onExposedProfileActionClicked(exposedAction);
            viewCustomerEventNotifier.notifyExposedActionTapped(
                exposedAction.actionForWrapperWorkflowEvent);
            getExposedActionAction(exposedAction).run();
          }));
    }
  }

  /**
   * With a back button, the glyph is an X on the paths listed in usesXGlyphUpButton and a back
   * arrow elsewhere. Without one, the glyph is cleared and the up button hidden. A null title is
   * passed on unchanged.
   */
  private void updateActionBar(String title) {
    if (hasBackButton()) {
      if (usesXGlyphUpButton()) {
        actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, title);
      } else {
        actionBar.setUpButtonTextBackArrow(title);
      }
      actionBar.setUpButtonEnabled(true);
      actionBar.showUpButton(runner::goBackFromViewCustomer);
    } else {
      // (re)set the text and clear the glyph so that no X is shown.
      actionBar.setUpButtonGlyphAndText(null, title);
      actionBar.hideUpButton();
    }
  }

  /**
   * Read-only profiles hide the overflow and every exposed action. Otherwise up to two actions are
   * placed: on wide screens the first goes to the action bar and the second to the new-sale view;
   * on phones the first goes to the exposed-action view and, when there are exactly two, the
   * second goes to the new-sale view.
   */
  private void bindExposedActions(View rootView, Observable<Boolean> enabled) {
    TextView exposedAction = findById(rootView, R.id.crm_profile_action_exposed_action);
    TextView newSaleAction = findById(rootView, R.id.crm_profile_action_new_sale);
    // This return also skips getExposedActions, so read-only paths never reach its switch.
    if (!showsOverflow()) {
      actionBar.setConfig(actionBar.getConfig().buildUpon().hideCustomView().build());

      actionBar.hideSecondaryButton();
      exposedAction.setVisibility(GONE);
      newSaleAction.setVisibility(GONE);
      return;
    }

    List<ExposedAction> exposedActions = getExposedActions();
    if (exposedActions == null || exposedActions.isEmpty()) {
      actionBar.hideSecondaryButton();
      exposedAction.setVisibility(GONE);
      newSaleAction.setVisibility(GONE);
    } else if (enoughRoomForExposedAction()) {
      ExposedAction action = exposedActions.get(0);
      actionBar.setSecondaryButtonTextNoGlyph(res.getString(action.shortTitle));

      // The action-bar button reports and runs the first action directly, with no permission check
      // and without closing the drop-down.
      actionBar.showSecondaryButton(() -> {
        runner.onExposedProfileActionClicked(action);
        viewCustomerEventNotifier.notifyExposedActionTapped(action.actionForWrapperWorkflowEvent);
        getExposedActionAction(action).run();
      });
      disposeOnDetach(rootView, () ->
          enabled.distinctUntilChanged().subscribe(actionBar::setSecondaryButtonEnabled));

      // With one action on a wide screen, the action bar holds it and both in-menu views are
      // hidden.
      if (exposedActions.size() == 1) {
        // If only one exposed action, primary action bar button is the only exposed one
        exposedAction.setVisibility(GONE);
        newSaleAction.setVisibility(GONE);
      } else if (exposedActions.size() >= 2) {
        // If two exposed actions, the second one is shown in the new sale view
        ExposedAction action2 = exposedActions.get(1);
        exposedAction.setVisibility(GONE);
        newSaleAction.setVisibility(VISIBLE);
        newSaleAction.setText(action2.longTitle);
        bindDropDownAction(rootView, newSaleAction, true, enabled, action2);
      }
    } else {
      // Phones never use the action-bar button. Binding with enable set to true also makes each
      // bound view visible.
      actionBar.hideSecondaryButton();
      if (exposedActions.size() >= 1) {
        ExposedAction action1 = exposedActions.get(0);
        exposedAction.setText(action1.longTitle);
        bindDropDownAction(rootView, exposedAction, true, enabled, action1);
      }
      if (exposedActions.size() == 2) {
        ExposedAction action2 = exposedActions.get(1);
        newSaleAction.setText(action2.longTitle);
        bindDropDownAction(rootView, newSaleAction, true, enabled, action2);
      }
    }
  }

  /**
   * A read-only profile or a loyalty transfer always gets an X, and so do three specific path
   * types, whatever the device.
   */
  private boolean usesXGlyphUpButton() {
    return runner.isViewCustomerReadOnly()
        || runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD
        || runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_ORDER_HUB
        || runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET
        || runner.isForTransferringLoyalty();
  }

  private boolean showsOverflow() {
    return !runner.isViewCustomerReadOnly();
  }

  /**
   * A back button is always shown on phones and portrait screens under 10 inches; on larger
   * screens it is left out only for VIEW_CUSTOMER_PROFILE_IN_APPLET.
   */
  private boolean hasBackButton() {
    return device.isPhoneOrPortraitLessThan10Inches()
        || runner.getPathType() != VIEW_CUSTOMER_PROFILE_IN_APPLET;
  }

  /**
   * The action-bar slot is used only on devices that are not phones or small portrait screens, the
   * opposite of the first condition in hasBackButton.
   */
  private boolean enoughRoomForExposedAction() {
    return !device.isPhoneOrPortraitLessThan10Inches();
  }

  /**
   * Returns a single action, an applet list of zero to two actions, or null for paths that expose
   * nothing. Any path type not listed throws IllegalArgumentException. A loyalty transfer
   * overrides the path entirely.
   */
  private List<ExposedAction> getExposedActions() {
    if (runner.isForTransferringLoyalty()) {
      return Collections.singletonList(ExposedAction.TransferLoyalty);
    }
    switch (runner.getPathType()) {
      case ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET:
      case ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET_NO_REFUND:
      case ADD_CUSTOMER_TO_SALE_IN_TRANSACTION:
      case ADD_CUSTOMER_TO_SALE_IN_TRANSACTION_NO_REFUND:
      case ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
      case X2_ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
        // Writes the configured titles onto the shared AddToSale constant before returning it, so
        // every later reader of that constant sees these values.
        ExposedAction.AddToSale.longTitle = viewCustomerConfiguration.getExposedActionLongTitle();
        ExposedAction.AddToSale.shortTitle = viewCustomerConfiguration.getExposedActionShortTitle();
        return Collections.singletonList(ExposedAction.AddToSale);
      case VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET:
      case VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET_NO_REFUND:
      case VIEW_CUSTOMER_ADDED_TO_SALE_IN_TRANSACTION:
      case VIEW_CUSTOMER_ADDED_TO_SALE_IN_TRANSACTION_NO_REFUND:
      case VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION:
      case X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION:
        return Collections.singletonList(ExposedAction.RemoveFromSale);
      case VIEW_CUSTOMER_ADDED_TO_INVOICE_EDIT_INVOICE:
        return Collections.singletonList(ExposedAction.RemoveFromInvoice);
      case VIEW_CUSTOMER_ADDED_TO_ESTIMATE_EDIT_ESTIMATE:
        return Collections.singletonList(ExposedAction.RemoveFromEstimate);
      case VIEW_CUSTOMER_ADDED_TO_APPOINTMENT:
      case VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL:
      case VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD:
      case VIEW_CUSTOMER_PROFILE_IN_ORDER_HUB:
      case VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET:
        return null;
      // Order sets placement. For example, when both checks pass the list is NewAppointment then
      // NewSale, so NewAppointment takes the first slot and NewSale the second.
      case VIEW_CUSTOMER_PROFILE_IN_APPLET:
        ArrayList<ExposedAction> exposedActions = new ArrayList<>();
        if (viewCustomerConfiguration.getDisplayAposOverflow()) {
          exposedActions.add(ExposedAction.NewAppointment);
        }
        if (runner.canStartNewSaleWithCustomerFromApplet()) {
          exposedActions.add(ExposedAction.NewSale);
        }
        return exposedActions;
    }
    throw new IllegalArgumentException("Invalid path type");
  }

  /**
   * All three remove variants share one runner call; an action with no case here throws.
   */
  private Runnable getExposedActionAction(ExposedAction action) {
    switch (action) {
      case NewSale:
        return runner::newSaleWithCustomerFromApplet;
      case NewAppointment:
        return runner::showCreateAppointment;
      case AddToSale:
        return runner::addThisCustomerToSale;
      case RemoveFromSale:
      case RemoveFromInvoice:
      case RemoveFromEstimate:
        return runner::removeThisCustomer;
      case TransferLoyalty:
        return runner::transferLoyaltyAccount;
      case SendMessage:
        return runner::showSendMessage;
    }

    throw new IllegalArgumentException("Invalid ExposedAction: " + action);
  }

  /**
   * The long title labels in-menu views and the short title labels the action-bar button. The
   * fields are public and mutable, and getExposedActions overwrites the AddToSale titles at
   * runtime.
   */
  public enum ExposedAction {
    NewSale(R.string.new_sale_with_customer, R.string.new_sale_with_customer_shortened,
        CRM_V2_VIEW_PROFILE_MENU_NEW_SALE, ViewCustomerFlowAction.NewSaleAction),
    NewAppointment(
        R.string.book_new_appointment_with_customer,
        R.string.book_new_appointment_with_customer_shortened,
        CRM_V2_VIEW_PROFILE_MENU_ADD_APPOINTMENT,
        ViewCustomerFlowAction.NewAppointmentAction),
    AddToSale(crm_add_customer_title,
        crm_add_to_sale,
        CRM_V2_VIEW_PROFILE_MENU_ADD_TO_SALE,
        ViewCustomerFlowAction.AddToSaleAction),
    RemoveFromSale(
        R.string.crm_remove_customer_from_sale, R.string.crm_remove_customer_from_sale_shortened,
        CRM_V2_VIEW_PROFILE_MENU_REMOVE_FROM_SALE,
        ViewCustomerFlowAction.RemoveCustomerAction),
    RemoveFromInvoice(
        R.string.crm_remove_customer_from_invoice, R
        .string.crm_remove_customer_from_invoice_shortened,
        CRM_V2_VIEW_PROFILE_MENU_REMOVE_FROM_INVOICE,
        ViewCustomerFlowAction.RemoveCustomerAction),
    RemoveFromEstimate(
        R.string.crm_remove_customer_from_estimate, R
        .string.crm_remove_customer_from_estimate_shortened,
        CRM_V2_VIEW_PROFILE_MENU_REMOVE_FROM_ESTIMATE,
        ViewCustomerFlowAction.RemoveCustomerAction),
    TransferLoyalty(
        R.string.crm_loyalty_transfer_account, R.string.crm_loyalty_transfer_account_short,
        CRM_V2_VIEW_PROFILE_TRANSFER_LOYALTY,
        ViewCustomerFlowAction.TransferLoyaltyAction),
    /**
     * SendMessage uses the same string for both titles, so its label is identical in the menu and
     * in the action bar.
     */
    SendMessage(
        R.string.crm_send_message_label, R.string.crm_send_message_label,
        CRM_V2_VIEW_PROFILE_MENU_SEND_MESSAGE,
        ViewCustomerFlowAction.SendMessageAction);

    public int longTitle;
    public int shortTitle;
    public RegisterActionName registerActionName;
    public ViewCustomerFlowAction actionForWrapperWorkflowEvent;

    ExposedAction(int longTitle, int shortTitle, RegisterActionName regname,
        ViewCustomerFlowAction action) {
      this.longTitle = longTitle;
      this.shortTitle = shortTitle;
      this.registerActionName = regname;
      this.actionForWrapperWorkflowEvent = action;
    }
  }

  /**
   * Supplies the streams and navigation this screen needs. The card-on-file and invoices section
   * runner contracts come in through inheritance, and getInvoiceMetrics is called in
   * attachInvoicesSection.
   */
  public interface Runner extends CardOnFileSectionRunner, InvoicesSectionRunner {
    boolean isViewCustomerReadOnly();

    void goBackFromViewCustomer();

    boolean showProfileAttachmentsSection();

    void showProfileAttachmentsScreen();

    void showImagePreviewScreen(Contact contact, Attachment attachment);

    void showOverflowBottomSheet(Contact contact, Attachment attachment);

    void showUploadFileBottomSheet(DirectoryEntryFlow flow);

    void addThisCustomerToSale();

    /**
     * Checked again on each footer refresh to decide between the add and remove buttons.
     */
    boolean isCustomerAddedToSale(String contactToken);

    boolean canStartNewSaleWithCustomerFromApplet();

    void newSaleWithCustomerFromApplet();

    void showCreateAppointment();

    void removeThisCustomer();

    boolean isForTransferringLoyalty();

    void transferLoyaltyAccount();

    /**
     * Drives the spinner and content visibility and is the base of the enabled stream, so it is
     * subscribed more than once per attach.
     */
    Observable<AbstractCrmScopeRunner.ContactLoadingState> contactLoadingState();

    Observable<String> title();

    /**
     * Shared by every section, the enabled stream in loyalty-transfer mode, the messaging checks
     * and the footer.
     */
    Observable<Contact> contactForViewCustomerScreen();

    void onCustomerProfileScreenLoaded();

    /**
     * Called before the wrapper event is sent and before the mapped runnable runs, on every
     * exposed-action click path.
     */
    void onExposedProfileActionClicked(ExposedAction action);

    void showCreateNoteScreen(DirectoryEntryFlow flow);

    void showViewNoteScreen(Note note);

    void showAllNotesScreen();

    void showSendMessage();

    void showLegacySendMessage();

    void showDashboardSendMessage();

    void showUpdateCustomerV2(DirectoryEntryFlow flow);

    void showDeleteSingleCustomerScreen();

    void showMergeContacts();

    void showAllUpcomingAppointmentsScreen();

    void showAppointmentDetail(String appointmentId, Instant occurrenceStart);

    void showAllPastAppointmentsScreen();

    void showAllCouponsAndRewardsScreen();

    void showManageCouponsAndRewardsScreen();

    void showCustomerActivityScreen();

    void showConversationScreen(Event event);

    void showAllFrequentItemsScreen();

    void showBillHistoryScreen(String title, String token, String unitToken);

    boolean isSendMessageActionVisible();

    void showUpdateLoyaltyPhoneScreen();

    void showLoyaltySectionDropDown();

    Observable<AbstractCrmScopeRunner.ContactLoadingState> loyaltyLoadingState();

    Observable<GetLoyaltyStatusForContactResponse> loyaltyStatus();

    void showFieldHelpDialog(TextModel<CharSequence> title,
        TextModel<CharSequence> helpText, String url);

    /**
     * Read many times during attach and at emission time, so it should return the same value for
     * the life of the screen.
     */
    CrmScopeType getPathType();

    HoldsCoupons getHoldsCoupons();

    void rewardTierClicked(RewardTier tier);

    void unredeemRewardTier(RewardTier tier);

    void seeAllRewardTiersClicked();

    void showToolbarDialogForProfileLinkClick(ProfileLineRow.ProfileLineRowLink profileLineRowLink);
  }
}
