/*
 * Stand-in for the RTS server's raw signal cache facade local interface (not served): the members the
 * configurator calls.
 */
package de.seldelia.wwt.logic.ejb.dataIn.event.rawsignal;

import de.seldelia.wwt.datamodel.rawsignal.RawSignalCache;

import java.util.List;

/**
 * Local view of the raw signal cache, bound as rts/RawSignalCacheFacade/local.
 */
public interface RawSignalCacheFacadeLocal {

	/**
	 * The entry of the unit's signal, null where none is held.
	 */
	RawSignalCache get(long unitId, String signalName);

	/**
	 * Removes the entry of the unit's signal.
	 */
	void remove(long unitId, String signalName);

	/**
	 * Stores the entry, replacing the one of the same unit and signal.
	 */
	void put(RawSignalCache rawSignalCache);

	/**
	 * All entries of the unit.
	 */
	List<RawSignalCache> findSignalsByUnitId(long unitId);
}
