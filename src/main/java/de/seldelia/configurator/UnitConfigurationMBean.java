package de.seldelia.configurator;

/**
 * Management interface of UnitConfiguration. unitId is a Long here, but in invalidateCacheForUnit
 * it is a primitive long.
 */
public interface UnitConfigurationMBean {

	/**
	 * reads a single parameter from the configuration backend.
	 * 
	 * @param unitId
	 * @param key
	 * @return
	 */
	public String getParameter(final Long unitId, final String key);

	/**
	 * reads a single parameter from the configuration cache.
	 * 
	 * @param unitId
	 * @param key
	 * @return
	 */
	public abstract String getParameterFromCache(Long unitId, String key);

	/**
	 * stores a single parameter to the configuration backend.
	 * 
	 * @param unitId
	 * @param key
	 * @param value
	 */
	public abstract void setParameter(Long unitId, String key, String value);

	/**
	 * Clears all entries in the cache.
	 */
	public abstract void clearCache();

	/**
	 * Removes all cached properties for the given Unit
	 * @param unitId
	 */
	public abstract void invalidateCacheForUnit(long unitId);

}
