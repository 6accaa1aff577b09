/*
 * Supplies the management descriptions for the airport map generator MBean by overriding the
 * description hooks that StandardMBean calls while building its MBeanInfo. Known attribute and
 * operation names get fixed text, and any other name falls back to the StandardMBean default.
 */
package de.seldelia.configurator.map;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

/**
 * JavaDoc descriptor for AirportMapGeneratorMBean
 */
public class AirportMapGeneratorMBeanJavadoc extends StandardMBean {

    public AirportMapGeneratorMBeanJavadoc(Class mbeanInterface) throws NotCompliantMBeanException {
        super(mbeanInterface);
    }

    /**
     * Exposes the given implementation object through the given management interface, which that
     * object must implement.
     */
    public AirportMapGeneratorMBeanJavadoc(Object implementation, Class mbeanInterface) throws NotCompliantMBeanException {
        super(implementation, mbeanInterface);
    }

    protected String getDescription(MBeanInfo info) {
        String description = "";
        description = "";

        return description;
    }

    protected String getDescription(MBeanAttributeInfo info) {
        String description = "";
        // Attribute names drop the getter's "is" prefix, so isClientsDisabled appears here as
        // "ClientsDisabled".
        if (info.getName().equals("ClientsDisabled")) {
            description = "Getter for property clientsDisabled.";
        } else {
            description = super.getDescription(info);
        }
        return description;
    }

    protected String getDescription(MBeanOperationInfo info) {
        String description = "";
        if (info.getName().equals("start")) {
            description = "Starts the lifecycle of the MBean";
        } else {
            description = super.getDescription(info);
        }
        return description;
    }

}
