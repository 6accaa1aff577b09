/*
 * Stand-in for the RTS server's configuration bean interface (the RTS is not served): the members
 * the configurator calls.
 */
package de.seldelia.wwt.logic.ejb.general.config;

/**
 * Local view of the RTS configuration, bound as rts/Configuration/local.
 */
public interface ConfigurationLocal {

	/**
	 * The value stored under the key, null for an unknown key.
	 */
	String getParameter(String key);

	/**
	 * Whether a value is stored under the key.
	 */
	boolean isConfigured(String key);

	/**
	 * Drops the key and its value.
	 */
	void removeParameter(String key);

	/**
	 * Stores the value under the key, replacing an earlier one.
	 */
	void setParameter(String key, String value);
}
