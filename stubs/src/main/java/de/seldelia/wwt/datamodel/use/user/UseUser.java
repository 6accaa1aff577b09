/*
 * Stand-in for the RTS server's use user (not served): the fields the configurator
 * sets and reads, Serializable, with a toString that shows them.
 */
package de.seldelia.wwt.datamodel.use.user;

import java.io.Serializable;

/**
 * A user of units, with the key id that identifies it.
 */
public class UseUser implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String keyId;

	public void setName(final String name) {
		this.name = name;
	}

	public void setKeyId(final String keyId) {
		this.keyId = keyId;
	}

	@Override
	public String toString() {
		return "UseUser[name=" + name + ", keyId=" + keyId + "]";
	}
}
