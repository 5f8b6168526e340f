/*
 * Builds Itemization.Event protos that record actions on a cart line: creation, deletion, void,
 * comp, uncomp, adding or removing a discount, and splitting. Every public factory starts from
 * eventBuilder, which sets the event type, the current ISO 8601 time and a fresh random client id.
 * It also attaches the acting employee as creator details unless no real employee was given. Void
 * and comp events also carry a reason, and discount events store the discount token in that same
 * reason field. itemWithEvent attaches a finished event to a cart item by rebuilding it.
 */
package com.squareup.checkout.util;

import com.squareup.checkout.CartItem;
import com.squareup.permissions.EmployeeInfo;
import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.DeviceCredential;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.util.ISO8601Dates;
import com.squareup.util.Preconditions;

import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

public class ItemizationEvents {
    public static Itemization.Event creationEvent(Employee employee) {
        return eventBuilder(Itemization.Event.EventType.CREATION, employee).build();
    }

    public static Itemization.Event creationEvent(Employee employee, Date createdAt) {
        // Overwrites the current-time created_at that eventBuilder already set with the supplied
        // date.
        return eventBuilder(Itemization.Event.EventType.CREATION, employee).created_at(ISO8601Dates.tryBuildISO8601Date(createdAt)).build();
    }

    public static Itemization.Event deleteEvent(Employee employee) {
        return eventBuilder(Itemization.Event.EventType.DELETE, employee).build();
    }

    public static Itemization.Event voidEvent(Employee employee, String reason, String deviceToken, String deviceName) {
        Itemization.Event.Builder itemBuilder = eventBuilder(Itemization.Event.EventType.VOID, employee);
        // Attaches a device credential when at least one of the token or the name is present; the
        // other may stay null in the credential.
        if (deviceToken != null || deviceName != null) {
            CreatorDetails.Builder creatorBuilder;
            // If eventBuilder already attached an employee, newBuilder starts from a copy of those
            // details, so the event keeps the employee alongside the device credential. Otherwise
            // the details hold only the credential.
            if (itemBuilder.creator_details != null) {
                creatorBuilder = itemBuilder.creator_details.newBuilder();
            } else {
                creatorBuilder = new CreatorDetails.Builder();
            }

            creatorBuilder.device_credential(new DeviceCredential.Builder().token(deviceToken).name(deviceName).build());
            itemBuilder.creator_details(creatorBuilder.build());
        }
        // The reason is passed through Preconditions.nonNull, labelled void-reason, only after the
        // creator details are assembled.
        return itemBuilder.reason(Preconditions.nonNull(reason, "void-reason")).build();
    }

    public static Itemization.Event compEvent(Employee employee, String reason) {
        return eventBuilder(Itemization.Event.EventType.COMP, employee).reason(Preconditions.nonNull(reason, "comp-reason")).build();
    }

    public static Itemization.Event uncompEvent(Employee employee) {
        return eventBuilder(Itemization.Event.EventType.UNCOMP, employee).build();
    }

    public static Itemization.Event discountAddEvent(Employee employee, String discountToken) {
        // Stores the discount token in the reason field; discountRemoveEvent does the same with
        // the REMOVE_DISCOUNT type.
        return eventBuilder(Itemization.Event.EventType.DISCOUNT, employee).reason(discountToken).build();
    }

    public static Itemization.Event discountRemoveEvent(Employee employee, String discountToken) {
        return eventBuilder(Itemization.Event.EventType.REMOVE_DISCOUNT, employee).reason(discountToken).build();
    }

    public static Itemization.Event splitEvent(Employee employee, CartItem child1, CartItem child2, String parentTicketId) {
        // Always records exactly two children, child1 then child2, each pointing at the same
        // parent ticket id.
        return eventBuilder(Itemization.Event.EventType.SPLIT, employee).split_event_details(new Itemization.Event.SplitEventDetails.Builder().child_itemization(Arrays.asList(splitChildItemization(child1.idPair, parentTicketId), splitChildItemization(child2.idPair, parentTicketId))).build()).build();
    }

    public static CartItem itemWithEvent(CartItem item, Itemization.Event event) {
        // Returns the item rebuilt through buildUpon with the event added, so callers must use the
        // returned CartItem.
        return item.buildUpon().addEvent(event).build();
    }

    private static Itemization.Event.Builder eventBuilder(Itemization.Event.EventType type, Employee employee) {
        // Each call draws a new UUID, so two events built for the same action still get distinct
        // client ids.
        Itemization.Event.Builder eventBuilder = new Itemization.Event.Builder().event_type(type).created_at(ISO8601Dates.now()).event_id_pair(new IdPair.Builder().client_id(UUID.randomUUID().toString()).build());
        // The comparison with EMPTY_EMPLOYEE_PROTO is by reference: only that exact instance is
        // skipped, and an equal but separate empty employee would still be attached.
        if (!(employee == null || employee == EmployeeInfo.EMPTY_EMPLOYEE_PROTO)) {
            eventBuilder.creator_details(new CreatorDetails.Builder().employee(employee).build());
        }
        return eventBuilder;
    }

    private static Itemization.Event.SplitEventDetails.ChildItemization splitChildItemization(IdPair childIdPair, String parentTicketId) {
        // The ticket id pair carries only a client_id set to parentTicketId; the child's own id
        // pair is passed through as given.
        return new Itemization.Event.SplitEventDetails.ChildItemization.Builder().ticket_id_pair(new IdPair.Builder().client_id(parentTicketId).build()).child_itemization_id_pair(childIdPair).build();
    }
}
