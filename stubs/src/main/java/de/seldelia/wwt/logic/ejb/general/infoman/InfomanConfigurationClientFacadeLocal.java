/*
 * Stand-in for the RTS server's infoman configuration client facade local interface (not served): the members the
 * configurator calls.
 */
package de.seldelia.wwt.logic.ejb.general.infoman;

import de.seldelia.wwt.datamodel.infoman.setup.InfomanSetup;
import de.seldelia.wwt.datamodel.infoman.setup.update.InfomanUpdate;
import de.seldelia.wwt.datamodel.infoman.software.InfomanSoftware;

import java.util.Collection;

/**
 * Local view of the infoman software and update administration, bound as
 * rts/InfomanConfigurationClientFacade/local.
 */
public interface InfomanConfigurationClientFacadeLocal {

	/**
	 * Stores the software under a new id.
	 */
	void createInfomanSoftware(InfomanSoftware infomanSoftware);

	/**
	 * The software with the id, null where there is none.
	 */
	InfomanSoftware getInfomanSoftwareById(long infomanSoftwareId);

	/**
	 * Removes the software.
	 */
	void removeInfomanSoftware(InfomanSoftware infomanSoftware);

	/**
	 * Plans the update for the unit under a new id.
	 */
	void createPlanedInfomanUpdate(long unitId, InfomanUpdate infomanUpdate);

	/**
	 * The updates planned for the unit.
	 */
	Collection<InfomanUpdate> getPlannedInfomanRemoteUpdates(long unitId);

	/**
	 * Lets the planned update install the software.
	 */
	void setInfomanSoftwareForPlanedUpdate(long planedInfomanUpdateId, long infomanSoftwareId);

	/**
	 * Takes the software out of the planned update.
	 */
	void removeInfomanSoftwareFromPlanedUpdate(long planedInfomanUpdateId);

	/**
	 * The unit's current infoman setup, null before an update was planned for it.
	 */
	InfomanSetup getCurrentInfomanSetup(long unitId);
}
