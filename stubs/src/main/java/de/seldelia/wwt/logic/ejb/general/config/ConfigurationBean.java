/*
 * Stand-in for the RTS server's configuration bean (the RTS is not served): an in-memory map of
 * the RTS configuration.
 */
package de.seldelia.wwt.logic.ejb.general.config;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The RTS configuration as a map of keys to values.
 */
public class ConfigurationBean implements ConfigurationLocal {

	private static final Log log = LogFactory.getLog(ConfigurationBean.class);

	private final Map<String, String> parameters = new HashMap<String, String>();

	/** {@inheritDoc} */
	public synchronized String getParameter(final String key) {
		return parameters.get(key);
	}

	/** {@inheritDoc} */
	public synchronized boolean isConfigured(final String key) {
		return parameters.containsKey(key);
	}

	/** {@inheritDoc} */
	public synchronized void removeParameter(final String key) {
		parameters.remove(key);
		log.info("removed parameter " + key);
	}

	/** {@inheritDoc} */
	public synchronized void setParameter(final String key, final String value) {
		parameters.put(key, value);
		log.info("set parameter " + key + " = " + value);
	}
}
