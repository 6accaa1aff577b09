/*
 * Declares the operations GSEUserAdmin exposes over JMX, including start, which must fetch the
 * remote beans before any other operation is called.
 */
package de.seldelia.configurator.admin;

import java.util.List;

public interface GSEUserAdminMBean {

	/**
	 * useGroupId is a comma-separated list of group ids, which the implementation splits and
	 * parses one by one.
	 */
	public long createUnitUser(String useGroupId, String name, String key) throws Exception;

	public List<Long> createUnitUsers(String useGroupId, String namePrefix, String keyPrefix, int amount)
			throws Exception;

	public void removeUnitUser(long userId) throws Exception;

	public void removeUnitUsers(long userId, int amount) throws Exception;

	public void setPermission(long useUserId, long unitId, boolean unitUserRefresh) throws Exception;

	public void setPermissionsByUserId(long userId, int userIdAmount, long unitId, int unitIdAmount)
			throws Exception;

	void start() throws Exception;

	public void setUnitUserRefresh(long unitId, boolean refresh) throws Exception;

}
