/*
 * Stand-in for the RTS server's unit facade local interface (not served): the members the
 * configurator calls.
 */
package de.seldelia.wwt.logic.ejb.general.unit.facade;

/**
 * Local view of the unit facade, bound as rts/UnitFacade/local.
 */
public interface UnitFacadeLocal {

	/**
	 * The newest raw signal timestamp held for the unit, 0 where none is held.
	 */
	long getLastEventTimestamp(long unitId);
}
