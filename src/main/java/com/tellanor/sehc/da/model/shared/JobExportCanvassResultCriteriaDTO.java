package com.tellanor.sehc.da.model.shared;

import com.tellanor.sehc.da.model.shared.cnvssRslt.CnvssRsltCritrDTO;

import java.io.Serializable;

/**
 * Settings for exporting canvass results to a file: file type, header row, projection, filename,
 * the owning job and the result criteria.
 */
public class JobExportCanvassResultCriteriaDTO implements Serializable {

	private static final long serialVersionUID = -7746617751235205644L;
	
	private Long id;
	
	/**
	 * Defaults to false, so no header row is written unless it is set.
	 */
	private boolean includeHeader;
	
	private JobExportCanvassResultCriteriaConstants.FileType fileType;
	
	private JobDTO job;
	
	private JobExportCanvassResultCriteriaConstants.ProjectionType projectionType;
	
	private String filename;
	
	private CnvssRsltCritrDTO criteria;
	
	public JobExportCanvassResultCriteriaDTO(){
		// A new instance has id -1 rather than null. The job, type, projection, filename and
		// criteria fields stay null until set.
		id = -1L;
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the includeHeader
	 */
	public boolean isIncludeHeader() {
		return includeHeader;
	}

	/**
	 * @param includeHeader the includeHeader to set
	 */
	public void setIncludeHeader(boolean includeHeader) {
		this.includeHeader = includeHeader;
	}

	/**
	 * @return the fileType
	 */
	public JobExportCanvassResultCriteriaConstants.FileType getFileType() {
		return fileType;
	}

	/**
	 * @param fileType the fileType to set
	 */
	public void setFileType(JobExportCanvassResultCriteriaConstants.FileType fileType) {
		this.fileType = fileType;
	}

	/**
	 * @return the job
	 */
	public JobDTO getJob() {
		return job;
	}

	/**
	 * @param job the job to set
	 */
	public void setJob(JobDTO job) {
		this.job = job;
	}

	/**
	 * @return the projectionType
	 */
	public JobExportCanvassResultCriteriaConstants.ProjectionType getProjectionType() {
		return projectionType;
	}

	/**
	 * @param projectionType the projectionType to set
	 */
	public void setProjectionType(JobExportCanvassResultCriteriaConstants.ProjectionType projectionType) {
		this.projectionType = projectionType;
	}

	/**
	 * @return the filename
	 */
	public String getFilename() {
		return filename;
	}

	/**
	 * @param filename the filename to set
	 */
	public void setFilename(String filename) {
		this.filename = filename;
	}

	/**
	 * @return the criteria
	 */
	public CnvssRsltCritrDTO getCriteria() {
		return criteria;
	}

	/**
	 * @param criteria the criteria to set
	 */
	public void setCriteria(CnvssRsltCritrDTO criteria) {
		this.criteria = criteria;
	}
	

	
}
