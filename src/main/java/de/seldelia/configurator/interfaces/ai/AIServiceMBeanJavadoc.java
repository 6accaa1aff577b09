/*
 * Supplies the texts a JMX console shows for the AI service MBean by overriding StandardMBean's
 * description and parameter-name hooks. Any name it does not match falls back to the StandardMBean
 * default.
 */
package de.seldelia.configurator.interfaces.ai;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

public class AIServiceMBeanJavadoc extends StandardMBean {

	/**
	 * Used when the subclass itself implements the management interface, as AIService does.
	 */
	public AIServiceMBeanJavadoc(Class mbeanInterface) throws NotCompliantMBeanException {
		super(mbeanInterface);
	}

	/**
	 * Wraps a separate implementation object instead of the subclass.
	 */
	public AIServiceMBeanJavadoc(Object implementation, Class mbeanInterface) throws NotCompliantMBeanException {
		super(implementation, mbeanInterface);
	}

	/**
	 * The MBean as a whole gets an empty description.
	 */
	protected String getDescription(MBeanInfo info) {
		String description = "";
		description = "";
		return description;
	}

	protected String getDescription(MBeanAttributeInfo info) {
		String description = "";
		// StandardMBean derives this attribute name from the isAssignmentActive getter by dropping
		// "is". The attribute is matched but still gets an empty description.
		if (info.getName().equals("AssignmentActive")) {
			description = "";
		} else {
			description = super.getDescription(info);
		}
		return description;
	}

	protected String getDescription(MBeanOperationInfo info) {
		String description = "";
		if (info.getName().equals("disable")) {
			description = "disables/enables the maintenance interface";
		} else if (info.getName().equals("start")) {
			description = "Starts the lifecycle of the MBean";
		} else {
			description = super.getDescription(info);
		}
		return description;
	}

	protected String getDescription(MBeanOperationInfo op, MBeanParameterInfo param, int sequence) {
		String description = "";
		// sequence is the zero-based parameter index, so 0 is disable's only boolean argument.
		if (op.getName().equals("disable") && sequence == 0) {
			description = "(disable=True, enable=False)";
		} else {
			description = super.getDescription(op, param, sequence);
		}
		return description;
	}

	protected String getParameterName(MBeanOperationInfo op, MBeanParameterInfo param, int sequence) {
		String parameterName = "";
		// Gives that argument the readable name "disable" instead of the generic name
		// StandardMBean would otherwise report.
		if (op.getName().equals("disable") && sequence == 0) {
			parameterName = "disable";
		} else {
			parameterName = super.getParameterName(op, param, sequence);
		}
		return parameterName;
	}
}
