/*
 * Management interface the JMX agent introspects for the unit serial number cache service; each
 * method becomes an operation, and the constants fix where the service is registered.
 */
package de.seldelia.configurator.infoman;

import java.util.List;

public interface UnitSerialNumberCacheMBean {
	
    /**
     * Combined into the object name that the service annotation registers under.
     */
    public static final String SERVICE_NAME = "UnitSerialNumberCache";

    /** The object name under which this service is registered */
    public static final String JNDI_NAME    = "de.seldelia.configurator.infoman:service=" + SERVICE_NAME;
	
	// lifecycle method
	public void start() throws Exception;
	
	public List<Long> getUnitIds(String serialNumber);
	
	public void invalidateAll();
	
	public void invalidate(long unitId,String oldSerialNumber,String newSerialNumber);
	
	public void initCache();
	
	public List<Long> getUnitIdsFromCache(String serialNumber);
	
	public List<Long> findBySerialNumberFromDatabase(String serialNumber);
	
	public String dumpCache();
}
