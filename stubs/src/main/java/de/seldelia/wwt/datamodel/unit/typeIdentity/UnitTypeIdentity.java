/*
 * Stand-in for the RTS server's unit type identity (not served): the fields the configurator
 * sets and reads, Serializable, with a toString that shows them.
 */
package de.seldelia.wwt.datamodel.unit.typeIdentity;

import java.io.Serializable;

/**
 * The identity of a unit type.
 */
public class UnitTypeIdentity implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;

	public void setId(final long id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "UnitTypeIdentity[id=" + id + "]";
	}
}
