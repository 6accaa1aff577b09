/*
 * Holds one in-memory flag that management clients read and set through the MBean interface named
 * in the annotations. The setter logs each new value at debug level, and start only logs. The flag
 * lives in this instance alone, so isClientsDisabled returns false again whenever a new instance
 * is created.
 */
package de.seldelia.configurator.map;

import javax.management.NotCompliantMBeanException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

/**
 * Registered as a JBoss service MBean; keeps whether the airport map clients are disabled.
 */
@Service(objectName = "de.seldelia.configurator:service=AirportMap")
@Management(AirportMapMBean.class)
public class AirportMap extends AirportMapMBeanJavadoc implements AirportMapMBean {

	private static final Log log = LogFactory.getLog(AirportMap.class);

	/**
	 * Defaults to false, so isClientsDisabled returns false until setClientsDisabled(true) is
	 * called.
	 */
	private boolean clientsDisabled;

	public AirportMap() throws NotCompliantMBeanException {
		// Hands the management interface to the superclass; a NotCompliantMBeanException raised
		// there propagates and fails construction.
		super(AirportMapMBean.class);
	}

	public boolean isClientsDisabled() {
		return clientsDisabled;
	}

	public void setClientsDisabled(final boolean clientsDisabled) {
		log.debug("clientsDisabled: " + clientsDisabled);
		this.clientsDisabled = clientsDisabled;
	}

	public void start() throws Exception {
		log.debug("AirportMap started");
	}
}
