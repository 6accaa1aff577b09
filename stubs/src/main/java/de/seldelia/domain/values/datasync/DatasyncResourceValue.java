/*
 * Stand-in for the datasync server's resource value (not served): the fields the configurator
 * sets and reads, Serializable, with a toString that shows them.
 */
package de.seldelia.domain.values.datasync;

import java.io.Serializable;
import java.util.List;

/**
 * A resource that tasks hand to their clients: content bytes, or only a name where the client is
 * asked to supply it, with meta infos and the checksum of the bytes.
 */
public class DatasyncResourceValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long resourceId;

	private String resourceName;

	private byte[] resource;

	private long validFrom;

	private String checksum;

	private List<DatasyncMetainfoValue> metainfos;

	public Long getResourceId() {
		return resourceId;
	}

	public void setResourceId(final Long resourceId) {
		this.resourceId = resourceId;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(final String resourceName) {
		this.resourceName = resourceName;
	}

	public byte[] getResource() {
		return resource;
	}

	public void setResource(final byte[] resource) {
		this.resource = resource;
	}

	public void setValidFrom(final long validFrom) {
		this.validFrom = validFrom;
	}

	public String getChecksum() {
		return checksum;
	}

	public void setChecksum(final String checksum) {
		this.checksum = checksum;
	}

	/**
	 * Whether the resource carries at least one meta info.
	 */
	public boolean isHasMetaInfo() {
		return metainfos != null && !metainfos.isEmpty();
	}

	public List<DatasyncMetainfoValue> getMetainfos() {
		return metainfos;
	}

	public void setMetainfos(final List<DatasyncMetainfoValue> metainfos) {
		this.metainfos = metainfos;
	}

	@Override
	public String toString() {
		return "DatasyncResourceValue[resourceId=" + resourceId
				+ ", resourceName=" + resourceName
				+ ", resource=" + (resource == null ? null : resource.length + " bytes")
				+ ", validFrom=" + validFrom
				+ ", checksum=" + checksum
				+ ", metainfos=" + metainfos + "]";
	}
}
