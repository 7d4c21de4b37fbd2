/*
 * Serializable record pairing an SBNAccntCnnctnDTO with a PolicyDTO under a Long id that starts at
 * -1L. Its accessors store and return references with no checks.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class SBNPolicyDTO implements Serializable, ILongId {
	private static final long serialVersionUID = 2339516378180046253L;
	private Long id = -1L;
	private SBNAccntCnnctnDTO conn;
	private PolicyDTO policy;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public SBNAccntCnnctnDTO getConn() {
		return conn;
	}
	public void setConn(SBNAccntCnnctnDTO conn) {
		this.conn = conn;
	}
	public PolicyDTO getPolicy() {
		return policy;
	}
	public void setPolicy(PolicyDTO policy) {
		this.policy = policy;
	}
}
