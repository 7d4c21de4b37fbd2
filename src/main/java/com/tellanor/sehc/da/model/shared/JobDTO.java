package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * Server job, referenced by JobExportCanvassResultCriteriaDTO. JobConstants names its fields.
 */
public class JobDTO implements Serializable {

	private static final long serialVersionUID = -158092847045414605L;

}
