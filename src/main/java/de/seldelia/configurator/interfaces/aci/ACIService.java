package de.seldelia.configurator.interfaces.aci;

import de.seldelia.configurator.ConfigurationAdmin;
import de.seldelia.wwt.logic.ejb.interfaces.maintenance.notify.MessageDistributor;
import de.seldelia.wwt.logic.ejb.interfaces.maintenance.notify.NotifyHandler;

import javax.management.NotCompliantMBeanException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

/**
 * <h3>Description</h3>
 *
 * <p>
 * Maintenance-Interface to start and stops the Access Control Interface.
 * </p>
 */
@Service (objectName = "de.seldelia.configurator.interfaces.aci:service=ACIService")
@Management (ACIServiceMBean.class)
public class ACIService extends ACIServiceMBeanJavadoc implements ACIServiceMBean {

	/**
	 * Logger.
	 */
	private static final Log log = LogFactory.getLog(ACIService.class);

	/**
	 * Configuration property telling whether access control is active
	 */
	private final String ACCESS_CONTROL_ACTIVE = "de.seldelia.aci.active";

	/**
	 * configuration admin used to read and write the access control property
	 */
	private ConfigurationAdmin configAdmin;

	/**
	 * start() must be called before use, it creates the configAdmin
	 */
	public ACIService() throws NotCompliantMBeanException {
		super(ACIServiceMBean.class);
	}

	/**
	 * Disables or enables the access control interface.
	 * @param disable
	 */
	@Override
	public void disable(boolean disable) {
		log.debug("disable: " + disable);

		try {
			// The property stores the inverse of the argument: disable=true writes "false".
			configAdmin.setProperty(ACCESS_CONTROL_ACTIVE, Boolean.valueOf(!disable).toString());
		} catch (NotCompliantMBeanException e) {
			// Failures are only logged, so the MessageDistributor steps below still run even if
			// the property was not saved.
			log.error("runs into", e);
		} catch (Exception e) {
			log.error("runs into", e);
		}

		if (disable) {
			// Messages are ignored before shutdown so none are handled while the distributor
			// stops.
			MessageDistributor.getInstance().setIgnoreMessages(true);
			MessageDistributor.getInstance().shutDown();

			// Undeploying after shutDown means enabling later calls getInstance() again, which
			// start() relies on.
			MessageDistributor.undeploy();
			NotifyHandler.undeploy();
		} else {
			MessageDistributor.getInstance().setIgnoreMessages(false);
			MessageDistributor.getInstance().start();
		}
	}

	/**
	 * Tells if the access control interface is active.
	 *
	 * @return Returns <code>true</code>, when active.
	 */
	@Override
	public boolean isAccessControlActive() {
		boolean accessControlActiv = false;

		try {
			// A missing or unparsable value yields false, as does any exception, so errors read as
			// inactive.
			accessControlActiv = Boolean.parseBoolean(configAdmin.getProperty(ACCESS_CONTROL_ACTIVE));
		} 
		catch (Exception e) {
			log.error("runs into", e);
		}
		
		return accessControlActiv;
	}

	/**
	 * helping method instance to init the attributes in the mbean
	 */
	@Override
	public void start() throws Exception {
		// Every other method needs configAdmin, so calling them before start() throws
		// NullPointerException inside the catch blocks and is logged.
		configAdmin = new ConfigurationAdmin();
		configAdmin.start();
	}
}
