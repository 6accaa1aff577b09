/*
 * Runs as a JBoss service MBean that switches the MI maintenance interface. disable records the
 * active flag in configuration and stops or restarts the maintenance-notify MessageDistributor;
 * isMaintenanceActive reads the flag. start creates the shared ConfigurationAdmin and must be
 * called before the other two methods.
 */
package de.seldelia.configurator.interfaces.mi;

import de.seldelia.configurator.ConfigurationAdmin;
import de.seldelia.wwt.logic.ejb.interfaces.maintenance.notify.MessageDistributor;
import de.seldelia.wwt.logic.ejb.interfaces.maintenance.notify.NotifyHandler;

import javax.management.NotCompliantMBeanException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

@Service(objectName = "de.seldelia.configurator.interfaces.mi:service=MIService")
@Management(MIServiceMBean.class)

/**
 * Service for controlling the MI interface
 */
public class MIService extends MIServiceMBeanJavadoc implements MIServiceMBean{
	private static final Log log = LogFactory.getLog(MIService.class);
	/**
	 * Key of the stored flag; its value is "true" while the interface is enabled.
	 */
	private final String MAINTENANCE_ACTIVE = "de.seldelia.mi.active";
	private ConfigurationAdmin configAdmin;
	
	public MIService() throws NotCompliantMBeanException {
		super(MIServiceMBean.class);
	}

	@Override
	public void disable(boolean disable) {
		log.debug("disable: " + disable);
		try {
			// Writes the inverse of the argument: disable(false) stores "true". A failure is
			// logged and does not stop the distributor handling below.
			configAdmin.setProperty(MAINTENANCE_ACTIVE, String.valueOf(!disable));
		} catch (NotCompliantMBeanException e) {
			log.error("runs into",e);
		} catch (Exception e) {
			log.error("runs into",e);
		}
		// Shutdown order: mute incoming messages, shut down the instance, undeploy it, then
		// undeploy NotifyHandler. Re-enabling reuses getInstance and starts it, without
		// redeploying NotifyHandler.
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
	public boolean isMaintenanceActive() {
		try {
			// A null, unreadable or non-"true" value reads as inactive.
			return Boolean.parseBoolean(configAdmin.getProperty(MAINTENANCE_ACTIVE)); 
		} catch (Exception e) {
			log.error("runs into",e);
			return false;
		}		
	}

	public void start() throws Exception {
		configAdmin = new ConfigurationAdmin();
		configAdmin.start();
	}	
}
