/*
 * Gives code outside the MBean a typed proxy to the registered airport map monitor.
 */
package de.seldelia.configurator.airportmap;

import javax.management.MalformedObjectNameException;

import org.jboss.mx.util.MBeanProxyExt;
import org.jboss.mx.util.MBeanServerLocator;

public class AirportMapMonitorUtil {
    private AirportMapMonitorUtil() {
    }

    /**
     * Each call builds a new proxy over the located MBean server. A JNDI_NAME that is not a valid
     * object name raises MalformedObjectNameException.
     */
    public static AirportMapMonitorMBean getMBean() throws MalformedObjectNameException {
        return (AirportMapMonitorMBean) MBeanProxyExt.create(AirportMapMonitorMBean.class, AirportMapMonitorMBean.JNDI_NAME,
                MBeanServerLocator.locate());
    }
}
