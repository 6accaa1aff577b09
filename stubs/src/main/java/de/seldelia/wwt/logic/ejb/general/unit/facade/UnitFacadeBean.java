/*
 * Stand-in for the RTS server's unit facade bean (the RTS is not served): units by id in memory,
 * with their deleted mark and the use users' permissions for them.
 */
package de.seldelia.wwt.logic.ejb.general.unit.facade;

import de.seldelia.wwt.datamodel.rawsignal.RawSignalCache;
import de.seldelia.wwt.datamodel.unit.permission.UnitPermission;
import de.seldelia.wwt.logic.ejb.dataIn.event.rawsignal.RawSignalCacheFacadeLocal;
import de.seldelia.wwt.logic.web.common.dto.UnitDTO;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The units, bound as rts/UnitFacade/local and rts/UnitFacade/remote.
 */
public class UnitFacadeBean implements UnitFacadeLocal, UnitFacadeRemote {

	private static final Log log = LogFactory.getLog(UnitFacadeBean.class);

	private final RawSignalCacheFacadeLocal rawSignalCache;

	private final Map<Long, UnitDTO> units = new HashMap<Long, UnitDTO>();

	private final Set<Long> deletedUnits = new HashSet<Long>();

	/** Pairs of use user id and unit id. */
	private final Set<List<Long>> permissions = new HashSet<List<Long>>();

	/**
	 * A facade that reads the units' events from the raw signal cache given.
	 */
	public UnitFacadeBean(final RawSignalCacheFacadeLocal rawSignalCache) {
		this.rawSignalCache = rawSignalCache;
	}

	/** {@inheritDoc} */
	public long getLastEventTimestamp(final long unitId) {
		long newest = 0;
		for (final RawSignalCache signal : rawSignalCache.findSignalsByUnitId(unitId)) {
			newest = Math.max(newest, signal.getSignalTimestamp());
		}
		return newest;
	}

	/** {@inheritDoc} */
	public synchronized void insertUnit(final UnitDTO unit, final boolean notify) {
		final long unitId = unit.getUnitModel().getUnitId();
		if (units.containsKey(unitId)) {
			throw new IllegalArgumentException("unit " + unitId + " exists already");
		}
		units.put(unitId, unit);
		log.info("inserted " + unit + " (notify " + notify + ")");
	}

	/** {@inheritDoc} */
	public synchronized void deleteUnit(final long unitId) {
		deletedUnits.add(unit(unitId));
		log.info("marked unit " + unitId + " as deleted");
	}

	/** {@inheritDoc} */
	public synchronized void deleteUnitPhysical(final long unitId) {
		units.remove(unit(unitId));
		deletedUnits.remove(unitId);
		log.info("removed unit " + unitId);
	}

	/** {@inheritDoc} */
	public synchronized void restoreUnit(final long unitId) {
		deletedUnits.remove(unit(unitId));
		log.info("restored unit " + unitId);
	}

	/** {@inheritDoc} */
	public synchronized void setUnitPermissionForUseUser(final long useUserId, final long unitId,
			final boolean unitUserRefresh, final boolean notify) {
		permissions.add(Arrays.asList(useUserId, unitId));
		log.info("use user " + useUserId + " may use unit " + unitId + " (unit user refresh " + unitUserRefresh
				+ ", notify " + notify + ")");
	}

	/** {@inheritDoc} */
	public synchronized void setUnitPermissions(final List<UnitPermission> unitPermissions) {
		for (final UnitPermission permission : unitPermissions) {
			permissions.add(Arrays.asList(permission.getUseUserId(), permission.getUnitId()));
		}
		log.info("stored " + unitPermissions.size() + " permissions: " + unitPermissions);
	}

	/**
	 * The unit with the id, null where there is none.
	 */
	public synchronized UnitDTO getUnit(final long unitId) {
		return units.get(unitId);
	}

	/**
	 * Whether the unit is marked as deleted.
	 */
	public synchronized boolean isDeleted(final long unitId) {
		return deletedUnits.contains(unitId);
	}

	/**
	 * Whether the use user may use the unit.
	 */
	public synchronized boolean hasPermission(final long useUserId, final long unitId) {
		return permissions.contains(Arrays.asList(useUserId, unitId));
	}

	/**
	 * The id of a unit that exists; an unknown id throws.
	 */
	private Long unit(final long unitId) {
		if (!units.containsKey(unitId)) {
			throw new IllegalArgumentException("no unit " + unitId);
		}
		return unitId;
	}
}
