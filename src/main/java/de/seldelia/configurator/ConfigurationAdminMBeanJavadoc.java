/*
 * Supplies the human-readable texts that StandardMBean puts into the MBeanInfo of
 * ConfigurationAdmin by overriding its description and naming hooks. Each hook matches the
 * operation by name and, for parameters, by position, returns a fixed string for the cases it
 * knows, and defers to the StandardMBean default for the rest.
 */
package de.seldelia.configurator;

import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

public class ConfigurationAdminMBeanJavadoc extends StandardMBean {

	/**
	 * Uses this object itself as the implementation, which is the constructor ConfigurationAdmin
	 * calls with its management interface.
	 */
	public ConfigurationAdminMBeanJavadoc(Class mbeanInterface)	throws NotCompliantMBeanException {
		super(mbeanInterface);
	}

	public ConfigurationAdminMBeanJavadoc(Object implementation, Class mbeanInterface) throws NotCompliantMBeanException {
		super(implementation, mbeanInterface);
	}

	protected String getDescription(MBeanInfo info) {
		final String info_;
		info_ = "Access the configuration of the RTS. The changes are persistent";
		return info_;
	}

	protected String getDescription(MBeanOperationInfo info) {
		final String info_;

		if (info.getName().equals("removePropery")) {
			info_ = "Remote a property from the configuration";
		} else if (info.getName().equals("start")) {
			info_ = "Starts the lifecycle of the MBean";
		} else {
			info_ = super.getDescription(info);
		}

		return info_;
	}

	protected String getDescription(MBeanOperationInfo op,
			MBeanParameterInfo param, int sequence) {
		final String param_;

		// sequence is the zero-based parameter position, so 0 is the key argument of
		// removePropery.
		if (op.getName().equals("removePropery") && sequence == 0) {
			param_ = "the name of the property";
		} else {
			param_ = super.getDescription(op, param, sequence);
		}

		return param_;
	}

	protected String getParameterName(MBeanOperationInfo op,
			MBeanParameterInfo param, int sequence) {
		final String param_;

		// Reflection gives no parameter names, so without this branch the key of removePropery
		// would appear under the generated default name.
		if (op.getName().equals("removePropery") && sequence == 0) {
			param_ = "name";
		} else {
			param_ = super.getParameterName(op, param, sequence);
		}

		return param_;
	}

}
