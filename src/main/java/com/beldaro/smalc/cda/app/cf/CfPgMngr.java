package com.beldaro.smalc.cda.app.cf;

import com.beldaro.smalc.cda.app.fb.f0.F0PgManager;

/**
 * Page manager for completed forms. It defines its own bottom buttons and adds nothing after the
 * sections.
 */
public class CfPgMngr extends F0PgManager
{
    @Override
    protected void addBttmBtns()
    {
        addBackBtn();
        addPageBtn();
        addSubmitBtn();
        addNextBtn();
        addMoreActnsBtn();
    }
    
    /*--------------------------------------------------------------------------------------------*/

    @Override
    protected void addAfterSctns()
    {
        // Deliberately empty
    }

    /*--------------------------------------------------------------------------------------------*/
}
