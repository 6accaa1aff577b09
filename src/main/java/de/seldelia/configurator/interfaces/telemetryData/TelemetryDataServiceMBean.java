/*
 * Management interface of TelemetryDataService; isTelemetryDataActive becomes attribute
 * TelemetryDataActive.
 */
package de.seldelia.configurator.interfaces.telemetryData;

public interface TelemetryDataServiceMBean {
	void disable(boolean disable);

	void start() throws Exception;

	boolean isTelemetryDataActive();
}
