/*
 * Stand-in for the RTS server's unit configuration bean interface (the RTS is not served): the
 * members the configurator calls.
 */
package de.seldelia.wwt.logic.ejb.general.config.unit;

/**
 * Local view of the per-unit parameters and their cache, bound as rts/UnitConfiguration/local.
 */
public interface UnitConfigurationLocal {

	/**
	 * Reads the parameter from the backend.
	 */
	String getParameter(Long unitId, String key);

	/**
	 * Reads the parameter from the cache, filling the cache from the backend on a miss.
	 */
	String getParameterFromCache(Long unitId, String key);

	/**
	 * Writes the parameter to the backend; the cache keeps what it held.
	 */
	void setParameter(Long unitId, String key, String value);

	/**
	 * Empties the cache for all units.
	 */
	void clear();

	/**
	 * Drops the cached parameters of one unit.
	 */
	void invalidateUnit(long unitId);
}
