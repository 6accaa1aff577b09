/*
 * Stand-in for the RTS server's unit user remote interface (not served): the members the
 * configurator calls.
 */
package de.seldelia.wwt.logic.ejb.dataOut.useradministration.useuser.unituser;

/**
 * Remote view of the unit users, bound as rts/UnitUser/remote.
 */
public interface UnitUserRemote {

	/**
	 * Sets whether the unit's model is refreshed for its users.
	 */
	void updateUnitModel(long unitId, boolean refresh);
}
