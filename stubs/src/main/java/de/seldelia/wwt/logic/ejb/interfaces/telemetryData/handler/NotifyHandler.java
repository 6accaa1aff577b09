/*
 * Stand-in for the RTS server's notify handler of the telemetry data interface
 * (the RTS is not served): the one member the configurator calls, logged.
 */
package de.seldelia.wwt.logic.ejb.interfaces.telemetryData.handler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The notify handler of the telemetry data interface.
 */
public final class NotifyHandler {

	private static final Log log = LogFactory.getLog(NotifyHandler.class);

	private NotifyHandler() {
	}

	/**
	 * Takes the handler out of service.
	 */
	public static void undeploy() {
		log.info("undeployed the notify handler of the telemetry data interface");
	}
}
