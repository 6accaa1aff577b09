/*
 * Stand-in for the RTS server's raw signal cache entry (not served): the fields the configurator
 * sets and reads, Serializable, with a toString that shows them.
 */
package de.seldelia.wwt.datamodel.rawsignal;

import java.io.Serializable;

/**
 * The last raw value of one signal of a unit, with the time it was received.
 */
public class RawSignalCache implements Serializable {

	private static final long serialVersionUID = 1L;

	private long unitId;

	private String signalName;

	private String signalValue;

	private long signalTimestamp;

	public long getUnitId() {
		return unitId;
	}

	public void setUnitId(final long unitId) {
		this.unitId = unitId;
	}

	public String getSignalName() {
		return signalName;
	}

	public void setSignalName(final String signalName) {
		this.signalName = signalName;
	}

	public void setSignalValue(final String signalValue) {
		this.signalValue = signalValue;
	}

	public long getSignalTimestamp() {
		return signalTimestamp;
	}

	public void setSignalTimestamp(final long signalTimestamp) {
		this.signalTimestamp = signalTimestamp;
	}

	@Override
	public String toString() {
		return "RawSignalCache[unitId=" + unitId
				+ ", signalName=" + signalName
				+ ", signalValue=" + signalValue
				+ ", signalTimestamp=" + signalTimestamp + "]";
	}
}
