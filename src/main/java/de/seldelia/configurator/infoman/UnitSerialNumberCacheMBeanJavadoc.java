/*
 * Supplies console text for the unit serial number cache MBean through the StandardMBean
 * description hooks. The MBean itself, and each matched operation other than start, gets an empty
 * description instead of the default. getUnitIds and getUnitIdsFromCache are not matched and fall
 * through to the StandardMBean default. Parameter names and descriptions are not overridden, so
 * they keep the introspected defaults.
 */
package de.seldelia.configurator.infoman;

import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

/**
 * 
 *	class to provide at runtime Javadoc information to MBean interface.
 *
 */

public class UnitSerialNumberCacheMBeanJavadoc extends StandardMBean {

	public UnitSerialNumberCacheMBeanJavadoc(Class mbeanInterface) throws NotCompliantMBeanException {
		super(mbeanInterface);
	}

	public UnitSerialNumberCacheMBeanJavadoc(Object implementation, Class mbeanInterface)
			throws NotCompliantMBeanException {
		super(implementation, mbeanInterface);		
	}

	  /**
	   * Returns the description of the MBean.
	   */
	@Override
	protected String getDescription(MBeanInfo info) {
		String description="";
		description="";
		return description;
	}

	  /**
	   * Returns the description of the particular operation.
	   */
	@Override
	protected String getDescription(MBeanOperationInfo info) {
		String description="";
		
		// Matching is by name only, so any overloads of one name share a result.
		if(info.getName().equals("start")) {
			description="Starts the lifecycle of the MBean";
		} else
			if(info.getName().equals("invalidateAll")) {
				description="";
			} else
			if(info.getName().equals("invalidate")) {
				description="";
			} else
			if(info.getName().equals("initCache")) {
				description="";
			} else
			if(info.getName().equals("findBySerialNumberFromDatabase")) {
				description="";
			} else
			if(info.getName().equals("dumpCache")) {
				description="";
			} else
		description=super.getDescription(info);

		return description;
	}

}
