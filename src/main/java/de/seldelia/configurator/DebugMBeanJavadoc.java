/*
 * Gives the Debug MBean an empty overall description through the StandardMBean hook. Operation and
 * parameter texts keep the StandardMBean defaults because no other hook is overridden.
 */
package de.seldelia.configurator;

import javax.management.MBeanInfo;
import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

public class DebugMBeanJavadoc extends StandardMBean {

	public DebugMBeanJavadoc(Class mbeanInterface)	throws NotCompliantMBeanException {
		super(mbeanInterface);
	}

	public DebugMBeanJavadoc(Object implementation, Class mbeanInterface) throws NotCompliantMBeanException {
		super(implementation, mbeanInterface);
	}

	protected String getDescription(MBeanInfo info) {
		final String info_;
		info_ = "";
		return info_;
	}

}
