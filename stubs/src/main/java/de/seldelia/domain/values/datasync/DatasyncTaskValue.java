/*
 * Stand-in for the datasync server's task value (not served): the fields the configurator
 * sets and reads, Serializable, with a toString that shows them.
 */
package de.seldelia.domain.values.datasync;

import java.io.Serializable;
import java.util.List;

/**
 * A task for a client, named by id or serial number, with its meta infos and resources.
 */
public class DatasyncTaskValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long clientId;

	private String clientSerialNumber;

	private String identifier;

	private int maxRetry;

	private long validFrom;

	private List<DatasyncMetainfoValue> metainfos;

	private List<DatasyncResourceValue> resources;

	public Long getClientId() {
		return clientId;
	}

	public void setClientId(final Long clientId) {
		this.clientId = clientId;
	}

	public String getClientSerialNumber() {
		return clientSerialNumber;
	}

	public void setClientSerialNumber(final String clientSerialNumber) {
		this.clientSerialNumber = clientSerialNumber;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(final String identifier) {
		this.identifier = identifier;
	}

	public int getMaxRetry() {
		return maxRetry;
	}

	public void setMaxRetry(final int maxRetry) {
		this.maxRetry = maxRetry;
	}

	public void setValidFrom(final long validFrom) {
		this.validFrom = validFrom;
	}

	public List<DatasyncMetainfoValue> getMetainfos() {
		return metainfos;
	}

	public void setMetainfos(final List<DatasyncMetainfoValue> metainfos) {
		this.metainfos = metainfos;
	}

	public List<DatasyncResourceValue> getResources() {
		return resources;
	}

	public void setResources(final List<DatasyncResourceValue> resources) {
		this.resources = resources;
	}

	@Override
	public String toString() {
		return "DatasyncTaskValue[clientId=" + clientId
				+ ", clientSerialNumber=" + clientSerialNumber
				+ ", identifier=" + identifier
				+ ", maxRetry=" + maxRetry
				+ ", validFrom=" + validFrom
				+ ", metainfos=" + metainfos
				+ ", resources=" + resources + "]";
	}
}
