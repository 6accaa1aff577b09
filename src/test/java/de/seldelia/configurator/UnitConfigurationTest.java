/*
 * Tests per-unit parameters of the UnitConfiguration service. getParameter returns the current
 * value, while getParameterFromCache keeps returning what it first read until that unit's entry is
 * invalidated or the whole cache is cleared.
 */
package de.seldelia.configurator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class UnitConfigurationTest {

	private static UnitConfigurationMBean unitConfiguration() throws Exception {
		return Services.proxy("de.seldelia.configurator:service=UnitConfiguration", UnitConfigurationMBean.class);
	}

	@Test
	public void setAndGetParameterPerUnit() throws Exception {
		final UnitConfigurationMBean configuration = unitConfiguration();
		configuration.setParameter(7L, "color", "red");
		assertEquals("red", configuration.getParameter(7L, "color"));
		// Unit 70 has no value, so a parameter set for unit 7 does not carry over to other ids.
		assertNull(configuration.getParameter(70L, "color"));
	}

	@Test
	public void cacheReadsStaleUntilUnitInvalidatedOrCacheCleared() throws Exception {
		final UnitConfigurationMBean configuration = unitConfiguration();
		configuration.setParameter(8L, "color", "red");
		configuration.setParameter(9L, "color", "red");
		assertEquals("red", configuration.getParameterFromCache(8L, "color"));
		assertEquals("red", configuration.getParameterFromCache(9L, "color"));

		// Both units change to blue after their red values were cached, which leaves the cache
		// stale for both.
		configuration.setParameter(8L, "color", "blue");
		configuration.setParameter(9L, "color", "blue");
		assertEquals("blue", configuration.getParameter(8L, "color"));
		assertEquals("red", configuration.getParameterFromCache(8L, "color"));

		// Invalidating unit 8 refreshes only that unit: 8 now reads blue while 9 still reads the
		// cached red.
		configuration.invalidateCacheForUnit(8L);
		assertEquals("blue", configuration.getParameterFromCache(8L, "color"));
		assertEquals("red", configuration.getParameterFromCache(9L, "color"));

		// clearCache also drops the entry for unit 9, the one invalidateCacheForUnit left alone.
		configuration.clearCache();
		assertEquals("blue", configuration.getParameterFromCache(9L, "color"));
	}
}
