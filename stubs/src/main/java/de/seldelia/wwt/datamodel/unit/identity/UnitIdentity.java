/*
 * Stand-in for the RTS server's unit identity (not served): the fields the configurator
 * sets and reads, Serializable, with a toString that shows them.
 */
package de.seldelia.wwt.datamodel.unit.identity;

import java.io.Serializable;

/**
 * The identity of a unit: its id and name.
 */
public class UnitIdentity implements Serializable {

	private static final long serialVersionUID = 1L;

	private long unitId;

	private String name;

	public void setUnitId(final long unitId) {
		this.unitId = unitId;
	}

	public void setName(final String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "UnitIdentity[unitId=" + unitId + ", name=" + name + "]";
	}
}
