package com.squareup.tickets;

import com.squareup.protos.client.tickets.Ticket;
import com.squareup.protos.client.tickets.VectorClock;
import com.squareup.protos.client.tickets.VectorClock.Clock;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The client's own clock is stored first in a clock list, under CLIENT_CLOCK_NAME. The other
 * entries are matched by name.
 */
@SuppressWarnings("ALL")
public class VectorClocks {
	static final String CLIENT_CLOCK_NAME = "ClientClock";
	static final int CLIENT_CLOCK_POSITION = 0;
	static final long CLOCK_INITIAL_VERSION = 0L;

	/**
	 * The state of possible server responses we can interpret from the client's actions.
	 * <p>
	 * {@link SyncAction#REJECT_CHANGE_UPDATE_SERVER} is meant to tell the ui to
	 * reject a change to a ticket and anticipate another conflict due to the ticket being
	 * out of sync. In this state we will also update the server to prevent an additional conflict.
	 * <p>
	 * {@link SyncAction#ACCEPT_CHANGE} is meant to tell the ui to update the ticket
	 * <p>
	 * {@link SyncAction#NO_OP} should be called when the server returns information that
	 * does not affect the local ticket. It means that no action needs to be taken in this state.
	 */
	enum SyncAction {
		REJECT_CHANGE_UPDATE_SERVER, ACCEPT_CHANGE, NO_OP
	}

	/**
	 * @param clientClock the current local ticket's clock.
	 * @param serverClock the clock associated with the server's version of the ticket.
	 * @return A possible {@link SyncAction} depending on the location of one of the clocks relative to the other.
	 */
	static SyncAction getSyncActionForListRepsonse(VectorClock clientClock, VectorClock serverClock) {
		// This check comes first, so any local entry ahead of the server wins even when others are
		// behind. Example: client {ClientClock:2, s:1} against server {ClientClock:1, s:3} gives
		// REJECT_CHANGE_UPDATE_SERVER.
		if (anyClockAhead(clientClock, serverClock)) {
			return SyncAction.REJECT_CHANGE_UPDATE_SERVER;
		} else if (atLeastOneClockAheadAndNoneBehind(serverClock, clientClock)) {
			return SyncAction.ACCEPT_CHANGE;
		} else {
			return SyncAction.NO_OP;
		}
	}

	/**
	 * Only the client clock versions are compared.
	 * <p>
	 * If the versions are equal then the change is accepted otherwise NO_OP should take place.
	 *
	 * @param changedClock the clock to compare.
	 * @param baseClock the clock to compare against.
	 * @return A possible {@link SyncAction} depending on the location of one of the clocks relative to the other.
	 */
	static SyncAction getSyncActionForUpdateRepsonse(VectorClock changedClock, VectorClock baseClock) {
		// Only the first (client) entries are compared, and all others are ignored.
		if (clientClocksAreEqual(changedClock, baseClock)) {
			return SyncAction.ACCEPT_CHANGE;
		}

		return SyncAction.NO_OP;
	}

	/**
	 * @return True if at least one clock is larger than the other and no clock is smaller.
	 */
	static boolean atLeastOneClockAheadAndNoneBehind(VectorClock comparisonClock, VectorClock otherClock) {
		Map<String, Long> comparisonVersions = getClockMap(comparisonClock);
		Map<String, Long> otherVersions = getClockMap(otherClock);

		// sync the clock arrays if we are missing any vector info from the
		// proto.
		populateMissingClocks(comparisonVersions, otherVersions);
		// Both directions are filled so the maps share the same names. A name missing on one side
		// counts as version 0, so the lookups below never return null.
		populateMissingClocks(otherVersions, comparisonVersions);

		boolean foundAhead = false;
		boolean foundBehind = false;
		for (Map.Entry<String, Long> comparisonClocks : comparisonVersions.entrySet()) {
			Long otherVersion = otherVersions.get(comparisonClocks.getKey());
			Long comaparisonVersion = comparisonClocks.getValue();
			// Equal entries set neither flag, so identical clocks give false.
			if (comaparisonVersion.longValue() < otherVersion) {
				foundBehind = true;
			}

			if (comaparisonVersion > otherVersion) {
				foundAhead = true;
			}
		}

		return foundAhead && !foundBehind;
	}

	/**
	 * @return True when one of the clocks is ahead
	 */
	static boolean anyClockAhead(VectorClock clock, VectorClock otherClock) {
		Map<String, Long> versions = getClockMap(clock);
		Map<String, Long> otherVersions = getClockMap(otherClock);

		// sync the clock arrays if we are missing any vector info from the
		// proto.
		populateMissingClocks(versions, otherVersions);
		populateMissingClocks(otherVersions, versions);

		// Returns on the first entry that is ahead. Example: {a:1, b:0} against {a:0, b:5} is
		// true, and equal clocks give false.
		for (Map.Entry<String, Long> versions_entry : versions.entrySet()) {
			Long otherVersion = otherVersions.get(versions_entry.getKey());
			Long version = versions_entry.getValue();
			if (version > otherVersion) {
				return true;
			}
		}
		return false;
	}

	static boolean clientClocksAreEqual(VectorClock serverClock, VectorClock localClock) {
		// Throws if either clock list is empty or does not start with the client clock.
		Long newClientClock = getClientClock(serverClock).version;
		Long oldClientClock = getClientClock(localClock).version;

		return Objects.equal(newClientClock, oldClientClock);
	}

	static Clock buildClientClock() {
		return new Clock(CLIENT_CLOCK_NAME, CLOCK_INITIAL_VERSION);
	}

	static VectorClock getClientlessVectorClock(Ticket ticket) {
		VectorClock vc = ticket.vector_clock;
		ArrayList<Clock> pvcClocks = new ArrayList<>(vc.clock_list);
		// Only the copy is changed, so the ticket's own list stays intact. An empty list throws
		// IndexOutOfBoundsException, and a wrong first name throws IllegalStateException.
		Clock clientClock = pvcClocks.remove(CLIENT_CLOCK_POSITION);
		assertClientClock(clientClock);

		return new VectorClock(pvcClocks);
	}

	static Ticket addClientClockIfMissing(Ticket ticket) {
		VectorClock vc = ticket.vector_clock;
		List<Clock> pvcClocks = vc.clock_list;

		// If the client clock is already first, the ticket is returned as is. Otherwise a
		// version-0 client clock is put in front, with the rest kept in order.
		if (pvcClocks.size() != 0 && pvcClocks.get(CLIENT_CLOCK_POSITION).name.equals(CLIENT_CLOCK_NAME)) {
			return ticket;
		}

		ArrayList<Clock> newClockList = new ArrayList<>(pvcClocks);
		newClockList.add(CLIENT_CLOCK_POSITION, buildClientClock());

		return ticket.newBuilder()
				.vector_clock(new VectorClock(newClockList))
				.build();
	}

	static Clock getClientClock(VectorClock vectorClock) {
		Clock clientClock = vectorClock.clock_list.get(CLIENT_CLOCK_POSITION);
		assertClientClock(clientClock);

		return clientClock;
	}

	static void assertClientClock(Clock clientClock) {
		Preconditions.nonNull(clientClock, "Client Clock");

		if (!clientClock.name.equals(CLIENT_CLOCK_NAME)) {
			throw new IllegalStateException(clientClock.name + " found when looking for " + CLIENT_CLOCK_NAME);
		}
	}

	/**
	 * For duplicate names, the later entry wins.
	 */
	private static Map<String, Long> getClockMap(VectorClock vc) {
		HashMap<String, Long> versions = new HashMap<>(vc.clock_list.size());
		for (Clock clock : vc.clock_list) {
			versions.put(clock.name, clock.version);
		}
		return versions;
	}

	/**
	 * Only names absent from sparsArray are added, at version 0. Existing versions are never
	 * changed.
	 */
	private static void populateMissingClocks(Map<String, Long> sparsArray, Map<String, Long> denseArray) {
		for (String targetKey : denseArray.keySet()) {
			if (!sparsArray.containsKey(targetKey)) {
				sparsArray.put(targetKey, CLOCK_INITIAL_VERSION);
			}
		}
	}
}
