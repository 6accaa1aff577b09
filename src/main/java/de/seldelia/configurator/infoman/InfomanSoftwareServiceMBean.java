package de.seldelia.configurator.infoman;

import de.seldelia.wwt.datamodel.infoman.setup.update.InfomanUpdate;

import java.util.Collection;

/**
 * An MBean for Infoman Software administration.
 */
public interface InfomanSoftwareServiceMBean {

	/**
	 * Adds an existing Infoman Software to a planed Infoman update.
	 * 
	 * @param planedInfomanUpdate is the planed infoman update
	 * @param infomanSoftwareId is the infoman software id
	 */
	public void addInfomanSoftware ( long planedInfomanUpdate, long infomanSoftwareId ) throws Exception;
	
	/**
	 * Forces the Infoman to send its configuration again, by setting the
	 * flag in the infomanSetup to false.
	 * @param unitId the id of the infoman to send the Configuration again.
	 */
	public void forceConfigurationSend ( long unitId ) throws Exception;
	
	/**
	 * Return all planed remote updates for the given unit id.
	 * 
	 * @param unitId is the id of a unit
	 * @return a collection of infoman updates
	 */
	public Collection<InfomanUpdate> getPlannedInfomanRemoteUpdates ( long unitId ) throws Exception;
	
	/**
	 * Plans a new infoman update with an optional configuration.
	 * 
	 * @param unitId is the id of the unit that has to be updated
	 * @param configurationPath is the path to the new configuration
	 */
	public void planInfomanUpdate ( long unitId, String configurationPath ) throws Exception;
	
	/**
	 * Provides a new Infoman software in the database
	 * 
	 * @param version is the version of the Infoman Software
	 * @param description is the description of the version
	 * @param archivePath is the path to the new archive
	 */
	public void provideNewInfomanSoftware ( String version, String description, String archivePath ) throws Exception;
	
	/**
	 * Removes an existing Infoman Software from server
	 * 
	 * @param infomanSoftwareId is the infoman software id
	 */
	public void removeInfomanSoftware ( long infomanSoftwareId ) throws Exception;

	/**
	 * Removes an existing Infoman Software from a planed Infoman update.
	 * 
	 * @param planedInfomanUpdate is the planed infoman update
	 */
	public void removeInfomanSoftwareFromPlanedUpdate ( long planedInfomanUpdate ) throws Exception;

	/**
	 * Starts the lifecycle of the MBean.
	 * @throws Exception if the start fails.
	 */
	public abstract void start() throws Exception;

}
