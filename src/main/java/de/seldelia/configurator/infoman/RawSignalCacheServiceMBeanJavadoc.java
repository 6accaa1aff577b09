/*
 * Supplies the JMX console with readable text for a raw signal cache MBean by overriding the
 * StandardMBean hooks that its MBeanInfo is built from. Each hook matches on the operation name,
 * and for parameters also on the zero-based position. Anything unmatched falls through to the
 * StandardMBean default, so operations added to the interface later still appear, just with
 * default text.
 */
package de.seldelia.configurator.infoman;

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

public class RawSignalCacheServiceMBeanJavadoc extends StandardMBean {

	/**
	 * Uses this object as the implementation, so a subclass must implement the interface passed in
	 * or construction fails with NotCompliantMBeanException.
	 */
	public RawSignalCacheServiceMBeanJavadoc(Class mbeanInterface) throws NotCompliantMBeanException {
		super(mbeanInterface);
	}

	/**
	 * Wraps a separate implementation object instead of this one, and that object must implement
	 * the given interface.
	 */
	public RawSignalCacheServiceMBeanJavadoc(Object implementation, Class mbeanInterface)
			throws NotCompliantMBeanException {
		super(implementation, mbeanInterface);		
	}

	  /**
	   * Returns the description of the MBean.
	   */
	@Override
	protected String getDescription(MBeanInfo info) {
		String description="";
		description="MBean with CRUD methods for Raw Signal Cache. Should be used for debugging.";
		return description;
	}

	  /**
	   * Returns the description of the particular operation.
	   */
	@Override
	protected String getDescription(MBeanOperationInfo info) {
		String description="";
		
		// Matching is by name only, so overloaded operations sharing a name would share one
		// description.
		if(info.getName().equals("start")) {
			description="Starts the lifecycle of the MBean";
		} else
			if(info.getName().equals("remove")) {
				description="Remove a signal cache entry.";
			} else
			if(info.getName().equals("put")) {
				description="Create or update a signal cache entry.";
			} else
			if(info.getName().equals("findSignalsByUnitId")) {
				description="Retrieve the cache entries for a given unit";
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
		
		// sequence is the zero-based parameter position, so for put index 0 is the unit id and
		// index 3 the timestamp; this order must follow the parameter order of the interface
		// method or the labels land on the wrong arguments.
		if(op.getName().equals("remove") && sequence==0) {
			description="the unitId of the signal";
		} else
		if(op.getName().equals("remove") && sequence==1) {
			description="the signal name";
		} else
		if(op.getName().equals("put") && sequence==0) {
			description="the unitId of the signal";
		} else
		if(op.getName().equals("put") && sequence==1) {
			description="the signal name";
		} else
		if(op.getName().equals("put") && sequence==2) {
			description="the signal value";
		} else
		if(op.getName().equals("put") && sequence==3) {
			description="the timestamp of the signal";
		} else
		if(op.getName().equals("findSignalsByUnitId") && sequence==0) {
			description="the unitId to the get the signals from";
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
		
		// These names replace the introspected defaults in the console and, like the descriptions
		// above, depend on position, so reordering an operation's parameters means updating both
		// methods.
		if(op.getName().equals("remove") && sequence==0) {
			parameterName="unitId";
		} else 
		if(op.getName().equals("remove") && sequence==1) {
			parameterName="signalName";
		} else 
		if(op.getName().equals("put") && sequence==0) {
			parameterName="unitId";
		} else 
		if(op.getName().equals("put") && sequence==1) {
			parameterName="signalName";
		} else 
		if(op.getName().equals("put") && sequence==2) {
			parameterName="signalValue";
		} else 
		if(op.getName().equals("put") && sequence==3) {
			parameterName="timestamp";
		} else 
		if(op.getName().equals("findSignalsByUnitId") && sequence==0) {
			parameterName="unitId";
		} else 
		parameterName=super.getParameterName(op, param, sequence);
		
		return parameterName;
	}

}
