/*
 * Shows and wires a button for each round listed in rnds, then selects one by default. Rounds 1 to
 * 6 each map to a fixed view id. A click goes through the overridable handleClick, and selection
 * clears every tracked button before marking one, so only one tracked button is selected at a
 * time.
 */
package com.beldaro.smalc.widget;

import android.view.View;
import android.widget.Button;

import com.beldaro.smob.android.R;

import java.util.ArrayList;
import java.util.List;

public class GolfTrnyRndBtnNavHndlr {
	private View view;
	/**
	 * Holds the buttons in the order their rounds appear in rnds; the default index and the
	 * selection loop both work on this list.
	 */
	private List<Button> rndBtns = new ArrayList<Button>();

	private List<Integer> rnds;

	public GolfTrnyRndBtnNavHndlr(View view, List<Integer> rnds) {
		this.view = view;
		this.rnds = rnds;
		init();
	}

	private void init() {
		for (Integer rnd : this.rnds) {
			switch (rnd) {
			case 1:
				// rnd1
				Button rnd1Btn = (Button) view.findViewById(R.id.rnd1_btn);
				rnd1Btn.setVisibility(View.VISIBLE);
				this.rndBtns.add(rnd1Btn);
				bind(rnd1Btn, rnd);
				break;
			case 2:
				// rnd2
				View rnd2 = view.findViewById(R.id.rnd2);
				rnd2.setVisibility(View.VISIBLE);
				Button rnd2Btn = (Button) view.findViewById(R.id.rnd2_btn);
				this.rndBtns.add(rnd2Btn);
				bind(rnd2Btn, rnd);
				break;
			case 3:
				// rnd3
				View rnd3 = view.findViewById(R.id.rnd3);
				rnd3.setVisibility(View.VISIBLE);
				Button rnd3Btn = (Button) view.findViewById(R.id.rnd3_btn);
				this.rndBtns.add(rnd3Btn);
				bind(rnd3Btn, rnd);
				break;
			case 4:
				// rnd4
				View rnd4 = view.findViewById(R.id.rnd4);
				rnd4.setVisibility(View.VISIBLE);
				Button rnd4Btn = (Button) view.findViewById(R.id.rnd4_btn);
				this.rndBtns.add(rnd4Btn);
				bind(rnd4Btn, rnd);
				break;
			case 5:
				// rnd5
				View rnd5 = view.findViewById(R.id.rnd5);
				rnd5.setVisibility(View.VISIBLE);
				Button rnd5Btn = (Button) view.findViewById(R.id.rnd5_btn);
				this.rndBtns.add(rnd5Btn);
				bind(rnd5Btn, rnd);
				break;
			case 6:
				// rnd6
				View rnd6 = view.findViewById(R.id.rnd6);
				rnd6.setVisibility(View.VISIBLE);
				Button rnd6Btn = (Button) view.findViewById(R.id.rnd6_btn);
				this.rndBtns.add(rnd6Btn);
				bind(rnd6Btn, rnd);
				break;
			// A round outside 1 to 6 adds no button.
			default:
				break;
			}
		}

		// With rnds [1, 2, 3] this selects index 2, which is rnd3_btn. The index counts rnds, so
		// it lines up with rndBtns only when every round is between 1 and 6, and an empty rnds
		// gives -1, which makes get throw.
		initDefRnd(this.rnds.size() - 1);
	}

	/**
	 * Init default selected button.
	 * 
	 * @param defLoc
	 *            index of the round button to select.
	 */
	protected void initDefRnd(int defLoc) {
		selectRndBtn(rndBtns.get(defLoc));
	}

	private void bind(final Button btn, final Integer rnd) {
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleClick(btn, rnd);
			}
		});
	}

	protected void handleClick(Button btn, Integer rnd) {
		selectRndBtn(btn);
	}

	private void selectRndBtn(final Button btn) {
		for (Button button : this.rndBtns) {
			button.setSelected(false);
		}
		btn.setSelected(true);
	}
}
