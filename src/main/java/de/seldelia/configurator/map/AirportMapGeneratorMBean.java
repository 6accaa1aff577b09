package de.seldelia.configurator.map;

/**
 * MBean interface for management and monitoring of the airport map generator.
 *
 */
public interface AirportMapGeneratorMBean {

	/**
	 * Together with the setter this forms the read-write JMX attribute "ClientsDisabled", the name
	 * the descriptor class matches on.
	 */
	boolean isClientsDisabled();

	void setClientsDisabled(boolean clientsDisabled);

	/**
	 * Starts the lifecycle of the MBean
	 */
	void start() throws Exception;
}
