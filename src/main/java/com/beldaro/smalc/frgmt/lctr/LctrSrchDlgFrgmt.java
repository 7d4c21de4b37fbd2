/*
 * Shows a search dialog that edits a PrflCritr in place. The fields are a near location, a
 * distance radius, a name, a city, a state, and one text box for each non-blank key in the
 * criteria's custom field map. setPrflCritr must be called before the dialog is created, because
 * onCreateDialog builds the custom fields from it; onStart then checks the criteria and copies
 * model values into the views through updDspl. OK writes the views back through updMdl, dismisses,
 * and hands the same PrflCritr to the OK listener; Cancel dismisses and calls the cancel listener
 * with null.
 */
package com.beldaro.smalc.frgmt.lctr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldaro.alc.event.EvntLstnr;
import com.beldaro.alc.view.ViewUtils;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.AddrCritr;
import com.beldaro.smob.model.shared.prfl.PrflCritr;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class LctrSrchDlgFrgmt extends DialogFragment {
	/**
	 * Text the use-my-location button puts in the near field; every comparison against it ignores
	 * case.
	 */
	public static final String MY_LOC = "My location";

	private View rootVw;
	private AlertDialog dspl;
	private PrflCritr prflCritr;
	private AutoCompleteTextView nearFld;
	private TextView nmFld;
	private TextView addrCtyFld;
	private TextView addrStFld;
	private Button okBtn;
	private Spinner distFld;
	private TextView distLbl;
	private Button useMyLocBtn;
	private Button cnclBtn;
	/**
	 * Custom field boxes keyed by field name, in the criteria map's iteration order; built once
	 * here and read back by updDspl and updMdl.
	 */
	private Map<String,EditText> cstmFlds;
	
	private EvntLstnr<PrflCritr> okLstnr;
	private EvntLstnr<Void> cnclLstnr;
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The dialog and its inflated view are built once and reused on later calls, so the custom
		// fields are added to the form only one time.
		if (dspl == null) {
			AlertDialog.Builder bldr = new AlertDialog.Builder(getActivity());
			bldr.setTitle("Search");
			
			rootVw = getActivity().getLayoutInflater().inflate(R.layout.smalc_lctr_srch_vw, null);
			bldr.setView(rootVw);
			dspl = bldr.create();
			dspl.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			crtCstmCritrFlds();
		}
		ensureSrchBtn();
		ensureCnclBtn();
		return dspl;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Failing here reports a missing criteria or address criteria at once, before updDspl
		// dereferences them.
		if (prflCritr == null) {
			throw new RuntimeException("prflCritr is not set properly");
		}
		if (prflCritr.getAddrCritr() == null) {
			throw new RuntimeException("prflCritr.addrCritr is not set properly");
		}
		// Model values are copied into the views on every start, so text that was typed but not
		// confirmed is replaced by the model's values.
		updDspl();
		ViewUtils.hideSoftInputFromWindow(rootVw);
	}
	
	private void crtCstmCritrFlds() {
		if (prflCritr.getCstmFlds() != null && prflCritr.getCstmFlds().size() > 0) {
			LinearLayout formPnl = (LinearLayout) rootVw.findViewById(R.id.form_pnl);
			cstmFlds = new LinkedHashMap<String, EditText>();
			Iterator<Map.Entry<String,String>> i = prflCritr.getCstmFlds().entrySet().iterator();
			while (i.hasNext()) {
				Map.Entry<String,String> entry = i.next();
				// Blank keys get no box; updDspl and updMdl skip the same keys, so their cstmFlds
				// lookups match the boxes made here.
				if (!StringUtils.isBlank(entry.getKey())) {
					TextView  fldLbl = new TextView (getActivity());
					LinearLayout.LayoutParams fldLblLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
					fldLblLp.setMargins(0, marginPx, 0, 0);
					fldLbl.setText(entry.getKey());
					fldLbl.setTextColor(getResources().getColor(R.color.black));
					EditText fld = new EditText(getActivity());
					cstmFlds.put(entry.getKey(), fld);
					formPnl.addView(fldLbl);
					formPnl.addView(fld);
				}
			}
		}
	}
	
	private void updDspl() {
		final String near = prflCritr.getAddrCritr().getNear(); 
		getNearFld().setText(near);
		getUseMyLocBtn().setVisibility(near.equalsIgnoreCase(MY_LOC) ? View.GONE : View.VISIBLE);
		
		List<String> valList = Arrays.asList(getResources().getStringArray(
				R.array.dist_optn_val));
		// The radius is matched as text against the option values; for example, with values 5, 10,
		// 25 and a radius of 10, position 1 is selected.
		int slctPos = valList.indexOf(prflCritr.getAddrCritr().getMileRadius()
				.toString());
		getDistFld().setSelection(slctPos);
		// Distance choices are shown only when the near text is not blank.
		setDistFldVsbl(StringUtils.isNotBlank(prflCritr.getAddrCritr().getNear()));
		getNmFld().setText(prflCritr.getName());
		getAddrCtyFld().setText(prflCritr.getAddrCritr().getCity());
		getAddrStFld().setText(prflCritr.getAddrCritr().getState());

		Iterator<Map.Entry<String,String>> i = prflCritr.getCstmFlds().entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry<String,String> entry = i.next();
			if (!StringUtils.isBlank(entry.getKey())) {
				EditText fld = cstmFlds.get(entry.getKey());
				fld.setText(entry.getValue());
			}
		}
	}

	private void updMdl() {
		AddrCritr addrCritr = prflCritr.getAddrCritr();
		addrCritr.setNear(getNearFld().getText().toString().trim());
		// The stored geocode is cleared on every confirm, even when the near text is unchanged.
		addrCritr.setGeocode(null);
		int slctPos = getDistFld().getSelectedItemPosition();
		String[] array = getResources().getStringArray(
				R.array.dist_optn_val);
		// Turns the chosen option value back into a number, the reverse of the text lookup in
		// updDspl.
		int miRad = Integer.parseInt(array[slctPos]);
		addrCritr.setMileRadius(miRad);
		
		prflCritr.setName(getNmFld().getText().toString().trim());
		prflCritr.getAddrCritr().setCity(getAddrCtyFld().getText().toString().trim());
		prflCritr.getAddrCritr().setState(getAddrStFld().getText().toString().trim());
		
		Iterator<Map.Entry<String,String>> i = prflCritr.getCstmFlds().entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry<String,String> entry = i.next();
			if (!StringUtils.isBlank(entry.getKey())) {
				EditText fld = cstmFlds.get(entry.getKey());
				// Writes into the criteria's own map entries, so the caller's map changes in
				// place; unlike the fixed fields, these values are not trimmed.
				entry.setValue(fld.getText().toString());
			}
		}
	}
	
	private void setDistFldVsbl(boolean vsbl) {
		int val = vsbl ? View.VISIBLE : View.GONE;
		getDistLbl().setVisibility(val);
		getDistFld().setVisibility(val);
	} 
	
	private void ensureSrchBtn() {
		if (okBtn == null) {
			okBtn = (Button) rootVw.findViewById(R.id.ok_btn);
			okBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The model is updated before dismissing and before the listener runs, so the
					// listener receives the edited criteria.
					updMdl();
					dismissAllowingStateLoss();
					if (okLstnr != null) {
						okLstnr.on(prflCritr);
					}
				}
			});
		}
	}
	
	private void ensureCnclBtn() {
		if (cnclBtn == null) {
			cnclBtn = (Button) rootVw.findViewById(R.id.cncl_btn);
			cnclBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dismissAllowingStateLoss();
					if (cnclLstnr != null) {
						cnclLstnr.on(null);
					}
				}
			});
		}
	}

	public AutoCompleteTextView getNearFld() {
		if(nearFld == null) {
			nearFld = (AutoCompleteTextView)rootVw.findViewById(R.id.near_fld);
			nearFld.addTextChangedListener(new TextWatcher() {
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}
			
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
			
				public void afterTextChanged(Editable s) {
					// The button is hidden only when the trimmed text equals MY_LOC, ignoring
					// case.
					final String near = s.toString().trim(); 
					getUseMyLocBtn().setVisibility(near.equalsIgnoreCase(MY_LOC) ? View.GONE : View.VISIBLE);
					// Uses the raw length here, so whitespace-only text shows the distance
					// choices, while updDspl hides them for blank text.
					setDistFldVsbl(s.toString().length() > 0);
				}
			});	
		}
		return nearFld;
	}

	public TextView getNmFld() {
		if(nmFld == null) {
			nmFld = (TextView)rootVw.findViewById(R.id.nm_fld);
		}
		return nmFld;
	}

	public TextView getAddrCtyFld() {
		if(addrCtyFld == null) {
			addrCtyFld = (TextView)rootVw.findViewById(R.id.addr_cty_fld);
		}
		return addrCtyFld;
	}

	public TextView getAddrStFld() {
		if(addrStFld == null) {
			addrStFld = (TextView)rootVw.findViewById(R.id.addr_st_fld);
		}
		return addrStFld;
	}

	public Button getSrchBtn() {
		return okBtn;
	}

	public EvntLstnr<PrflCritr> getOkLstnr() {
		return okLstnr;
	}

	public void setOkLstnr(EvntLstnr<PrflCritr> okLstnr) {
		this.okLstnr = okLstnr;
	}

	public Spinner getDistFld() {
		if(distFld == null) {
			distFld = (Spinner)rootVw.findViewById(R.id.dist_fld);
		}
		return distFld;
	}

	public PrflCritr getPrflCritr() {
		return prflCritr;
	}

	public void setPrflCritr(PrflCritr prflCritr) {
		this.prflCritr = prflCritr;
	}

	public TextView getDistLbl() {
		if(distLbl == null) {
			distLbl = (TextView)rootVw.findViewById(R.id.dist_lbl);
		}
		return distLbl;
	}
	public Button getUseMyLocBtn() {
		if(useMyLocBtn == null) {
			useMyLocBtn = (Button)rootVw.findViewById(R.id.use_my_loc_btn);
			useMyLocBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Setting the text also fires the near field's watcher, which hides this
					// button as well.
					getNearFld().setText(MY_LOC);
					getUseMyLocBtn().setVisibility(View.GONE);
				}
			});
		}
		return useMyLocBtn;
	}
}
