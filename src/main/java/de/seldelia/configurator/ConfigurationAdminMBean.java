package de.seldelia.configurator;

/**
 * Management interface of ConfigurationAdmin; every method here becomes a JMX operation.
 */
public interface ConfigurationAdminMBean {

	/**
	 * Read the property from the configuration
	 * @param key
	 * @return
	 * @throws Exception
	 */
	String getProperty(String key) throws Exception;
	
	/**
	 * Asks the Config the property exists
	 * @param key
	 * @return true if the key is set to the config
	 */
	boolean isConfigured(String key) throws Exception;

	/**
	 * Remove a property from the configuration
	 * @param key
	 * @throws Exception
	 */
	void removePropery(String key) throws Exception;

	/**
	 * Set a value for the property to the given key
	 * @param key
	 * @param value
	 * @throws Exception
	 */
	void setProperty(String key, String value) throws Exception;

	/**
	 * Lifecycle method for the ServiceMBean 
	 * @throws Exception
	 */
	void start() throws Exception;

}
