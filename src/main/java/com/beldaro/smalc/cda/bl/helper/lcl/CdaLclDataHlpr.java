/*
 * Returns the sum of two countMdfd results, one from the Cache0CdaCfDbOps instance and one from
 * the Cache0CdaMblF0FormRespDbOps instance, both run on the given database for the logged-in
 * account's id with the flag true.
 */
package com.beldaro.smalc.cda.bl.helper.lcl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.smalc.db.sqlite.cache0.Cache0CdaCfDbOps;
import com.beldaro.smalc.db.sqlite.cache0.Cache0CdaMblF0FormRespDbOps;

public class CdaLclDataHlpr {
	
	public static int getPngChgCnt(final Context cntxt, final SQLiteDatabase db) {
		int cdaCfCnt = Cache0CdaCfDbOps.getInstance().countMdfd(db, CdaAppData.instance.getLoginResult().getAccountId(), true);
		int cdaMblRespCnt = Cache0CdaMblF0FormRespDbOps.getInstance().countMdfd(db, CdaAppData.instance.getLoginResult().getAccountId(), true);

		final int ttlCnt = cdaCfCnt + cdaMblRespCnt;
		
		return ttlCnt;
	}

}
