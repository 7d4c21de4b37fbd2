/*
 * Serializable settings holder pairing a Long id with five boolean flags, each read and written
 * through a plain getter and setter with no validation and no logic linking one flag to another.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class AccountSettingDTO implements Serializable, ILongId
{
	private static final long serialVersionUID = -1781411311238992215L;
	/**
	 * Starts at -1 rather than null, so a new instance has a non-null id until setId replaces it;
	 * setId accepts any value, null included.
	 */
	private Long id = -1L;
	private boolean receiveEmailOnFileActivity;
	private boolean hasAcordFrmAccs;
	private boolean hasAcctFrmAccs;
	/**
	 * The only flag that starts true; the other four start false.
	 */
	private boolean	renderGaacFunctionality = true;
	// Enable Published Form Posting-- initially false
	private boolean enblPblshdFormPost = false;

	public boolean isRenderGaacFunctionality() {
		return renderGaacFunctionality;
	}

	public void setRenderGaacFunctionality(boolean renderGaacFunctionality) {
		this.renderGaacFunctionality = renderGaacFunctionality;
	}

	public boolean isReceiveEmailOnFileActivity() {
		return receiveEmailOnFileActivity;
	}

	public void setReceiveEmailOnFileActivity(boolean receiveEmailOnFileActivity) {
		this.receiveEmailOnFileActivity = receiveEmailOnFileActivity;
	}
	
	public boolean isEnblPblshdFormPost() {
		return enblPblshdFormPost;
	}

	public void setEnblPblshdFormPost(boolean enblPblshdFormPost) {
		this.enblPblshdFormPost = enblPblshdFormPost;
	}

	/**
	 * Both id accessors override ILongId, so code typed against that interface can read and assign
	 * this id.
	 */
	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public boolean isHasAcordFrmAccs()
	{
	    return hasAcordFrmAccs;
	}

	public void setHasAcordFrmAccs(boolean hasAcordFrmAccs)
	{
	    this.hasAcordFrmAccs = hasAcordFrmAccs;
	}

	public boolean isHasAcctFrmAccs()
	{
	    return hasAcctFrmAccs;
	}

	public void setHasAcctFrmAccs(boolean hasAcctFrmAccs)
	{
	    this.hasAcctFrmAccs = hasAcctFrmAccs;
	}
}
