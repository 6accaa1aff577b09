package de.seldelia.configurator.interfaces.aci;

/**
 * 
 *	MBean interface
 *
 */
public interface ACIServiceMBean {
	
	/**
	 * boolean flag to enable or disable the ACI
	 */
	public void disable(boolean disable);
	
	// lifecycle method
	public void start() throws Exception;
	
	/**
	 * JMX exposes this as the read-only attribute AccessControlActive, the name the Javadoc class
	 * matches.
	 */
	public boolean isAccessControlActive();
}
