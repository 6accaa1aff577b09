/*
 * Operations and the AssignmentActive attribute that AIService exposes through JMX.
 */
package de.seldelia.configurator.interfaces.ai;

public interface AIServiceMBean {
	void disable(boolean disable);
	void start() throws Exception;
	boolean isAssignmentActive();
}
