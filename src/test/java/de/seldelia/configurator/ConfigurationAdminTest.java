/*
 * Tests the ConfigurationAdmin service through a JMX proxy. One test sets, reads and removes a
 * property; the other checks that the MBean info the server publishes carries the description
 * texts for the service, the removePropery operation and that operation's parameter.
 */
package de.seldelia.configurator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.ObjectName;

import org.junit.Test;

public class ConfigurationAdminTest {

	private static final String NAME = "de.seldelia.configurator:service=ConfigurationAdmin";

	@Test
	public void setReadAndRemoveProperty() throws Exception {
		// Services.proxy deploys the services first, so the test needs no setup of its own.
		final ConfigurationAdminMBean admin = Services.proxy(NAME, ConfigurationAdminMBean.class);
		admin.setProperty("test.admin.key", "v1");
		assertEquals("v1", admin.getProperty("test.admin.key"));
		assertTrue(admin.isConfigured("test.admin.key"));

		// After removal the key must read as unconfigured and getProperty must return null, so the
		// old value is gone in both views.
		admin.removePropery("test.admin.key");
		assertFalse(admin.isConfigured("test.admin.key"));
		assertNull(admin.getProperty("test.admin.key"));
	}

	@Test
	public void consoleShowsTheTextsOfTheJavadocClass() throws Exception {
		final MBeanInfo info = Services.server().getMBeanInfo(new ObjectName(NAME));
		assertEquals("Access the configuration of the RTS. The changes are persistent", info.getDescription());
		// The loop returns as soon as removePropery is found and checked; falling out of it means
		// the operation is not offered, which the AssertionError below reports.
		for (final MBeanOperationInfo operation : info.getOperations()) {
			if (operation.getName().equals("removePropery")) {
				assertEquals("Remote a property from the configuration", operation.getDescription());
				final MBeanParameterInfo key = operation.getSignature()[0];
				assertEquals("name", key.getName());
				assertEquals("the name of the property", key.getDescription());
				return;
			}
		}
		throw new AssertionError("removePropery is not offered");
	}
}
