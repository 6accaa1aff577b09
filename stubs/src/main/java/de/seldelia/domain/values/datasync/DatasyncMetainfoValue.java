/*
 * Stand-in for the datasync server's meta info value (not served): the fields the configurator
 * sets and reads, Serializable, with a toString that shows them.
 */
package de.seldelia.domain.values.datasync;

import java.io.Serializable;

/**
 * A key and value that describe a task or a resource.
 */
public class DatasyncMetainfoValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;

	private String value;

	public String getKey() {
		return key;
	}

	public void setKey(final String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(final String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "DatasyncMetainfoValue[key=" + key + ", value=" + value + "]";
	}
}
