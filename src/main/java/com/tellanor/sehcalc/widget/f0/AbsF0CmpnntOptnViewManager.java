/*
 * Adds option-based helpers to the component view manager. Each option's id is hashed into an
 * Android view id, so views built from options can be matched back to option DTOs and response
 * entries. Subclasses fill origSlctdCmpnntOptns when they apply the saved response, and
 * hasChanged(List) compares the currently selected views against that snapshot by view id.
 */
package com.tellanor.sehcalc.widget.f0;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsF0CmpnntOptnViewManager extends AbsF0CmpnntViewManager {

	/**
	 * Snapshot of the options selected in the saved response; subclasses add to it while applying
	 * the response model, and hasChanged(List) reads it.
	 */
	protected List<F0CmpnntOptnDTO> origSlctdCmpnntOptns = new ArrayList<F0CmpnntOptnDTO>();

	public AbsF0CmpnntOptnViewManager(Context context, ViewGroup viewGroup,
			F0CmpnntDTO component, F0CmpnntRespDTO cmpnntResp) {
		super(context, viewGroup, component, cmpnntResp);
	}

	/**
	 * The widget id is the option id's hashCode, so the same option always yields the same view
	 * id; every matching helper below depends on this.
	 */
	protected int getAsWidgetId(F0CmpnntOptnRespDTO optnResp) {
		return optnResp.getCmpnntOptn().getId().hashCode();
	}

	protected int getAsWidgetId(F0CmpnntOptnDTO cmpnntOptn) {
		return cmpnntOptn.getId().hashCode();
	}

	protected boolean isMatchingCmpnntOptn(F0CmpnntOptnRespDTO optnResp,
			F0CmpnntOptnDTO cmpnntOptn) {
		return optnResp.getCmpnntOptn().getId().equals(cmpnntOptn.getId());
	}

	protected boolean isMatchingCmpnntOptn(View view,
			F0CmpnntOptnRespDTO optnResp) {
		return isMatchingCmpnntOptn(view, optnResp.getCmpnntOptn());
	}

	protected boolean isMatchingCmpnntOptn(View view,
			F0CmpnntOptnDTO cmpnntOptn) {
		return view.getId() == getAsWidgetId(cmpnntOptn);
	}

	/**
	 * Each lookup scans the component's options in order and returns the first match, or null when
	 * none matches.
	 */
	protected F0CmpnntOptnDTO getCmpnntOptnById(Long cmpnntOptnId) {
		for (F0CmpnntOptnDTO cmpnntOptn : component.getOptns()) {
			if (cmpnntOptn.getId().equals(cmpnntOptnId)) {
				return cmpnntOptn;
			}
		}
		return null;
	}

	protected F0CmpnntOptnDTO getCmpnntOptnByLabel(String label) {
		for (F0CmpnntOptnDTO cmpnntOptn : component.getOptns()) {
			if (cmpnntOptn.getLabel().equals(label)) {
				return cmpnntOptn;
			}
		}
		return null;
	}

	protected F0CmpnntOptnDTO getCmpnntOptnByViewId(int id) {
		for (F0CmpnntOptnDTO cmpnntOptn : component.getOptns()) {
			if (id == getAsWidgetId(cmpnntOptn)) {
				return cmpnntOptn;
			}
		}
		return null;
	}

	/**
	 * Reports a change when the sizes differ, otherwise checks containment both ways. For example,
	 * original {A, B} against selected views {A, A} passes the first loop because each A is found,
	 * but the second loop finds no view for B and returns true.
	 */
	protected boolean hasChanged(List<View> slctdCmpnnts) {

		int origSize = origSlctdCmpnntOptns.size();
		int currSize = slctdCmpnnts.size();

		if (origSize == currSize) {

			for (View slctdCmpnnt : slctdCmpnnts) {

				boolean found = false;

				for (F0CmpnntOptnDTO cmpnntOptn : origSlctdCmpnntOptns) {
					if (isMatchingCmpnntOptn(slctdCmpnnt, cmpnntOptn)) {
						found = true;
						break;
					}
				}

				if (!found) {
					return true;
				}
			}

			for (F0CmpnntOptnDTO cmpnntOptn : origSlctdCmpnntOptns) {

				boolean found = false;

				for (View slctdCmpnnt : slctdCmpnnts) {
					if (isMatchingCmpnntOptn(slctdCmpnnt, cmpnntOptn)) {
						found = true;
						break;
					}
				}

				if (!found) {
					return true;
				}
			}

			return false;

		} else {
			return true;
		}

	}

}
