/*
 * Stand-in for the RTS server's unit user bean (the RTS is not served): each unit's refresh flag
 * in memory.
 */
package de.seldelia.wwt.logic.ejb.dataOut.useradministration.useuser.unituser;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The unit users' view of the units, bound as rts/UnitUser/remote.
 */
public class UnitUserBean implements UnitUserRemote {

	private static final Log log = LogFactory.getLog(UnitUserBean.class);

	private final Map<Long, Boolean> refresh = new HashMap<Long, Boolean>();

	/** {@inheritDoc} */
	public synchronized void updateUnitModel(final long unitId, final boolean refresh) {
		this.refresh.put(unitId, refresh);
		log.info("unit " + unitId + " refresh: " + refresh);
	}

	/**
	 * The refresh flag last set for the unit, null where none was set.
	 */
	public synchronized Boolean getRefresh(final long unitId) {
		return refresh.get(unitId);
	}
}
