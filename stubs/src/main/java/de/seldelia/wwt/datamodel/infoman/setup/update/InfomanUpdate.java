/*
 * Stand-in for the RTS server's infoman update (not served): the fields the configurator
 * sets and reads, Serializable, with a toString that shows them.
 */
package de.seldelia.wwt.datamodel.infoman.setup.update;

import java.io.Serializable;

/**
 * A planned infoman update: an optional configuration and the software it installs.
 */
public class InfomanUpdate implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private Long infomanSoftwareId;

	private byte[] configuration;

	private String configurationName;

	private String configurationChecksumType;

	private String configurationContentType;

	private String configurationChecksum;

	private long scheduledTime;

	public Long getId() {
		return id;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setInfomanSoftwareId(final Long infomanSoftwareId) {
		this.infomanSoftwareId = infomanSoftwareId;
	}

	public void setConfiguration(final byte[] configuration) {
		this.configuration = configuration;
	}

	public void setConfigurationName(final String configurationName) {
		this.configurationName = configurationName;
	}

	public String getConfigurationChecksumType() {
		return configurationChecksumType;
	}

	public void setConfigurationChecksumType(final String configurationChecksumType) {
		this.configurationChecksumType = configurationChecksumType;
	}

	public void setConfigurationContentType(final String configurationContentType) {
		this.configurationContentType = configurationContentType;
	}

	public void setConfigurationChecksum(final String configurationChecksum) {
		this.configurationChecksum = configurationChecksum;
	}

	public void setScheduledTime(final long scheduledTime) {
		this.scheduledTime = scheduledTime;
	}

	@Override
	public String toString() {
		return "InfomanUpdate[id=" + id
				+ ", infomanSoftwareId=" + infomanSoftwareId
				+ ", configuration=" + (configuration == null ? null : configuration.length + " bytes")
				+ ", configurationName=" + configurationName
				+ ", configurationChecksumType=" + configurationChecksumType
				+ ", configurationContentType=" + configurationContentType
				+ ", configurationChecksum=" + configurationChecksum
				+ ", scheduledTime=" + scheduledTime + "]";
	}
}
