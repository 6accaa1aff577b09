/*
 * Stand-in for the RTS server's infoman setup (not served): the fields the configurator
 * sets and reads, Serializable, with a toString that shows them.
 */
package de.seldelia.wwt.datamodel.infoman.setup;

import java.io.Serializable;

/**
 * The current setup of a unit's infoman.
 */
public class InfomanSetup implements Serializable {

	private static final long serialVersionUID = 1L;

	private long unitId;

	private boolean configurationUpToDate;

	public void setUnitId(final long unitId) {
		this.unitId = unitId;
	}

	public void setConfigurationUpToDate(final boolean configurationUpToDate) {
		this.configurationUpToDate = configurationUpToDate;
	}

	@Override
	public String toString() {
		return "InfomanSetup[unitId=" + unitId + ", configurationUpToDate=" + configurationUpToDate + "]";
	}
}
