/*
 * Management interface of the airport map monitor. JNDI_NAME is the object name under which
 * AirportMapMonitor registers and through which AirportMapMonitorUtil builds its proxy.
 */
package de.seldelia.configurator.airportmap;

import java.util.Properties;

public interface AirportMapMonitorMBean {
    public static final String SERVICE_NAME = "AirportMapMonitor";
	/**
	 * Evaluates to "de.seldelia.configurator:service=AirportMapMonitor".
	 */
	public static final String JNDI_NAME = "de.seldelia.configurator:service=" + SERVICE_NAME;

	public void start() throws Exception;

	public String getTable();

	/**
	 * The keys read from the properties are those listed in AirportMapInfoData.values. An entry
	 * for the same name replaces the earlier one.
	 */
	public void setAirportMapUser(String userName, Properties airportMapInfoData);

	public void removeAirportMapUser(String userName);

	public void closeConnectionToSingleClient(String clientName);

	public void closeAllAirportMapConnections();

	public void updateServerCache();
    
    public void updateSingleClient(String clientName);
    
    public void updateAllClients();
}
