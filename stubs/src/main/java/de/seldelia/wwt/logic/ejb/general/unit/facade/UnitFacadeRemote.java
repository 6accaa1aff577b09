/*
 * Stand-in for the RTS server's unit facade remote interface (not served): the members the
 * configurator calls.
 */
package de.seldelia.wwt.logic.ejb.general.unit.facade;

import de.seldelia.wwt.datamodel.unit.permission.UnitPermission;
import de.seldelia.wwt.logic.web.common.dto.UnitDTO;

import java.util.List;

/**
 * Remote view of the unit facade, bound as rts/UnitFacade/remote.
 */
public interface UnitFacadeRemote {

	/**
	 * Inserts the unit under the id of its model; a taken id is refused.
	 */
	void insertUnit(UnitDTO unit, boolean notify);

	/**
	 * Marks the unit as deleted.
	 */
	void deleteUnit(long unitId);

	/**
	 * Removes the unit.
	 */
	void deleteUnitPhysical(long unitId);

	/**
	 * Clears the deleted mark of the unit.
	 */
	void restoreUnit(long unitId);

	/**
	 * Lets the use user use the unit.
	 */
	void setUnitPermissionForUseUser(long useUserId, long unitId, boolean unitUserRefresh, boolean notify);

	/**
	 * Stores each permission given.
	 */
	void setUnitPermissions(List<UnitPermission> unitPermissions);
}
