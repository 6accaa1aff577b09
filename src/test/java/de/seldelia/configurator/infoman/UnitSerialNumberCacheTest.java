/*
 * Checks the serial-number-to-unit-ids cache against a fixed database through an MBean proxy. Each
 * test starts from an emptied cache. findBySerialNumberFromDatabase leaves the cache unfilled,
 * getUnitIds reads through and stores what it finds, and initCache loads every serial number.
 * invalidate moves a unit between serial numbers in the cache only, and dumpCache prints the
 * entries sorted.
 */
package de.seldelia.configurator.infoman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.seldelia.configurator.Services;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * Against the database file of the stand-in: SN-1001 = 1, SN-1002 = 2,3, SN-2001 = 4.
 */
public class UnitSerialNumberCacheTest {

	private UnitSerialNumberCacheMBean cache;

	@Before
	public void emptyCache() throws Exception {
		cache = Services.proxy(UnitSerialNumberCacheMBean.JNDI_NAME, UnitSerialNumberCacheMBean.class);
		// Clearing here keeps the tests independent, since the cache outlives each test and a
		// filled entry would break the null checks of the next one.
		cache.invalidateAll();
	}

	@Test
	public void findBySerialNumberFromDatabase() {
		assertEquals(Arrays.asList(2L, 3L), cache.findBySerialNumberFromDatabase("SN-1002"));
		assertTrue(cache.findBySerialNumberFromDatabase("SN-9999").isEmpty());
		assertNull(cache.getUnitIdsFromCache("SN-1002"));
	}

	@Test
	public void getUnitIdsReadsThroughTheCache() {
		assertNull(cache.getUnitIdsFromCache("SN-1002"));
		assertEquals(Arrays.asList(2L, 3L), cache.getUnitIds("SN-1002"));
		assertEquals(Arrays.asList(2L, 3L), cache.getUnitIdsFromCache("SN-1002"));
	}

	@Test
	public void initCacheLoadsEverySerialNumber() {
		cache.initCache();
		assertEquals(Arrays.asList(1L), cache.getUnitIdsFromCache("SN-1001"));
		assertEquals(Arrays.asList(4L), cache.getUnitIdsFromCache("SN-2001"));
	}

	@Test
	public void invalidateMovesTheUnitInTheCacheOnly() {
		cache.initCache();
		cache.invalidate(3, "SN-1002", "SN-2001");
		assertEquals(Arrays.asList(2L), cache.getUnitIds("SN-1002"));
		// The moved unit is appended after the unit already cached, giving 4,3; dumpCache sorts
		// the same entry as 3,4.
		assertEquals(Arrays.asList(4L, 3L), cache.getUnitIds("SN-2001"));
		assertEquals(Arrays.asList(2L, 3L), cache.findBySerialNumberFromDatabase("SN-1002"));

		cache.invalidateAll();
		assertNull(cache.getUnitIdsFromCache("SN-2001"));
		assertEquals(Arrays.asList(4L), cache.getUnitIds("SN-2001"));
	}

	@Test
	public void dumpCacheSortsSerialNumbersAndUnitIds() {
		cache.getUnitIds("SN-2001");
		cache.getUnitIds("SN-1002");
		cache.invalidate(3, "SN-1002", "SN-2001");
		assertEquals("size: 2\nSerialNumber: UnitId(s)\nSN-1002: 2,\nSN-2001: 3,4,\n", cache.dumpCache());
	}
}
