package de.seldelia.configurator.infoman;

/**
 * An MBean Implementation for the deployment descriptor.
 */
public interface InfomanDiagnosticsServiceMBean {

	/**
	 * Starts the lifecycle of the MBean.
	 * @throws Exception if the start fails.
	 */
	public abstract void start() throws Exception;

	/**
	 * Creates a new task to run a diagnostics scripts on the unit with the given unitID.
	 * @param unitID the identifier of the client
	 * @param blockMode the block mode
	 * @param scriptLocation the location of the script on the client
	 * @return a string representation of the created task
	 */
	public String runDiagnosticScript ( long unitID, String blockMode, String scriptLocation );
	
	/**
	 * Creates a new task for the tasks if client want to download its log files
	 * @param unitID the identifier of the client
	 * @param logLocation the location or the name of its log files
	 * @return a string representation of the created task
	 */
	public String getUnitLogs ( long unitID, String logLocation );

	/**
	 * Check the progress of a given task for a client 
	 * @param unitID the identifier of the client
	 * @return the status of the open tasks, or a message if none were found
	 */
	public String getTaskStatus ( long unitID );
	
}
