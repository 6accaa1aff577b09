/*
 * Stand-in for the RTS server's raw signal cache bean (the RTS is not served): the entries by unit
 * id and signal name in memory.
 */
package de.seldelia.wwt.logic.ejb.dataIn.event.rawsignal;

import de.seldelia.wwt.datamodel.rawsignal.RawSignalCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The last raw value of each signal of each unit, bound as rts/RawSignalCacheFacade/local.
 */
public class RawSignalCacheFacadeBean implements RawSignalCacheFacadeLocal {

	private static final Log log = LogFactory.getLog(RawSignalCacheFacadeBean.class);

	/** Unit id to signal name to entry; the signals of a unit in name order. */
	private final Map<Long, Map<String, RawSignalCache>> signals = new HashMap<Long, Map<String, RawSignalCache>>();

	/** {@inheritDoc} */
	public synchronized RawSignalCache get(final long unitId, final String signalName) {
		return signalsOf(unitId).get(signalName);
	}

	/** {@inheritDoc} */
	public synchronized void remove(final long unitId, final String signalName) {
		if (signalsOf(unitId).remove(signalName) == null) {
			throw new IllegalArgumentException("no signal " + signalName + " of unit " + unitId);
		}
		log.info("removed signal " + signalName + " of unit " + unitId);
	}

	/** {@inheritDoc} */
	public synchronized void put(final RawSignalCache rawSignalCache) {
		signals.computeIfAbsent(rawSignalCache.getUnitId(), unitId -> new TreeMap<String, RawSignalCache>())
				.put(rawSignalCache.getSignalName(), rawSignalCache);
		log.info("put " + rawSignalCache);
	}

	/** {@inheritDoc} */
	public synchronized List<RawSignalCache> findSignalsByUnitId(final long unitId) {
		return new ArrayList<RawSignalCache>(signalsOf(unitId).values());
	}

	private Map<String, RawSignalCache> signalsOf(final long unitId) {
		return signals.getOrDefault(unitId, new TreeMap<String, RawSignalCache>());
	}
}
