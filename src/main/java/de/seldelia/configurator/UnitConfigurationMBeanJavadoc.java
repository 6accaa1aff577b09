/*
 * Supplies MBeanInfo texts for UnitConfiguration through the StandardMBean hooks. It gives an
 * empty overall description, empty descriptions for clearCache and invalidateCacheForUnit, and the
 * StandardMBean default for every other operation.
 */
package de.seldelia.configurator;

import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

public class UnitConfigurationMBeanJavadoc extends StandardMBean {

	public UnitConfigurationMBeanJavadoc(Class mbeanInterface) throws NotCompliantMBeanException {
		super(mbeanInterface);
	}

	public UnitConfigurationMBeanJavadoc(Object implementation,	Class mbeanInterface) throws NotCompliantMBeanException {
		super(implementation, mbeanInterface);
	}

	protected String getDescription(MBeanInfo info) {
		final String info_;
		info_ = "";
		return info_;
	}

	/**
	 * Operations are matched by name only. Parameters have no override, so they keep the default
	 * names and descriptions.
	 */
	protected String getDescription(MBeanOperationInfo info) {
		final String info_;

		if (info.getName().equals("clearCache")) {
			info_ = "";
		} else if (info.getName().equals("invalidateCacheForUnit")) {
			info_ = "";
		} else {
			info_ = super.getDescription(info);
		}

		return info_;
	}

}
