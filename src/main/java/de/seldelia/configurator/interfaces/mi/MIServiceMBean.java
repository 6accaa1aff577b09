/*
 * Management interface of MIService; isMaintenanceActive appears as attribute MaintenanceActive.
 */
package de.seldelia.configurator.interfaces.mi;

public interface MIServiceMBean {
	void disable(boolean disable);
	void start() throws Exception;
	boolean isMaintenanceActive();
}
