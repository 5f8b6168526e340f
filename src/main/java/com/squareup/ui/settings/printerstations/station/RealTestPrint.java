/*
 * Sends a test print to a hardware printer chosen by id. performTestPrint looks up the printer and
 * its cached hardware info, builds a one-item sample order, and then chooses a payload based on
 * what the printer supports. Raster-capable printers get a receipt payload, and all other printers
 * get an order ticket payload. Both payloads are queued on the print spooler with the same
 * localized job name and the TestPrint source tag, and then an analytics event built from the
 * hardware info is logged.
 */
package com.squareup.ui.settings.printerstations.station;

import com.squareup.analytics.Analytics;
import com.squareup.calc.constants.RoundingType;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.DiningOption;
import com.squareup.money.MoneyBuilder;
import com.squareup.payment.Order;
import com.squareup.print.PrintSpooler;
import com.squareup.print.PrintablePaymentOrder;
import com.squareup.print.PrinterEventKt;
import com.squareup.print.TestPrint;
import com.squareup.print.payload.ReceiptPayload;
import com.squareup.print.payload.TestReceiptPayloadFactory;
import com.squareup.print.payload.TicketPayload;
import com.squareup.printers.ConnectionType;
import com.squareup.printers.HardwarePrinter;
import com.squareup.printers.HardwarePrinterTrackerV2;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.Features;
import com.squareup.settingsapplet.R;
import com.squareup.util.BigDecimals;
import com.squareup.util.Res;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class RealTestPrint implements TestPrint {

    private final TestReceiptPayloadFactory testReceiptPayloadFactory;
    private final PrintSpooler printSpooler;
    private final TicketPayload.Factory ticketPayloadFactory;
    private final HardwarePrinterTrackerV2 hardwarePrinterTracker;
    private final Features features;
    private final Res res;
    private final Analytics analytics;
    private final CurrencyCode currencyCode;

    static final String PRINT_JOB_SOURCE = "TestPrint";

    @Inject
    public RealTestPrint(
            TestReceiptPayloadFactory testReceiptPayloadFactory,
            PrintSpooler printSpooler,
            TicketPayload.Factory ticketPayloadFactory,
            HardwarePrinterTrackerV2 hardwarePrinterTracker,
            Features features,
            Res res,
            Analytics analytics,
            CurrencyCode currencyCode
    ) {
        this.testReceiptPayloadFactory = testReceiptPayloadFactory;
        this.printSpooler = printSpooler;
        this.ticketPayloadFactory = ticketPayloadFactory;
        this.hardwarePrinterTracker = hardwarePrinterTracker;
        this.features = features;
        this.res = res;
        this.analytics = analytics;
        this.currencyCode = currencyCode;
    }

    @Override
    public void performTestPrint(String hardwarePrinterId) {
        HardwarePrinter printer = hardwarePrinterTracker.getPrinter(hardwarePrinterId);
        // The cached info is dereferenced right away, so the tracker must already hold hardware
        // info for this id.
        HardwarePrinter.HardwareInfo hardwareInfo = hardwarePrinterTracker.getCachedHardwareInfo(hardwarePrinterId);
        String hardwarePrinterDisplayName = hardwareInfo.getDisplayableModelName();
        // Only INTERNAL and FAKE_INTERNAL clear the name; every other connection type keeps the
        // displayable model name.
        if (hardwareInfo.connectionType == ConnectionType.INTERNAL || hardwareInfo.connectionType == ConnectionType.FAKE_INTERNAL) {
            // don't put a model name on the test print if it's an internal printer
            hardwarePrinterDisplayName = null;
        }
        // The order is built before the branch because both paths need it: the receipt payload
        // prints it directly, and the ticket path converts items against it.
        Order order = buildOrderForTestPrint();
        if (hardwareInfo.supportsRasterMode) {
            ReceiptPayload receiptPayload = testReceiptPayloadFactory.createPayload(hardwarePrinterDisplayName, order);
            printSpooler.enqueueForTestPrint(printer, receiptPayload, res.getString(R.string.printer_stations_test_print_job_name), PRINT_JOB_SOURCE);
        } else {
            // Stays null unless the dining options feature is enabled, so the ticket carries a
            // dining option only in that case.
            DiningOption diningOption = null;
            if (features.isEnabled(Features.Feature.DINING_OPTIONS)) {
                diningOption = DiningOption.forTesting(res.getString(R.string.printer_test_print_uppercase_dining_option_for_here), 1);
            }

            // This item sets a quantity of two, while the item in the sample order sets no
            // quantity; both items share the same name and a variable price of 100 in the injected
            // currency.
            CartItem testItem = new CartItem.Builder()
                    .itemName(res.getString(R.string.printer_test_print_item_example))
                    .quantity(BigDecimals.TWO)
                    .variablePrice(MoneyBuilder.of(100L, currencyCode))
                    .build();

            List items = PrintablePaymentOrder.convertCartItemsToItems(Collections.singletonList(testItem),
                    order, false, false, false);

            List<String> testEntries = new ArrayList<>();
            testEntries.add("2334");

            // Builds an order ticket from the current time, the localized ticket name, the
            // converted items, the optional dining option, a literal station name and the test
            // entry list; the remaining arguments are empty strings, false or null.
            TicketPayload ticketPayload = ticketPayloadFactory.forOrderTicket(
                    new Date(),
                    "", null, "",
                    res.getString(R.string.printer_stations_test_print_ticket_name),
                    items, false, false,
                    diningOption, // null when dining options are disabled
                    "printerStationName",
                    testEntries,
                    null, null, null, null, null, null, null
            );
            printSpooler.enqueueForTestPrint(printer, ticketPayload, res.getString(R.string.printer_stations_test_print_job_name), PRINT_JOB_SOURCE);
        }
        // Runs after either branch, so each test print logs exactly one event whichever payload
        // type was used.
        analytics.logEvent(PrinterEventKt.forPrintTest(hardwareInfo));
    }

    /**
     * Returns a snapshot of a one-item order in the injected currency with banker's rounding; it
     * serves as the sample data for both payload types.
     */
    private Order buildOrderForTestPrint() {
        CartItem testItem = new CartItem.Builder()
                .itemName(res.getString(R.string.printer_test_print_item_example))
                .variablePrice(MoneyBuilder.of(100L, currencyCode))
                .build();
        return new Order.Builder()
                .currencyCode(currencyCode)
                .roundingType(RoundingType.BANKERS)
                .items(testItem)
                .build().snapshot();
    }

}
