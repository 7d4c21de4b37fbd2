/*
 * Serializable filter criteria for import/export job lookups, made of a list of job types, a list
 * of job descriptions and an optional profile id. Each static factory returns a fresh instance
 * preset with both EXPORT and IMPORT plus exactly one description, and the completed-form factory
 * also adds EML. Both lists start empty and their getters return the stored list itself, so
 * factories and callers add to it in place. Setters replace a list wholesale, so passing null
 * there makes later getter-based adds throw.
 */
package com.beldaro.acord.model.shared.job;

import com.beldaro.acord.model.shared.job.JobIxportDTO.JobIxpDescr;
import com.beldaro.acord.model.shared.job.JobIxportDTO.JobIxpType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobIxpCritrDTO implements Serializable {

	private static final long serialVersionUID = -2534140321134822699L;



	/**
	 * Starts as an empty mutable list so the factories can add through getTypes() without a null
	 * check.
	 */
	private List<JobIxpType> types = new ArrayList<JobIxpType>();

	private List<JobIxpDescr> descrs = new ArrayList<JobIxpDescr>();

	/**
	 * Stays null unless set by a caller, since none of the factories touches it.
	 */
	private Long prflId;


	public static JobIxpCritrDTO newPrflIxpsInst(){
		JobIxpCritrDTO r = new JobIxpCritrDTO();
		r.getTypes().add(JobIxpType.EXPORT);
		r.getTypes().add(JobIxpType.IMPORT);
		r.getDescrs().add(JobIxpDescr.PROFILE);
		return r;
	}

	public static JobIxpCritrDTO newCertHldrIxpsInst(){
		JobIxpCritrDTO r = new JobIxpCritrDTO();
		r.getTypes().add(JobIxpType.EXPORT);
		r.getTypes().add(JobIxpType.IMPORT);
		r.getDescrs().add(JobIxpDescr.CERTIFICATE_HOLDER);
		return r;
	}


	public static JobIxpCritrDTO newPlcyIxpsInst(){
		JobIxpCritrDTO r = new JobIxpCritrDTO();
		r.getTypes().add(JobIxpType.EXPORT);
		r.getTypes().add(JobIxpType.IMPORT);
		r.getDescrs().add(JobIxpDescr.POLICY);
		return r;
	}


	public static JobIxpCritrDTO newCrbIxpsInst(){
		JobIxpCritrDTO r = new JobIxpCritrDTO();
		r.getTypes().add(JobIxpType.EXPORT);
		r.getTypes().add(JobIxpType.IMPORT);
		r.getDescrs().add(JobIxpDescr.CRB);
		return r;
	}


	/**
	 * This is the only factory that also includes EML, giving three types instead of two.
	 */
	public static JobIxpCritrDTO newCfIxpsInst(){
		JobIxpCritrDTO r = new JobIxpCritrDTO();
		r.getTypes().add(JobIxpType.EXPORT);
		r.getTypes().add(JobIxpType.IMPORT);
		r.getTypes().add(JobIxpType.EML);
		r.getDescrs().add(JobIxpDescr.CF);
		return r;
	}


	/**
	 * GET / SET
	 */
	public List<JobIxpType> getTypes() {
		return types;
	}
	public void setTypes(List<JobIxpType> typs) {
		this.types = typs;
	}
	public List<JobIxpDescr> getDescrs() {
		return descrs;
	}
	public void setDescrs(List<JobIxpDescr> descrs) {
		this.descrs = descrs;
	}

	public Long getPrflId() {
		return prflId;
	}

	public void setPrflId(Long prflId) {
		this.prflId = prflId;
	}



}
