package de.seldelia.configurator.infoman;

import de.seldelia.wwt.datamodel.rawsignal.RawSignalCache;

import java.util.List;

/**
 * An MBean Implementation for the deployment descriptor.
 */
public interface RawSignalCacheServiceMBean {

	/** The JNDI Name used for reference the service from the local context. */
	public static final String JNDI_NAME = "de.seldelia.configurator.infoman:service=RawSignalCacheService";

	/** The Service Name used for reference the service from the local context. */
	public static final String SERVICE_NAME = "RawSignalCacheService";

	/**
	 * Starts the lifecycle of the MBean.
	 * @throws Exception if the start fails.
	 */
	public abstract void start() throws Exception;

	/**
	* Gets a signal from the raw signal cache.
	* @param unitId is the id of the unit
	* @param signalName is the name of the signal to get
	* @return the signal from the raw signal cache
	*/
	public abstract RawSignalCache get ( long unitId, String signalName );
	
	/**
	* Removes a signal from the raw signal cache.
	* @param unitId is the id of the unit
	* @param signalName is the name of the signal to remove
	*/
	public abstract void remove ( long unitId, String signalName );
	
	/**
	 * Adds a signal to the raw signal cache.
	 * @param unitId is the id of the unit
	 * @param signalName is the name of the signal
	 * @param signalValue is the value of the signal
	 * @param timestamp is the timestamp when the monitoring data has been received
	 */
	public abstract void put ( long unitId, String signalName, String signalValue, long timestamp );
	
	/**
	 * Gets all signals of a single unit from the raw signal cache.
	 * @param unitId is the id of the unit to get the signals from
	 * @return all signals of the unit stored in the raw signal cache
	 */
	public abstract List<RawSignalCache> findSignalsByUnitId ( long unitId );
	
}
