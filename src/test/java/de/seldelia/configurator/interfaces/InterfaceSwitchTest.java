/*
 * Drives the on/off switch of four interface services over JMX. Each test checks that three things
 * agree: the stored configuration property, the service's active attribute and whether the
 * matching message distributor runs. assertSwitch turns a service off and then on again, so each
 * switch test leaves its interface active. A removed property reads as inactive.
 */
package de.seldelia.configurator.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.seldelia.configurator.ConfigurationAdminMBean;
import de.seldelia.configurator.Services;

import java.util.function.BooleanSupplier;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.Test;

/**
 * disable(true) stores "false" under the service's active property and shuts its message
 * distributor down; disable(false) stores "true" and starts it again.
 */
public class InterfaceSwitchTest {

	private static ConfigurationAdminMBean configuration() throws Exception {
		return Services.proxy("de.seldelia.configurator:service=ConfigurationAdmin", ConfigurationAdminMBean.class);
	}

	/**
	 * The order matters: disabling first and enabling last leaves the service running for later
	 * tests. The signature array names the primitive type boolean, which JMX uses to select the
	 * disable operation.
	 */
	private static void assertSwitch(final String service, final String attribute, final String property,
			final BooleanSupplier distributorRunning) throws Exception {
		final MBeanServer server = Services.server();
		final ObjectName name = new ObjectName(service);

		server.invoke(name, "disable", new Object[] { true }, new String[] { "boolean" });
		assertEquals("false", configuration().getProperty(property));
		assertEquals(false, server.getAttribute(name, attribute));
		assertFalse(distributorRunning.getAsBoolean());

		server.invoke(name, "disable", new Object[] { false }, new String[] { "boolean" });
		assertEquals("true", configuration().getProperty(property));
		assertEquals(true, server.getAttribute(name, attribute));
		assertTrue(distributorRunning.getAsBoolean());
	}

	/**
	 * In these tests three of the services are checked against this one maintenance distributor;
	 * only the telemetry service is checked against its own.
	 */
	private static boolean maintenanceDistributorRunning() {
		return de.seldelia.wwt.logic.ejb.interfaces.maintenance.notify.MessageDistributor.getInstance().isRunning();
	}

	@Test
	public void accessControlSwitch() throws Exception {
		assertSwitch("de.seldelia.configurator.interfaces.aci:service=ACIService", "AccessControlActive",
				"de.seldelia.aci.active", InterfaceSwitchTest::maintenanceDistributorRunning);
	}

	@Test
	public void assignmentSwitch() throws Exception {
		assertSwitch("de.seldelia.configurator.interfaces.ai:service=AIService", "AssignmentActive",
				"de.seldelia.ai.active", InterfaceSwitchTest::maintenanceDistributorRunning);
	}

	@Test
	public void maintenanceSwitch() throws Exception {
		assertSwitch("de.seldelia.configurator.interfaces.mi:service=MIService", "MaintenanceActive",
				"de.seldelia.mi.active", InterfaceSwitchTest::maintenanceDistributorRunning);
	}

	@Test
	public void telemetryDataSwitch() throws Exception {
		assertSwitch("de.seldelia.configurator.interfaces.telemetryData:service=TelemetryDataService",
				"TelemetryDataActive", "de.seldelia.telemetry.active",
				() -> de.seldelia.wwt.logic.ejb.interfaces.telemetryData.MessageDistributor.getInstance().isRunning());
	}

	@Test
	public void unsetPropertyReadsInactive() throws Exception {
		// The property stays removed after this test; maintenanceSwitch stores it again whenever
		// it runs.
		configuration().removePropery("de.seldelia.mi.active");
		assertEquals(false, Services.server().getAttribute(
				new ObjectName("de.seldelia.configurator.interfaces.mi:service=MIService"), "MaintenanceActive"));
	}
}
