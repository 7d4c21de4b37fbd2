package com.tellanor.sehc.da.model.shared.cnvssRslt;

import java.io.Serializable;

/**
 * Canvass result criteria of an export job (JobExportCanvassResultCriteriaDTO.criteria).
 */
public class CnvssRsltCritrDTO implements Serializable {

	private static final long serialVersionUID = 6661072430132182012L;

}
