/*
 * Supplies JMX descriptions and parameter names for the software administration MBean by
 * overriding the StandardMBean hooks called while its MBeanInfo is built. Each operation is
 * matched by its name string and each parameter by its zero-based sequence. The names here must
 * therefore follow the parameter order declared in InfomanSoftwareServiceMBean. Anything not
 * matched, such as getPlannedInfomanRemoteUpdates and its parameter, gets the StandardMBean
 * default.
 */
package de.seldelia.configurator.infoman;

import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

public class InfomanSoftwareServiceMBeanJavadoc extends StandardMBean
{

	/**
	 * Used when the subclass itself implements mbeanInterface, as the software service does.
	 */
	public InfomanSoftwareServiceMBeanJavadoc (Class mbeanInterface)
			throws NotCompliantMBeanException
	{
		super(mbeanInterface);
	}

	/**
	 * Used when the implementation is a separate object wrapped by this MBean.
	 */
	public InfomanSoftwareServiceMBeanJavadoc(Object implementation, Class mbeanInterface) 
			throws NotCompliantMBeanException
	{
		super(implementation, mbeanInterface);
	}


	@Override
	protected String getDescription ( MBeanInfo info )
	{
		String description = "";

		// The MBean as a whole gets an empty description.
		description = "";

		return description;
	}

	@Override
	protected String getDescription ( MBeanOperationInfo info )
	{
		String description = "";

		// Seven operations get text here; getPlannedInfomanRemoteUpdates is the one interface
		// operation that falls through to the default.
		if (info.getName ().equals("addInfomanSoftware"))
		{
			description = "Add infoman software to planed infoman update";
		}
		else if (info.getName ().equals("forceConfigurationSend"))
		{
			// Describes what forceConfigurationSend does by setting the configurationUpToDate flag
			// of the unit's setup to false.
			description = "set the configuration up to date flag for a given unit to false. This forces the infoman to send his configuration again.";
		}
		else if (info.getName ().equals("planInfomanUpdate"))
		{
			description = "Plan an infoman configuration update";
		}
		else if (info.getName ().equals("provideNewInfomanSoftware"))
		{
			description = "Upload a new infoman software to the server";
		}
		else if (info.getName ().equals("removeInfomanSoftware"))
		{
			description = "Remove infoman software from server";
		}
		else if (info.getName ().equals("removeInfomanSoftwareFromPlanedUpdate"))
		{
			description = "Remove infoman software from planed infoman update";
		}
		else if (info.getName ().equals("start"))
		{
			description = "Starts the lifecycle of the MBean";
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

		// Each branch pairs an operation name with a position; for addInfomanSoftware, 0 is the
		// planned update id and 1 the software id, as in its signature.
		if ( op.getName ().equals("addInfomanSoftware") && sequence == 0)
		{
			description = "id of planed infoman update";
		}
		else if ( op.getName ().equals("addInfomanSoftware") && sequence == 1)
		{
			description = "if of infoman software";
		}
		else if ( op.getName ().equals("forceConfigurationSend") && sequence == 0)
		{
			description = "the unitId";
		}
		else if ( op.getName ().equals("planInfomanUpdate") && sequence == 0)
		{
			description = "the unitId to update";
		}
		else if ( op.getName ().equals("planInfomanUpdate") && sequence == 1)
		{
			// Marked optional because planInfomanUpdate skips loading a configuration when this
			// path is null.
			description = "the path to the new configuration (optional)";
		}
		else if ( op.getName ().equals("provideNewInfomanSoftware") && sequence == 0)
		{
			description = "the version of this software";
		}
		else if ( op.getName ().equals("provideNewInfomanSoftware") && sequence == 1)
		{
			// Labelled optional; provideNewInfomanSoftware passes the description on without any
			// check.
			description = "an optional description";
		}
		else if ( op.getName ().equals("provideNewInfomanSoftware") && sequence == 2)
		{
			description = "the path to the software archive";
		}
		else if ( op.getName ().equals("removeInfomanSoftware") && sequence == 0)
		{
			description = "infoman software id";
		}
		else if ( op.getName ().equals("removeInfomanSoftwareFromPlanedUpdate") && sequence == 0)
		{
			description = "id of planed infoman update";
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

		// Parameter names mirror the interface's declared names; these cases must stay aligned
		// with the description cases above.
		if ( op.getName ().equals("addInfomanSoftware") && sequence == 0)
		{
			parameterName = "planedInfomanUpdate";
		}
		else if ( op.getName ().equals("addInfomanSoftware") && sequence == 1)
		{
			parameterName = "infomanSoftwareId";
		}
		else if ( op.getName ().equals("forceConfigurationSend") && sequence == 0)
		{
			parameterName = "unitId";
		}
		else if ( op.getName ().equals("planInfomanUpdate") && sequence == 0)
		{
			parameterName = "unitId";
		}
		else if ( op.getName ().equals("planInfomanUpdate") && sequence == 1)
		{
			parameterName = "configurationPath";
		}
		else if ( op.getName ().equals("provideNewInfomanSoftware") && sequence == 0)
		{
			parameterName = "version";
		}
		else if ( op.getName ().equals("provideNewInfomanSoftware") && sequence == 1)
		{
			parameterName = "description";
		}
		else if ( op.getName ().equals("provideNewInfomanSoftware") && sequence == 2)
		{
			parameterName = "archivePath";
		}
		else if ( op.getName ().equals("removeInfomanSoftware") && sequence == 0)
		{
			parameterName = "infomanSoftwareId";
		}
		else if ( op.getName ().equals("removeInfomanSoftwareFromPlanedUpdate") && sequence == 0)
		{
			parameterName = "planedInfomanUpdate";
		}
		else
		{
			// Parameters of unlisted operations, such as getPlannedInfomanRemoteUpdates, keep the
			// default name.
			parameterName = super.getParameterName ( op, param, sequence );
		}

		return parameterName;
	}

}
