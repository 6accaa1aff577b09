/*
 * Stand-in for the RTS server's unit model (not served): the fields the configurator
 * sets and reads, Serializable, with a toString that shows them.
 */
package de.seldelia.wwt.datamodel.unit.model;

import java.io.Serializable;

/**
 * The model of a unit.
 */
public class UnitModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private long unitId;

	private boolean basic;

	public long getUnitId() {
		return unitId;
	}

	public void setUnitId(final long unitId) {
		this.unitId = unitId;
	}

	public void setBasic(final boolean basic) {
		this.basic = basic;
	}

	@Override
	public String toString() {
		return "UnitModel[unitId=" + unitId + ", basic=" + basic + "]";
	}
}
