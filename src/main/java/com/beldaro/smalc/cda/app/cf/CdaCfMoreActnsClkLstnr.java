package com.beldaro.smalc.cda.app.cf;

import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.model.VerChoice;
import com.beldaro.smalc.app.fb.f0.MoreActnsClkLstnr;
import com.beldaro.smalc.cda.bl.helper.lcl.Cache0CdaCfHlpr;
import com.beldaro.smalc.cda.bl.helper.lcl.SyncCdaCfCmd;
import com.beldaro.smalc.db.sqlite.helper.Cache0SqliteOpenHelper;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

/**
 * More-actions handler for a completed form. Offline access means a cache0 row exists for the
 * account id and file id.
 */
public class CdaCfMoreActnsClkLstnr extends MoreActnsClkLstnr
{
    private static final String LCL_ACCESS_CHNG_MSG = "The completed form offline access has been ";
    
    private String cdaAcctId;
    private Long cdaFileId, cdaPlcyId;
    
    public CdaCfMoreActnsClkLstnr(AbsCFEditActivity theActy, F0FormDTO theForm, String theCdaAcctId,
        Long theCdaFileId, Long theCdaPlcyId)
    {
        super(theActy, theForm);
        cdaAcctId = theCdaAcctId;
        cdaFileId = theCdaFileId;
        cdaPlcyId = theCdaPlcyId;
    }
    
    /*--------------------------------------------------------------------------------------------*/
    
    private Cmd<Long, Void> newCstmEnblLclAccessSuccessCb()
    {
        Cmd<Long, Void> rslt = new Cmd<Long, Void>()
        {
            @Override
            public Void exec(Long... params)
            {
                // The sync reports the file id in params[0]. It replaces cdaFileId so that later
                // checks and deletes use it.
                cdaFileId = params[0];
                getActy().rfrshCachedFile(cdaFileId);

                Toast toast = Toast.makeText(acty, LCL_ACCESS_CHNG_MSG + "enabled.",
                        Toast.LENGTH_LONG);
                toast.show();
                
                return null;
            }
        };
        
        return rslt;
    }
    
    @Override
    protected Cmd<Void, Void> newEnblLclAccessSuccessCb()
    {
        // The base success callback is never used here. enblLclAccess passes its own callback,
        // which receives the file id.
        throw new UnsupportedOperationException();
    }
    
    @Override
    protected void enblLclAccess()
    {
        SyncCdaCfCmd cmd0 = new SyncCdaCfCmd(acty, form.getId(), cdaAcctId, cdaFileId, cdaPlcyId,
                newCstmEnblLclAccessSuccessCb(), newEnblLclAccessFailCb(), null,
                newEnblLclAccessNtwrkUnavailCb());
        cmd0.setVerChoice(VerChoice.SRV);
        cmd0.exec();
        
        // The change flag is set once the sync has been started, whichever outcome callback later
        // runs.
        acty.setLclAccessChg(true);
    }
    
    @Override
    protected boolean isLclAccessEnbl()
    {
        // Open the cache database.
        SQLiteDatabase db = new Cache0SqliteOpenHelper(acty).getReadableDatabase();
        
        // The result is read before the connection is closed.
        boolean rslt = new Cache0CdaCfHlpr(acty).isHasCache0CdaCf(db, cdaAcctId, cdaFileId);
        
        SQLiteDatabaseUtil.closeConnection(db);

        return rslt;
    }

    @Override
    protected void dsblLclAccess()
    {
        SQLiteDatabase db = new Cache0SqliteOpenHelper(acty).getWritableDatabase();

        new Cache0CdaCfHlpr(acty).delByCdaFileId(db, cdaAcctId, cdaFileId);

        SQLiteDatabaseUtil.closeConnection(db);

        // The row is deleted first, so the refresh sees the file as no longer cached.
        getActy().rfrshCachedFile(cdaFileId);
        
        acty.setLclAccessChg(true);

        Toast toast = Toast.makeText(acty, LCL_ACCESS_CHNG_MSG + "disabled.", Toast.LENGTH_LONG);
        toast.show();
    }
    
    protected AbsCFEditActivity getActy()
    {
        return (AbsCFEditActivity)acty;
    }
    
    /*--------------------------------------------------------------------------------------------*/
}
