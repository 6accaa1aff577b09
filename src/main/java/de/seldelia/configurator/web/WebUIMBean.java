package de.seldelia.configurator.web;

/**
 * MBean interface for management and monitoring of web UI beans
 *
 */
public interface WebUIMBean {

	/**
	 * Together with the setter this forms the read-write JMX attribute "DisableLogin".
	 */
	boolean isDisableLogin();

	void setDisableLogin(boolean disableLogin);

	/**
	 * Close all current user web frontend sessions
	 */
	void closeAllSessions();

	/**
	 * Starts the lifecycle of the MBean
	 */
	void start() throws Exception;
}
