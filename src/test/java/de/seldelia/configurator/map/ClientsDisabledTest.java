/*
 * Checks that the clients-disabled flag, set through the MBean proxies of the airport map and its
 * generator, reads back as set in both directions. Each test ends by setting false, so the flag is
 * left off for other tests.
 */
package de.seldelia.configurator.map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.seldelia.configurator.Services;

import org.junit.Test;

public class ClientsDisabledTest {

	@Test
	public void airportMapKeepsClientsDisabled() throws Exception {
		final AirportMapMBean map = Services.proxy("de.seldelia.configurator:service=AirportMap", AirportMapMBean.class);
		map.setClientsDisabled(true);
		assertTrue(map.isClientsDisabled());
		map.setClientsDisabled(false);
		assertFalse(map.isClientsDisabled());
	}

	@Test
	public void airportMapGeneratorKeepsClientsDisabled() throws Exception {
		final AirportMapGeneratorMBean generator = Services.proxy("de.seldelia.configurator:service=AirportMapGenerator",
				AirportMapGeneratorMBean.class);
		generator.setClientsDisabled(true);
		assertTrue(generator.isClientsDisabled());
		generator.setClientsDisabled(false);
		assertFalse(generator.isClientsDisabled());
	}
}
