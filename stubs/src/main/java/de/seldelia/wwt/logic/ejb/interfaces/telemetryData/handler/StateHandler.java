/*
 * Stand-in for the RTS server's state handler of the telemetry data interface
 * (the RTS is not served): the one member the configurator calls, logged.
 */
package de.seldelia.wwt.logic.ejb.interfaces.telemetryData.handler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The state handler of the telemetry data interface.
 */
public final class StateHandler {

	private static final Log log = LogFactory.getLog(StateHandler.class);

	private StateHandler() {
	}

	/**
	 * Takes the handler out of service.
	 */
	public static void undeploy() {
		log.info("undeployed the state handler of the telemetry data interface");
	}
}
