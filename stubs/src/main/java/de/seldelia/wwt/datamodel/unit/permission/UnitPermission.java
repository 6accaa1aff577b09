/*
 * Stand-in for the RTS server's unit permission (not served): the fields the configurator
 * sets and reads, Serializable, with a toString that shows them.
 */
package de.seldelia.wwt.datamodel.unit.permission;

import java.io.Serializable;

/**
 * The permission of a use user for a unit.
 */
public class UnitPermission implements Serializable {

	private static final long serialVersionUID = 1L;

	private long useUserId;

	private long unitId;

	public long getUseUserId() {
		return useUserId;
	}

	public void setUseUserId(final long useUserId) {
		this.useUserId = useUserId;
	}

	public long getUnitId() {
		return unitId;
	}

	public void setUnitId(final long unitId) {
		this.unitId = unitId;
	}

	@Override
	public String toString() {
		return "UnitPermission[useUserId=" + useUserId + ", unitId=" + unitId + "]";
	}
}
