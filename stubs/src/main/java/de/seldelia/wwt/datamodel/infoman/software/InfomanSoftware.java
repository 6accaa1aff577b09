/*
 * Stand-in for the RTS server's infoman software (not served): the fields the configurator
 * sets and reads, Serializable, with a toString that shows them.
 */
package de.seldelia.wwt.datamodel.infoman.software;

import java.io.Serializable;

/**
 * An infoman software archive with its checksum.
 */
public class InfomanSoftware implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String versionName;

	private String checksumType;

	private String description;

	private byte[] software;

	private String softwareContentType;

	private String checksum;

	public Long getId() {
		return id;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setVersionName(final String versionName) {
		this.versionName = versionName;
	}

	public String getChecksumType() {
		return checksumType;
	}

	public void setChecksumType(final String checksumType) {
		this.checksumType = checksumType;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public byte[] getSoftware() {
		return software;
	}

	public void setSoftware(final byte[] software) {
		this.software = software;
	}

	public void setSoftwareContentType(final String softwareContentType) {
		this.softwareContentType = softwareContentType;
	}

	public void setChecksum(final String checksum) {
		this.checksum = checksum;
	}

	@Override
	public String toString() {
		return "InfomanSoftware[id=" + id
				+ ", versionName=" + versionName
				+ ", checksumType=" + checksumType
				+ ", description=" + description
				+ ", software=" + (software == null ? null : software.length + " bytes")
				+ ", softwareContentType=" + softwareContentType
				+ ", checksum=" + checksum + "]";
	}
}
