/*
 * Stand-in for the RTS server's use user administration remote interface (not served): the members the
 * configurator calls.
 */
package de.seldelia.wwt.logic.ejb.dataOut.useradministration.useuser;

import de.seldelia.wwt.datamodel.use.user.UseUser;

/**
 * Remote view of the use user administration, bound as rts/UseUserAdminFacade/remote.
 */
public interface UseUserAdminFacadeRemote {

	/**
	 * Stores the user and returns its new id.
	 */
	Long insertUseUser(UseUser useUser);

	/**
	 * Puts the user into the group.
	 */
	void addGroupToUser(Long useUserId, long useGroupId);

	/**
	 * Deletes the user.
	 */
	void deleteUseUser(long useUserId);
}
