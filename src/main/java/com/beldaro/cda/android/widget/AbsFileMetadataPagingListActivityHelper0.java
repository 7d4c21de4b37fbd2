/*
 * Assembles a paging list of FileMetadataDTO items. init wires a FileMetadataLinearLayoutBuilder0
 * and a paging toolbar into the PagingListViewManager, then hands over to the subclass's
 * bindLoader to attach data loading. The view manager and the file criteria are created with the
 * object, so their getters return non-null unless a subclass replaces the fields; policyId stays
 * null until setPolicyId. The view manager has no builder or toolbar until init runs.
 */
package com.beldaro.cda.android.widget;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.beldaro.acord.model.shared.FileCriteriaDTO;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.alc.widget.BasePagingToolBarViewManager;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.alc.widget.PagingListViewManager;
import com.beldaro.cda.android.app.LoginReqActivity;

public abstract class AbsFileMetadataPagingListActivityHelper0 {

	/*
	 * Constructor
	 */

	public AbsFileMetadataPagingListActivityHelper0(LoginReqActivity activity) {
		this.activity = activity;
	}

	/*
	 * Methods
	 */

	public void init(final LinearLayoutBuilder0.OnClickListItemListener<FileMetadataDTO> onClickListItemListener,
			ScrollView scrollView, LinearLayout listView, LinearLayout pagingToolbar) {
		// Initialize internal fields

		this.scrollView = scrollView;

		// Initialize ViewManager parts

		FileMetadataLinearLayoutBuilder0 linearLayoutBuilder = new FileMetadataLinearLayoutBuilder0(activity, listView);
		linearLayoutBuilder.setOnClickListItemListener(onClickListItemListener);

		// Goes through the overridable factory so a subclass can supply another toolbar manager
		// without rewriting init.
		BasePagingToolBarViewManager pagingToolBarViewManager = newBasePagingToolBarViewManagerInstance(pagingToolbar);

		// Build the PagingListViewManager

		viewManager.setLinearLayoutBuilder(linearLayoutBuilder);
		// Both parts are set before bindLoader runs, so a subclass binding its loader finds the
		// manager fully assembled.
		viewManager.setPagingToolBarViewManager(pagingToolBarViewManager);

		// Bind and apply PagingViewLoader to ViewManager

		bindLoader();
	}

	/**
	 * Creates a new BasePagingToolBarViewManager instance. This is a convenience method for subclasses to override.
	 * 
	 * @param pagingToolbar
	 * @return Returns a new BasePagingToolBarViewManager instance.
	 */
	protected BasePagingToolBarViewManager newBasePagingToolBarViewManagerInstance(LinearLayout pagingToolbar) {
		BasePagingToolBarViewManager pagingToolBarViewManager = new BasePagingToolBarViewManager(activity, pagingToolbar);
		return pagingToolBarViewManager;
	}

	/**
	 * Called last by init; implementations attach the loader here and can use activity,
	 * viewManager, scrollView, policyId and fileCriteria.
	 */
	protected abstract void bindLoader();

	/*
	 * Getters/Setters
	 */

	public PagingListViewManager<FileMetadataDTO> getViewManager() {
		return viewManager;
	}

	public Long getPolicyId() {
		return policyId;
	}

	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}

	public FileCriteriaDTO getFileCriteria() {
		return fileCriteria;
	}

	/*
	 * Fields
	 */

	protected LoginReqActivity activity;
	protected Long policyId;
	protected PagingListViewManager<FileMetadataDTO> viewManager = new PagingListViewManager<FileMetadataDTO>();
	protected ScrollView scrollView;
	protected FileCriteriaDTO fileCriteria = new FileCriteriaDTO();

}
