package de.seldelia.configurator.map;

/**
 * MBean interface for management and monitoring of the airport map.
 *
 */
public interface AirportMapMBean {

	/**
	 * Together with the setter this forms the read-write JMX attribute "ClientsDisabled".
	 */
	boolean isClientsDisabled();

	void setClientsDisabled(boolean clientsDisabled);

	/**
	 * Starts the lifecycle of the MBean
	 */
	void start() throws Exception;
}
