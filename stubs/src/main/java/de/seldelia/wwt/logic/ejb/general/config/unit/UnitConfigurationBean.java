/*
 * Stand-in for the RTS server's unit configuration bean (the RTS is not served): per-unit
 * parameters in an in-memory backend, with a cache in front of it.
 */
package de.seldelia.wwt.logic.ejb.general.config.unit;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Per-unit parameters: a backend map and a cache map, each keyed by unit id, then parameter key.
 */
public class UnitConfigurationBean implements UnitConfigurationLocal {

	private static final Log log = LogFactory.getLog(UnitConfigurationBean.class);

	private final Map<Long, Map<String, String>> backend = new HashMap<Long, Map<String, String>>();

	private final Map<Long, Map<String, String>> cache = new HashMap<Long, Map<String, String>>();

	/** {@inheritDoc} */
	public synchronized String getParameter(final Long unitId, final String key) {
		final Map<String, String> parameters = backend.get(unitId);
		return parameters == null ? null : parameters.get(key);
	}

	/** {@inheritDoc} */
	public synchronized String getParameterFromCache(final Long unitId, final String key) {
		final Map<String, String> cached = cache.computeIfAbsent(unitId, id -> new HashMap<String, String>());
		if (!cached.containsKey(key)) {
			cached.put(key, getParameter(unitId, key));
			log.info("cached parameter " + key + " of unit " + unitId + " from the backend");
		}
		return cached.get(key);
	}

	/** {@inheritDoc} */
	public synchronized void setParameter(final Long unitId, final String key, final String value) {
		backend.computeIfAbsent(unitId, id -> new HashMap<String, String>()).put(key, value);
		log.info("set parameter " + key + " = " + value + " of unit " + unitId);
	}

	/** {@inheritDoc} */
	public synchronized void clear() {
		cache.clear();
		log.info("cleared the cache");
	}

	/** {@inheritDoc} */
	public synchronized void invalidateUnit(final long unitId) {
		cache.remove(unitId);
		log.info("invalidated the cache of unit " + unitId);
	}
}
