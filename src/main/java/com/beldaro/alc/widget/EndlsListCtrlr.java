/*
 * Drives an endless-scrolling ListView. A SmplEndlsAdptr is built once, on first use; it wraps the
 * caller's ArrayAdapter and asks for pages, and each page request goes to the subclass's
 * cacheInBckgrd together with the adapter's own load config, whose limit is 25. bind installs that
 * adapter and a click listener on the list. The click listener passes the position and item to the
 * model listener, if one is set.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.beldaro.alc.event.OnListItmClkLstnr;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;

import java.util.ArrayList;

public abstract class EndlsListCtrlr<T> {	
	/**
	 * Page size written into the adapter's load config when the adapter is first created.
	 */
	public static final int PG_SZ = 25;
	
	private EndlsArrayAdptr<T> endlsAdptr;
	
	private ArrayAdapter<T> listAdptr;

	private ListView listVw;
	
	private AdapterView.OnItemClickListener onListItmClkLstnr;
	
	private Context ctx;
	
	private OnListItmClkLstnr<T> onListItmClkMdlLstnr;
	
	public EndlsListCtrlr(Context ctx, ArrayAdapter<T> listAdptr) {
		this.ctx = ctx;
		this.listAdptr = listAdptr;
	}
	
	public void bind(ListView listVw) {
		this.listVw = listVw;
		this.listVw.setAdapter(getEndlsAdptr());
		this.listVw.setOnItemClickListener(getOnListItmClkLstnr());
	}

	/**
	 * Reads the field directly, so bind or getEndlsAdptr must have run first or this throws a
	 * NullPointerException.
	 */
	public void firstPg() {
		endlsAdptr.reset();
	}
		
	public Context getCtx() {
		return ctx;
	}

	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}

	public ListView getListVw() {
		return listVw;
	}

	public EndlsArrayAdptr<T> getEndlsAdptr() {
		if (endlsAdptr == null) {
			// The adapter is built once with the list adapter current at that moment; later
			// setListAdptr calls do not reach it.
			endlsAdptr = new SmplEndlsAdptr<T>(getCtx(), getListAdptr()) {
				@Override
				protected PagingLoadResult<T>
				cacheInBackground(PagingLoadConfig pgLdCfg) {
										
					// The pgLdCfg argument is not used; the config is read again from the adapter,
					// the same object that gets the limit below.
					return EndlsListCtrlr.this.cacheInBckgrd(
							EndlsListCtrlr.this.getEndlsAdptr().getPgLdCfg(), EndlsListCtrlr.this.getEndlsAdptr());
				}
			};
			
			endlsAdptr.getPgLdCfg().setLimit(PG_SZ);
		}

		return endlsAdptr;
	}
	
	public ArrayAdapter<T> getListAdptr() {
		return listAdptr;
	}

	public AdapterView.OnItemClickListener getOnListItmClkLstnr() {
		if (onListItmClkLstnr == null) {
			onListItmClkLstnr = new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int pos,
						long id) {
					// Needs bind to have set listVw; the item is taken from the list's own adapter
					// at the clicked position.
					T itm = (T) listVw.getAdapter().getItem(pos);
					
					if (getOnListItmClkMdlLstnr() != null) {
						getOnListItmClkMdlLstnr().onClk(pos, itm);
					}
				}
			};
		}
		
		return onListItmClkLstnr;
	}

	/**
	 * No need to call this if onListItmClkMdlLstnr used.
	 * @param onListItmClkLstnr
	 */
	public void setOnListItmClkLstnr(AdapterView.OnItemClickListener onListItmClkLstnr) {
		// Takes effect only if set before bind, which reads the getter once; otherwise the default
		// listener that forwards to the model listener stays installed.
		this.onListItmClkLstnr = onListItmClkLstnr;
	}

	public OnListItmClkLstnr<T> getOnListItmClkMdlLstnr() {
		return onListItmClkMdlLstnr;
	}

	public void setOnListItmClkMdlLstnr(
			OnListItmClkLstnr<T> onLisItmClkMdlLstnr) {
		this.onListItmClkMdlLstnr = onLisItmClkMdlLstnr;
	}

	public void setListAdptr(ArrayAdapter<T> listAdptr) {
		this.listAdptr = listAdptr;
	}
	
	/**
	 * Result holding an empty list, with both numeric arguments zero.
	 */
	public PagingLoadResult<T> noRslt() {
		return new BasePagingLoadResult<T>(new ArrayList<T>(), 0, 0);
	}

	protected abstract PagingLoadResult<T>
	cacheInBckgrd(PagingLoadConfig pgLdCfg, EndlsArrayAdptr<T> endlsAdptr);

}
