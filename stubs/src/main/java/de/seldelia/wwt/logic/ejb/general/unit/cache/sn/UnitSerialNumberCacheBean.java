/*
 * Stand-in for the RTS server's unit serial number cache bean (the RTS is not served): a cache in
 * memory in front of a small data file that stands in for the database.
 */
package de.seldelia.wwt.logic.ejb.general.unit.cache.sn;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Unit ids by serial number, bound as rts/UnitSerialNumberCache/local; the database is the class
 * path resource unit-serial-numbers.properties (serial number = unit ids, comma separated).
 */
public class UnitSerialNumberCacheBean implements UnitSerialNumberCacheLocal {

	private static final Log log = LogFactory.getLog(UnitSerialNumberCacheBean.class);

	private final Properties database = new Properties();

	private final Map<String, List<Long>> cache = new HashMap<String, List<Long>>();

	/**
	 * A cache, empty, in front of the database file.
	 */
	public UnitSerialNumberCacheBean() throws IOException {
		try (InputStream in = UnitSerialNumberCacheBean.class.getResourceAsStream("/unit-serial-numbers.properties")) {
			database.load(in);
		}
	}

	/** {@inheritDoc} */
	public synchronized List<Long> getUnitIds(final String serialNumber) {
		List<Long> unitIds = cache.get(serialNumber);
		if (unitIds == null) {
			unitIds = findBySerialNumberFromDatabase(serialNumber);
			cache.put(serialNumber, unitIds);
			log.info("cached " + serialNumber + " = " + unitIds + " from the database");
		}
		return unitIds;
	}

	/** {@inheritDoc} */
	public synchronized void invalidateAll() {
		cache.clear();
		log.info("emptied the cache");
	}

	/** {@inheritDoc} */
	public synchronized void invalidate(final long unitId, final String oldSerialNumber, final String newSerialNumber) {
		final List<Long> oldUnitIds = cache.get(oldSerialNumber);
		if (oldUnitIds != null) {
			oldUnitIds.remove(Long.valueOf(unitId));
		}
		cache.computeIfAbsent(newSerialNumber, serialNumber -> new ArrayList<Long>()).add(unitId);
		log.info("moved unit " + unitId + " from " + oldSerialNumber + " to " + newSerialNumber);
	}

	/** {@inheritDoc} */
	public synchronized void initCache() {
		for (final String serialNumber : database.stringPropertyNames()) {
			cache.put(serialNumber, findBySerialNumberFromDatabase(serialNumber));
		}
		log.info("loaded the cache: " + cache);
	}

	/** {@inheritDoc} */
	public synchronized List<Long> getUnitIdsFromCache(final String serialNumber) {
		return cache.get(serialNumber);
	}

	/** {@inheritDoc} An unknown serial number gives an empty list. */
	public List<Long> findBySerialNumberFromDatabase(final String serialNumber) {
		final List<Long> unitIds = new ArrayList<Long>();
		final String row = database.getProperty(serialNumber);
		if (row != null) {
			for (final String unitId : row.split(",")) {
				unitIds.add(Long.valueOf(unitId.trim()));
			}
		}
		return unitIds;
	}

	/** {@inheritDoc} */
	public Map<String, List<Long>> getCache() {
		return cache;
	}
}
