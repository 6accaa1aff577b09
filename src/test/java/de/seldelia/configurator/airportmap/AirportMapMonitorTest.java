/*
 * Tests the airport map monitor: clients registered with setAirportMapUser appear in the HTML
 * table getTable builds, and each maintenance operation publishes a message on the
 * AirportMapMaintenance topic of the observable facade. The monitor comes from
 * AirportMapMonitorUtil rather than from a JMX proxy, so the services are deployed first. An
 * @After step removes every client name the tests use, which keeps rows of one test out of the
 * next test's table.
 */
package de.seldelia.configurator.airportmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.seldelia.configurator.Services;
import de.seldelia.wwt.logic.ejb.dataIn.observable.ObservableFacadeBean;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

public class AirportMapMonitorTest {

	/**
	 * Every client name a test registers must be listed here, or the clean-up after each test
	 * leaves that client's row behind.
	 */
	private static final String[] CLIENTS = { "a-client", "b-client", "escaped", "sparse" };

	private static AirportMapMonitorMBean monitor() throws Exception {
		// Deploys the services before the utility looks up the MBean; the returned server itself
		// is not needed.
		Services.server();
		return AirportMapMonitorUtil.getMBean();
	}

	/**
	 * Only clientId is filled in, so the table shows its fallback text for each property a client
	 * did not send.
	 */
	private static Properties clientId(final String clientId) {
		final Properties properties = new Properties();
		properties.setProperty("clientId", clientId);
		return properties;
	}

	@After
	public void clientsLeave() throws Exception {
		for (final String client : CLIENTS) {
			monitor().removeAirportMapUser(client);
		}
	}

	@Test
	public void tableShowsOneRowAClientInNameOrderAndTheirCount() throws Exception {
		// b-client is registered before a-client, so ID-A coming first shows the rows are ordered
		// by client name, not by registration.
		monitor().setAirportMapUser("b-client", clientId("ID-B"));
		monitor().setAirportMapUser("a-client", clientId("ID-A"));
		final String table = monitor().getTable();
		assertTrue(table, table.indexOf("ID-A") < table.indexOf("ID-B"));
		// The trailing < ends the count at its cell, so a count of 2 is not matched by 20.
		assertTrue(table, table.contains("Amount of connected clients: 2<"));

		monitor().removeAirportMapUser("a-client");
		final String after = monitor().getTable();
		assertFalse(after, after.contains("ID-A"));
		assertTrue(after, after.contains("Amount of connected clients: 1<"));
	}

	@Test
	public void propertyNotSentShowsNotAvailable() throws Exception {
		monitor().setAirportMapUser("sparse", clientId("ID-S"));
		final String table = monitor().getTable();
		assertTrue(table, table.contains("<td> <font size=\"2\">ID-S</font> </td>"));
		assertTrue(table, table.contains("<td> <font size=\"2\">not available</font> </td>"));
	}

	@Test
	public void clientValuesAreHtmlEscaped() throws Exception {
		monitor().setAirportMapUser("escaped", clientId("<b>\"Tom\" & 'Jerry'</b>"));
		final String table = monitor().getTable();
		// The expected text has each of <, >, ", & and ' replaced by its entity, and no raw <b>
		// tag may remain.
		assertTrue(table, table.contains("&lt;b&gt;&quot;Tom&quot; &amp; &#39;Jerry&#39;&lt;/b&gt;"));
		assertFalse(table, table.contains("<b>"));
	}

	@Test
	public void operationsPublishOnAirportMapMaintenance() throws Exception {
		final ObservableFacadeBean publisher = Services.lookup("rts/ObservableFacade/local");
		// Messages published earlier in the JVM stay on the topic, so only those after this index
		// are compared.
		final int before = publisher.getMessages("AirportMapMaintenance").size();
		final AirportMapMonitorMBean monitor = monitor();
		monitor.closeAllAirportMapConnections();
		monitor.closeConnectionToSingleClient(" tower-1 ");
		monitor.updateAllClients();
		monitor.updateSingleClient("gate 7 ");
		monitor.updateServerCache();
		final List<String> messages = publisher.getMessages("AirportMapMaintenance");
		// Client names are trimmed and appended to the command with no separator: " tower-1 "
		// becomes CloseSingleConnectiontower-1, and the order matches the order of the calls.
		assertEquals(Arrays.asList("CloseAllConnections", "CloseSingleConnectiontower-1", "UpdateAllClients",
				"UpdateSingleClientgate 7", "UpdateServerCache"), messages.subList(before, messages.size()));
	}
}
