/*
 * Stand-in for the RTS server's infoman configuration client facade bean (the RTS is not served):
 * infoman software, planned updates and the units' current setups in memory.
 */
package de.seldelia.wwt.logic.ejb.general.infoman;

import de.seldelia.wwt.datamodel.infoman.setup.InfomanSetup;
import de.seldelia.wwt.datamodel.infoman.setup.update.InfomanUpdate;
import de.seldelia.wwt.datamodel.infoman.software.InfomanSoftware;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The infoman software and update administration, bound as
 * rts/InfomanConfigurationClientFacade/local. Software and update ids start at 1; a unit has a
 * current setup, its configuration up to date, once an update was planned for it.
 */
public class InfomanConfigurationClientFacadeBean implements InfomanConfigurationClientFacadeLocal {

	private static final Log log = LogFactory.getLog(InfomanConfigurationClientFacadeBean.class);

	private final Map<Long, InfomanSoftware> software = new LinkedHashMap<Long, InfomanSoftware>();

	private final Map<Long, InfomanUpdate> updates = new HashMap<Long, InfomanUpdate>();

	private final Map<Long, List<InfomanUpdate>> plannedUpdates = new HashMap<Long, List<InfomanUpdate>>();

	private final Map<Long, InfomanSetup> setups = new HashMap<Long, InfomanSetup>();

	private long lastSoftwareId;

	private long lastUpdateId;

	/** {@inheritDoc} */
	public synchronized void createInfomanSoftware(final InfomanSoftware infomanSoftware) {
		infomanSoftware.setId(++lastSoftwareId);
		software.put(infomanSoftware.getId(), infomanSoftware);
		log.info("created " + infomanSoftware);
	}

	/** {@inheritDoc} */
	public synchronized InfomanSoftware getInfomanSoftwareById(final long infomanSoftwareId) {
		return software.get(infomanSoftwareId);
	}

	/** {@inheritDoc} An unknown software throws. */
	public synchronized void removeInfomanSoftware(final InfomanSoftware infomanSoftware) {
		if (infomanSoftware == null || software.remove(infomanSoftware.getId()) == null) {
			throw new IllegalArgumentException("no such infoman software: " + infomanSoftware);
		}
		log.info("removed " + infomanSoftware);
	}

	/** {@inheritDoc} */
	public synchronized void createPlanedInfomanUpdate(final long unitId, final InfomanUpdate infomanUpdate) {
		infomanUpdate.setId(++lastUpdateId);
		updates.put(infomanUpdate.getId(), infomanUpdate);
		plannedUpdates.computeIfAbsent(unitId, id -> new ArrayList<InfomanUpdate>()).add(infomanUpdate);
		setups.computeIfAbsent(unitId, id -> {
			final InfomanSetup setup = new InfomanSetup();
			setup.setUnitId(unitId);
			setup.setConfigurationUpToDate(true);
			return setup;
		});
		log.info("planned for unit " + unitId + ": " + infomanUpdate);
	}

	/** {@inheritDoc} */
	public synchronized Collection<InfomanUpdate> getPlannedInfomanRemoteUpdates(final long unitId) {
		return new ArrayList<InfomanUpdate>(plannedUpdates.getOrDefault(unitId, new ArrayList<InfomanUpdate>()));
	}

	/** {@inheritDoc} An unknown update or software throws. */
	public synchronized void setInfomanSoftwareForPlanedUpdate(final long planedInfomanUpdateId,
			final long infomanSoftwareId) {
		if (!software.containsKey(infomanSoftwareId)) {
			throw new IllegalArgumentException("no infoman software " + infomanSoftwareId);
		}
		update(planedInfomanUpdateId).setInfomanSoftwareId(infomanSoftwareId);
		log.info("update " + planedInfomanUpdateId + " installs software " + infomanSoftwareId);
	}

	/** {@inheritDoc} An unknown update throws. */
	public synchronized void removeInfomanSoftwareFromPlanedUpdate(final long planedInfomanUpdateId) {
		update(planedInfomanUpdateId).setInfomanSoftwareId(null);
		log.info("update " + planedInfomanUpdateId + " installs no software");
	}

	/** {@inheritDoc} */
	public synchronized InfomanSetup getCurrentInfomanSetup(final long unitId) {
		return setups.get(unitId);
	}

	/**
	 * All software, in the order created.
	 */
	public synchronized List<InfomanSoftware> getAllInfomanSoftware() {
		return new ArrayList<InfomanSoftware>(software.values());
	}

	private InfomanUpdate update(final long planedInfomanUpdateId) {
		final InfomanUpdate update = updates.get(planedInfomanUpdateId);
		if (update == null) {
			throw new IllegalArgumentException("no planned infoman update " + planedInfomanUpdateId);
		}
		return update;
	}
}
