/*
 * Supplies console text for the access control interface MBean through the StandardMBean hooks
 * used when its MBeanInfo is built. Only the disable and start operations, the single disable
 * parameter and the AccessControlActive attribute are matched, and the MBean description is always
 * empty. Anything else falls through to the StandardMBean default.
 */
package de.seldelia.configurator.interfaces.aci;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

/**
 * 
 *	class to provide at runtime Javadoc information to MBean interface.
 *
 */

public class ACIServiceMBeanJavadoc extends StandardMBean {

	/**
	 * Uses this object as the implementation, so the subclass must implement the given interface.
	 */
	public ACIServiceMBeanJavadoc(Class mbeanInterface) throws NotCompliantMBeanException {
		super(mbeanInterface);
	}

	public ACIServiceMBeanJavadoc(Object implementation, Class mbeanInterface)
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
	   * Returns the description of the particular attribute.
	   */
	@Override
	protected String getDescription(MBeanAttributeInfo info) {
		String description="";
		  
		// Standard MBean introspection turns the isAccessControlActive getter into the read-only
		// attribute AccessControlActive, which is the name matched here; it gets an empty
		// description.
		if(info.getName().equals("AccessControlActive")) {
			description="";	
		} else 
		description=super.getDescription(info);

		return description;
	}	

	  /**
	   * Returns the description of the particular operation.
	   */
	@Override
	protected String getDescription(MBeanOperationInfo info) {
		String description="";
		
		if(info.getName().equals("disable")) {
			description="disables/enables the maintenance interface";
		} else
			if(info.getName().equals("start")) {
				description="Starts the lifecycle of the MBean";
			} else
		description=super.getDescription(info);

		return description;
	}

	  /**
	   * Returns the description of the particular parameter.
	   */
	@Override
	protected String getDescription(MBeanOperationInfo op,
										MBeanParameterInfo param,
										int sequence) {
		String description="";
		
		// Index 0 is the only parameter of disable; the text tells console users that true
		// disables and false enables.
		if(op.getName().equals("disable") && sequence==0) {
			description="(disable=True, enable=False)";
		} else
		description=super.getDescription(op, param, sequence);
		
		return description;
	}

	  /**
	   * Returns the name of the particular parameter.
	   */
	@Override
	protected String getParameterName(MBeanOperationInfo op,
										  MBeanParameterInfo param,
										  int sequence) {
		String parameterName="";
		
		// Replaces the introspected default name with disable so the console shows a readable
		// name.
		if(op.getName().equals("disable") && sequence==0) {
			parameterName="disable";
		} else 
		parameterName=super.getParameterName(op, param, sequence);
		
		return parameterName;
	}

}
