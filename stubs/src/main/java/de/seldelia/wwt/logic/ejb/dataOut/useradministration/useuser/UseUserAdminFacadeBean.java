/*
 * Stand-in for the RTS server's use user administration bean (the RTS is not served): users and
 * their groups in memory.
 */
package de.seldelia.wwt.logic.ejb.dataOut.useradministration.useuser;

import de.seldelia.wwt.datamodel.use.user.UseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The use users by id, bound as rts/UseUserAdminFacade/remote; ids start at 1.
 */
public class UseUserAdminFacadeBean implements UseUserAdminFacadeRemote {

	private static final Log log = LogFactory.getLog(UseUserAdminFacadeBean.class);

	private final Map<Long, UseUser> users = new HashMap<Long, UseUser>();

	private final Map<Long, List<Long>> groups = new HashMap<Long, List<Long>>();

	private long lastId;

	/** {@inheritDoc} */
	public synchronized Long insertUseUser(final UseUser useUser) {
		final Long useUserId = ++lastId;
		users.put(useUserId, useUser);
		groups.put(useUserId, new ArrayList<Long>());
		log.info("inserted use user " + useUserId + ": " + useUser);
		return useUserId;
	}

	/** {@inheritDoc} */
	public synchronized void addGroupToUser(final Long useUserId, final long useGroupId) {
		groups(useUserId).add(useGroupId);
		log.info("added group " + useGroupId + " to use user " + useUserId);
	}

	/** {@inheritDoc} */
	public synchronized void deleteUseUser(final long useUserId) {
		groups(useUserId);
		users.remove(useUserId);
		groups.remove(useUserId);
		log.info("deleted use user " + useUserId);
	}

	/**
	 * The group ids of the user in the order added, null where there is no such user.
	 */
	public synchronized List<Long> getGroups(final long useUserId) {
		return groups.get(useUserId);
	}

	/**
	 * The groups of a user that exists; an unknown id throws.
	 */
	private List<Long> groups(final long useUserId) {
		final List<Long> userGroups = groups.get(useUserId);
		if (userGroups == null) {
			throw new IllegalArgumentException("no use user " + useUserId);
		}
		return userGroups;
	}
}
