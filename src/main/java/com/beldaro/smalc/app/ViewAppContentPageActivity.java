/*
 * Shows a content page made of several sub-pages, fetched from the server, as swipeable web views.
 * onCreate reads the page id from the screen DTO in the "arg0" extra and starts loadData. loadData
 * fetches the page off the UI thread and, on success, fills a ViewPager through CntntPgPgrAdptr
 * and builds the bottom toolbar. With more than one sub-page the toolbar holds a spinner, and
 * listeners on the spinner and the pager keep its selection and the pager position in step.
 * Without a data connection nothing is fetched and only a message is shown.
 */
package com.beldaro.smalc.app;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.ToolbarBuilder0;
import com.beldaro.smalc.net.AppContentPageRS;
import com.beldaro.smalc.widget.CntntPgSpinnerAdptr;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.ObjectNotFoundException;
import com.beldaro.smob.model.shared.appBldr.AppContentPageDTO;
import com.beldaro.smob.model.shared.appBldr.CntntPgDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

import java.util.List;

import org.apache.http.client.HttpResponseException;

public class ViewAppContentPageActivity extends FragmentActivity {
	private static final String LOG_TAG = ViewAppContentPageActivity.class
			.getSimpleName();
	/**
	 * Bottom toolbar; it is hidden when the page has fewer than two sub-pages.
	 */
	protected RelativeLayout bttmTlbr;
	/**
	 * Created by addPageBtn, so it is set only when there are at least two sub-pages.
	 */
	private Spinner pgBtn;
	private ViewPager vwPgr;
	/**
	 * Null until the fetch succeeds; initBttmTlbr and addPageBtn both read it.
	 */
	private AppContentPageDTO cntntPgCfg;
	private PagerAdapter pgrAdptr;
	private SbViewDTO view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = (SbViewDTO) this.getIntent().getExtras().get("arg0");
		AppContentPageDTO obj = view.getAction().getContentPage();

		// Only the id is kept; the full page is fetched again from the server in loadData.
		final long appContentPageId = obj.getId();

		View contentView = CustomBackgroundHelper.inflate(this,
				R.layout.smalc_view_app_content_page);
		this.setContentView(contentView);

		vwPgr = (ViewPager) findViewById(R.id.pager);
		vwPgr.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrolled(int page, float positionOffset,
					int positionOffsetPixels) {
			}

			public void onPageScrollStateChanged(int page) {
			}

			// Copies swipes into the spinner so it names the sub-page being shown.
			public void onPageSelected(int position) {
				pgBtn.setSelection(position);
			}
		});
		loadData(appContentPageId);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppTrckr.trckScrnVw(this, view);
	}

	protected void loadData(final long appContentPageId) {
		// Checked before anything starts, so no loading dialog appears while offline.
		if (NetworkUtil.isDataConnectionAvailable(this)) {
			final ProgressDialog dlg = DialogUtils.newLoadingDialog(this);
			dlg.show();

			AsyncTask<Long, Void, AsyncTaskResult<AppContentPageDTO>> task = new AsyncTask<Long, Void, AsyncTaskResult<AppContentPageDTO>>() {

				protected AsyncTaskResult<AppContentPageDTO> doInBackground(
						Long... appContentPageId) {
					AsyncTaskResult<AppContentPageDTO> result = null;
					try {
						// Not-found and HTTP response failures are wrapped as the result's error
						// so onPostExecute can report them on the UI thread.
						AppContentPageDTO obj = new AppContentPageRS(
								ViewAppContentPageActivity.this)
								.getAppContentPage(appContentPageId[0]);
						result = new AsyncTaskResult<AppContentPageDTO>(obj);
					} catch (ObjectNotFoundException e) {
						result = new AsyncTaskResult<AppContentPageDTO>(e);
					} catch (HttpResponseException e) {
						result = new AsyncTaskResult<AppContentPageDTO>(e);
					}
					return result;
				}

				protected void onPostExecute(
						AsyncTaskResult<AppContentPageDTO> result) {
					// Dismissed before branching, so neither outcome leaves the dialog on screen.
					dlg.dismiss();
					if (result.getError() != null) {
						Exception e = result.getError();
						Log.e(LOG_TAG, e.getMessage(), e);
						// Every captured failure, including a missing page, shows the same generic
						// message; the details go only to the log.
						DialogUtils
								.newMessageAlertDialog(
										ViewAppContentPageActivity.this,
										"An internal error occurred", true)
								.show();
					} else {
						ViewAppContentPageActivity.this.cntntPgCfg = result
								.getResult();
						setTitle(cntntPgCfg.getName());
						TextView title = ((TextView) findViewById(R.id.smalc_tv_title_id));
						title.setText(cntntPgCfg.getName());
						// A new adapter is built from the fetched sub-page list on each successful
						// load.
						pgrAdptr = new CntntPgPgrAdptr(getSupportFragmentManager(), cntntPgCfg.getCntntPgs());
						vwPgr.setAdapter(pgrAdptr);
					
						// Runs after setAdapter, so the pager's current item refers to the new
						// pages when addPageBtn reads it.
						initBttmTlbr();
					}
				}
			};

			task.execute(appContentPageId);

		} else {
			DialogUtils
					.newMessageAlertDialog(this,
							"No network connection.  Please connect and try again.",
							true).show();
		}
	}

	/**
	 * Bottom Toolbar
	 */
	private View initBttmTlbr() {
		bttmTlbr = (RelativeLayout) findViewById(R.id.bttm_tlbr);
		// For example, a page with three sub-pages gets a styled toolbar with a page spinner,
		// while a page with one gets a GONE toolbar that takes no space.
		if (cntntPgCfg.getCntntPgs().size() > 1) {
			bttmTlbr.setBackgroundResource(R.drawable.smalc_tlbr_bg);

			ToolbarBuilder0 tlbrBldr = new ToolbarBuilder0(bttmTlbr);
			addPageBtn(tlbrBldr);
		} else {
			bttmTlbr.setVisibility(View.GONE);
		}
		return bttmTlbr;
	}

	private void addPageBtn(ToolbarBuilder0 tlbrBldr) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		final Spinner btn = new Spinner(this);
		pgBtn = btn;

		btn.setLayoutParams(params);
		btn.setPrompt("Go To");
		btn.setBackgroundResource(android.R.drawable.btn_default);
		// The sub-page at the pager's current position, used to pick the spinner's starting item.
		final CntntPgDTO currItm = cntntPgCfg
				.getCntntPgs().get(vwPgr.getCurrentItem());
		final CntntPgSpinnerAdptr adapter = new CntntPgSpinnerAdptr(this,
				android.R.layout.simple_spinner_item, cntntPgCfg.getCntntPgs());
		btn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View itemView,
					int position, long id) {
				// Picking a spinner item moves the pager there, and the pager's listener then sets
				// the same position back on the spinner.
				btn.setSelection(position);
				vwPgr.setCurrentItem(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		btn.setAdapter(adapter);
		// getPosition finds the current sub-page in the adapter's list, so the spinner starts on
		// the page the pager shows.
		btn.setSelection(adapter.getPosition(currItm));

		tlbrBldr.appendLeft(btn);
	}

	/**
	 * Fragment
	 * 
	 */
	public static class CntntPgPgrFgmt extends Fragment {
		/**
		 * onCreateView does not read these fields; the page to show comes from the arguments
		 * bundle instead.
		 */
		private List<CntntPgDTO> mdls;
		private int pos;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// The page comes from the "data" argument set by CntntPgPgrAdptr.getItem, and the
			// fragment keeps its arguments when it is recreated.
			CntntPgDTO cntntPg = (CntntPgDTO) getArguments().get("data");

			ViewGroup v = (ViewGroup) inflater.inflate(R.layout.smalc_cntnt_pg,
					container, false);

			WebView webView = (WebView) v.findViewById(R.id.webview);
			// Percent-encoded for the same reason as in loadData elsewhere: loadData expects
			// URI-encoded data.
			final String encData = Uri.encode("<html><body>"
					+ cntntPg.getBody() + "</body></html>", "UTF-8");
			webView.loadData(encData, "text/html", "UTF-8");

			return v;
		}

		public List<CntntPgDTO> getMdls() {
			return mdls;
		}

		public void setMdls(List<CntntPgDTO> mdls) {
			this.mdls = mdls;
		}

		public int getPos() {
			return pos;
		}

		public void setPos(int pos) {
			this.pos = pos;
		}
	}

	/**
	 * Adaptor
	 * 
	 */
	private class CntntPgPgrAdptr extends FragmentStatePagerAdapter {
		/**
		 * Sub-pages in pager order; positions passed to getItem index into this list.
		 */
		private List<CntntPgDTO> mdls;

		public CntntPgPgrAdptr(FragmentManager fm, List<CntntPgDTO> mdls) {
			super(fm);
			this.mdls = mdls;
		}

		@Override
		public Fragment getItem(int position) {
			// Each call builds a new fragment; FragmentStatePagerAdapter may destroy off-screen
			// fragments and call getItem again when they come back.
			Bundle b = new Bundle();

			b.putSerializable("data", mdls.get(position));

			CntntPgPgrFgmt f = new CntntPgPgrFgmt();
			f.setArguments(b);

			return f;
		}

		@Override
		public int getCount() {
			// One pager page per sub-page, so an empty list gives an empty pager.
			return mdls.size();
		}
	}
}
