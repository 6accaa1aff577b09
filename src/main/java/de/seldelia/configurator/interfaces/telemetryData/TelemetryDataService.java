/*
 * Runs as a JBoss service MBean that turns the telemetry data interface on or off. disable stores
 * the active flag through ConfigurationAdmin, then either stops the telemetry-data
 * MessageDistributor and undeploys its geo, state and notify handlers, or restarts the
 * distributor. isTelemetryDataActive reads the flag back. Both depend on the ConfigurationAdmin
 * built in start, so start has to run before them.
 */
package de.seldelia.configurator.interfaces.telemetryData;

import de.seldelia.configurator.ConfigurationAdmin;
import de.seldelia.wwt.logic.ejb.interfaces.telemetryData.MessageDistributor;
import de.seldelia.wwt.logic.ejb.interfaces.telemetryData.handler.GeoHandler;
import de.seldelia.wwt.logic.ejb.interfaces.telemetryData.handler.NotifyHandler;
import de.seldelia.wwt.logic.ejb.interfaces.telemetryData.handler.StateHandler;

import javax.management.NotCompliantMBeanException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

@Service(objectName = "de.seldelia.configurator.interfaces.telemetryData:service=TelemetryDataService")
@Management(TelemetryDataServiceMBean.class)
/**
 * Service for controlling the telemetry data interface
 */
public class TelemetryDataService extends TelemetryDataServiceMBeanJavadoc implements TelemetryDataServiceMBean {

	private static final Log log = LogFactory.getLog(TelemetryDataService.class);
	/**
	 * Configuration key; "true" means the interface is active.
	 */
	private final String TELEMETRY_DATA_ACTIVE = "de.seldelia.telemetry.active";
	private ConfigurationAdmin configAdmin;

	public TelemetryDataService() throws NotCompliantMBeanException {
		super(TelemetryDataServiceMBean.class);
	}

	@Override
	public void disable(boolean disable) {
		log.debug("disable: " + disable);
		try {
			// Stores !disable, so disable(true) writes "false". Exceptions are logged and
			// swallowed, and the distributor is still toggled afterwards.
			configAdmin.setProperty(TELEMETRY_DATA_ACTIVE, String.valueOf(!disable));
		} catch (NotCompliantMBeanException e) {
			log.error("runs into", e);
		} catch (Exception e) {
			log.error("runs into", e);
		}
		// Disabling first stops message intake and the distributor, then undeploys GeoHandler,
		// StateHandler and NotifyHandler in that order. Enabling only unmutes and starts the
		// distributor instance; none of the three handlers is redeployed here.
		if (disable) {
			MessageDistributor.getInstance().setIgnoreMessages(true);
			MessageDistributor.getInstance().shutDown();
			MessageDistributor.undeploy();

			GeoHandler.undeploy();
			StateHandler.undeploy();
			NotifyHandler.undeploy();
		} else {
			MessageDistributor.getInstance().setIgnoreMessages(false);
			MessageDistributor.getInstance().start();
		}
	}

	@Override
	public boolean isTelemetryDataActive() {
		try {
			// Any value other than "true" (ignoring case), including null, and any exception give
			// false.
			return Boolean.parseBoolean(configAdmin.getProperty(TELEMETRY_DATA_ACTIVE));
		} catch (Exception e) {
			log.error("runs into", e);
			return false;
		}
	}

	@Override
	public void start() throws Exception {
		configAdmin = new ConfigurationAdmin();
		configAdmin.start();
	}
}
