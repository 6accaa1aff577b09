package de.seldelia.configurator;

/**
 * This interface offers methods to debug the system on runtime.
 */
public interface DebugMBean {
	/**
	 * Passes the id straight to the unit facade and returns whatever timestamp value it gives.
	 */
	long getLastEventTimestamp(long unitId);
}
