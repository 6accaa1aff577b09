/*
 * Runs as a JBoss service MBean that turns the AI assignment interface on or off. disable saves
 * the active flag through ConfigurationAdmin and then stops or restarts the maintenance-notify
 * MessageDistributor singleton; isAssignmentActive reads the flag back. Both use the
 * ConfigurationAdmin that start creates, so start must run first.
 */
package de.seldelia.configurator.interfaces.ai;

import de.seldelia.configurator.ConfigurationAdmin;
import de.seldelia.wwt.logic.ejb.interfaces.maintenance.notify.MessageDistributor;
import de.seldelia.wwt.logic.ejb.interfaces.maintenance.notify.NotifyHandler;

import javax.management.NotCompliantMBeanException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

@Service(objectName = "de.seldelia.configurator.interfaces.ai:service=AIService")
@Management(AIServiceMBean.class)
/**
 * Service for controlling the AI interface
 */
public class AIService extends AIServiceMBeanJavadoc implements AIServiceMBean {

	private static final Log log = LogFactory.getLog(AIService.class);
	/**
	 * Configuration key; "true" means active, which is why disable stores the negation of its
	 * argument.
	 */
	private final String ASSIGNMENT_ACTIVE = "de.seldelia.ai.active";
	private ConfigurationAdmin configAdmin;

	public AIService() throws NotCompliantMBeanException {
		super(AIServiceMBean.class);
	}

	@Override
	public void disable(boolean disable) {
		log.debug("disable: " + disable);
		try {
			// Errors are only logged, so the distributor below is still stopped or started even
			// when the flag was not saved.
			configAdmin.setProperty(ASSIGNMENT_ACTIVE, String.valueOf(!disable));
		} catch (NotCompliantMBeanException e) {
			log.error("runs into", e);
		} catch (Exception e) {
			log.error("runs into", e);
		}
		// Disabling mutes the distributor before shutting it down and undeploying it along with
		// NotifyHandler. Enabling only unmutes and restarts the instance and does not redeploy
		// NotifyHandler.
		if (disable) {
			MessageDistributor.getInstance().setIgnoreMessages(true);
			MessageDistributor.getInstance().shutDown();
			MessageDistributor.undeploy();

			NotifyHandler.undeploy();
		} else {
			MessageDistributor.getInstance().setIgnoreMessages(false);
			MessageDistributor.getInstance().start();
		}
	}

	@Override
	public boolean isAssignmentActive() {
		try {
			// parseBoolean gives false for a missing value or any text other than "true" (case
			// ignored), and errors also report false.
			return Boolean.parseBoolean(configAdmin.getProperty(ASSIGNMENT_ACTIVE));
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
