/*
 * Supplies readable operation and parameter descriptions for the diagnostics MBean by overriding
 * the StandardMBean hooks that are called while its MBeanInfo is built. Operations are matched by
 * name only and parameters by zero-based position. Renaming or reordering a parameter in the
 * interface therefore needs a matching change here. Any operation or parameter not listed falls
 * back to the StandardMBean default.
 */
package de.seldelia.configurator.infoman;

import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

public class InfomanDiagnosticsServiceMBeanJavadoc extends StandardMBean
{

	/**
	 * Used when the subclass itself implements mbeanInterface, as the diagnostics service does.
	 */
	public InfomanDiagnosticsServiceMBeanJavadoc (Class mbeanInterface)
			throws NotCompliantMBeanException
	{
		super(mbeanInterface);
	}

	/**
	 * Used when the implementation is a separate object wrapped by this MBean.
	 */
	public InfomanDiagnosticsServiceMBeanJavadoc(Object implementation, Class mbeanInterface) 
			throws NotCompliantMBeanException
	{
		super(implementation, mbeanInterface);
	}


	@Override
	protected String getDescription ( MBeanInfo info )
	{
		// The MBean as a whole gets an empty description.
		String description = "";

		description = "";

		return description;
	}

	@Override
	protected String getDescription ( MBeanOperationInfo info )
	{
		String description = "";

		// Only start and runDiagnosticScript get text; getUnitLogs and getTaskStatus take the
		// default from the superclass.
		if (info.getName ().equals("start"))
		{
			description = "Starts the lifecycle of the MBean";
		}
		else if (info.getName ().equals("runDiagnosticScript"))
		{
			description = "Creates a new task to run a diagnostics scripts on the unit with the given unitID.";
		}
		else
		{
			description = super.getDescription ( info );
		}

		return description;
	}

	@Override
	protected String getDescription ( MBeanOperationInfo op, MBeanParameterInfo param, int sequence )
	{
		String description = "";

		// Sequences 0, 1 and 2 map to unitID, blockMode and scriptLocation, in the order of the
		// runDiagnosticScript signature.
		if ( op.getName ().equals("runDiagnosticScript") && sequence == 0)
		{
			description = "Unit ID";
		}
		else if ( op.getName ().equals("runDiagnosticScript") && sequence == 1)
		{
			description = "Execution mode of the script.";
		}
		else if ( op.getName ().equals("runDiagnosticScript") && sequence == 2)
		{
			description = "Location of the script on the client.";
		}
		else
		{
			description = super.getDescription ( op, param, sequence );
		}

		return description;
	}

	@Override
	protected String getParameterName ( MBeanOperationInfo op, MBeanParameterInfo param, int sequence )
	{
		String parameterName = "";

		// Gives the same three parameters their source names, so JMX consoles show these names
		// instead of what the default supplies.
		if ( op.getName ().equals("runDiagnosticScript") && sequence == 0)
		{
			parameterName = "unitID";
		}
		else if ( op.getName ().equals("runDiagnosticScript") && sequence == 1)
		{
			parameterName = "blockMode";
		}
		else if ( op.getName ().equals("runDiagnosticScript") && sequence == 2)
		{
			parameterName = "scriptLocation";
		}
		else
		{
			parameterName = super.getParameterName ( op, param, sequence );
		}

		return parameterName;
	}

}
