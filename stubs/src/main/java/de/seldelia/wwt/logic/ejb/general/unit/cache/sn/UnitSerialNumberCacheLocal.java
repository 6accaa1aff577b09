/*
 * Stand-in for the RTS server's unit serial number cache local interface (not served): the members the
 * configurator calls.
 */
package de.seldelia.wwt.logic.ejb.general.unit.cache.sn;

import java.util.List;
import java.util.Map;

/**
 * Local view of the cache of unit ids by serial number, bound as rts/UnitSerialNumberCache/local.
 */
public interface UnitSerialNumberCacheLocal {

	/**
	 * The unit ids of the serial number, read through the cache.
	 */
	List<Long> getUnitIds(String serialNumber);

	/**
	 * Empties the cache.
	 */
	void invalidateAll();

	/**
	 * Moves the unit id from the old serial number's cached ids to the new one's.
	 */
	void invalidate(long unitId, String oldSerialNumber, String newSerialNumber);

	/**
	 * Loads all serial numbers of the database into the cache.
	 */
	void initCache();

	/**
	 * The cached unit ids of the serial number, null where none are cached.
	 */
	List<Long> getUnitIdsFromCache(String serialNumber);

	/**
	 * The unit ids of the serial number in the database, bypassing the cache.
	 */
	List<Long> findBySerialNumberFromDatabase(String serialNumber);

	/**
	 * The cache itself.
	 */
	Map<String, List<Long>> getCache();
}
