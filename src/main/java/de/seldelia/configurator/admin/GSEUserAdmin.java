/*
 * Exposes use-user administration over JMX: creating and deleting users with group memberships,
 * and granting them unit permissions, singly or over consecutive id ranges. start looks up four
 * remote beans from JNDI into fields, and the other operations call through those fields, so start
 * has to run before them. The batch methods loop over the single operations, except for
 * permissions, which are built into one list and sent in a single call.
 */
package de.seldelia.configurator.admin;

import de.seldelia.wwt.datamodel.unit.permission.UnitPermission;
import de.seldelia.wwt.datamodel.use.user.UseUser;
import de.seldelia.wwt.logic.ejb.dataOut.useradministration.useuser.UseUserAdminFacadeRemote;
import de.seldelia.wwt.logic.ejb.dataOut.useradministration.useuser.UseUserGroupAdminFacadeRemote;
import de.seldelia.wwt.logic.ejb.dataOut.useradministration.useuser.unituser.UnitUserRemote;
import de.seldelia.wwt.logic.ejb.general.unit.facade.UnitFacadeRemote;

import java.util.ArrayList;
import java.util.List;

import javax.management.NotCompliantMBeanException;
import javax.naming.InitialContext;

import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

@Service(objectName = "de.seldelia.configurator:service=GSEUserAdmin")
@Management(GSEUserAdminMBean.class)
public class GSEUserAdmin extends GSEUserAdminMBeanJavadoc implements GSEUserAdminMBean {

	private UseUserAdminFacadeRemote useUserAdminFacade;
	private UseUserGroupAdminFacadeRemote useUserGroupAdminFacade;
	private UnitFacadeRemote adminUnitFacade;
	private UnitUserRemote unitUser;

	public GSEUserAdmin() throws NotCompliantMBeanException {
		super(GSEUserAdminMBean.class);
	}

	@Override
	public long createUnitUser(final String useGroupIds, final String name, final String key) throws Exception {

		final UseUser useUser = new UseUser();
		useUser.setName(name);
		useUser.setKeyId(key);

		final Long useUserId = useUserAdminFacade.insertUseUser(useUser);

		// useGroupIds is a comma-separated list of numeric ids; for example, "3,7" adds groups 3
		// and 7. The user is inserted before the list is parsed, so a non-numeric entry throws
		// NumberFormatException after the insert.
		final String[] useGroupStrings = useGroupIds.split(",");

		for (final String useGroupId : useGroupStrings) {
			useUserAdminFacade.addGroupToUser(useUserId, Long.parseLong(useGroupId));
		}

		return useUserId;
	}

	@Override
	public List<Long> createUnitUsers(final String useGroupIds, final String namePrefix, final String keyPrefix, final int amount)
			throws Exception {
		// Returns the new ids in creation order. Names and keys get the loop index appended, so
		// prefix "u" gives u0, u1 and so on, and a negative amount makes the list constructor
		// throw.
		final List<Long> ids = new ArrayList<Long>(amount);

		for (int i = 0; i < amount; i++) {
			ids.add(createUnitUser(useGroupIds, namePrefix + i, keyPrefix + i));
		}

		return ids;
	}

	@Override
	public void removeUnitUser(final long userId) throws Exception {
		useUserAdminFacade.deleteUseUser(userId);
	}

	@Override
	public void removeUnitUsers(final long userId, final int amount) throws Exception {
		// Deletes ids userId through userId+amount-1, one call each, stopping at the first
		// failure.
		for (int i = 0; i < amount; i++) {
			removeUnitUser(userId + i);
		}
	}

	@Override
	public void setPermission(final long useUserId, final long unitId, final boolean unitUserRefresh) throws Exception {
		adminUnitFacade.setUnitPermissionForUseUser(useUserId, unitId, unitUserRefresh, false);
	}

	@Override
	public void setPermissionsByUserId(final long userId, final int userIdAmount, final long unitId, final int unitIdAmount)
			throws Exception {
		final ArrayList<UnitPermission> unitPermissions = new ArrayList<UnitPermission>(userIdAmount + unitIdAmount);

		// Builds every user-unit pair. For example, userId 10 with amount 2 and unitId 500 with
		// amount 3 give six permissions, with 10 and 11 each paired with 500, 501 and 502.
		for (int u = 0; u < userIdAmount; u++) {
			for (int i = 0; i < unitIdAmount; i++) {

				final UnitPermission unitPermission = new UnitPermission();
				unitPermission.setUseUserId(userId + u);
				unitPermission.setUnitId(unitId + i);
				unitPermissions.add(unitPermission);
			}
		}
		adminUnitFacade.setUnitPermissions(unitPermissions);
	}

	@Override
	public void setUnitUserRefresh(final long unitId, final boolean refresh) throws Exception {
		unitUser.updateUnitModel(unitId, refresh);
	}

	@Override
	public void start() throws Exception {
		final InitialContext ctx = new InitialContext();

		adminUnitFacade = (UnitFacadeRemote) ctx.lookup("rts/UnitFacade/remote");

		unitUser = (UnitUserRemote) ctx.lookup("rts/UnitUser/remote");

		useUserAdminFacade = (UseUserAdminFacadeRemote) ctx.lookup("rts/UseUserAdminFacade/remote");
		useUserGroupAdminFacade = (UseUserGroupAdminFacadeRemote) ctx
				.lookup("rts/UseUserGroupAdminFacade/remote");

	}

}
