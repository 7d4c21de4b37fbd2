package com.beldaro.acord.model.shared.docsgn;

/**
 * Signing state of one signer, each constant paired with a display label that getLbl returns.
 */
public enum DocSgnSgnrStat
{
   NA("N/A"),
   SGND("Signed"),
   NXT("Next to sign"),
   WT("Waiting to sign");

   private String lbl;

   public String getLbl()
   {
      return lbl;
   }

   private DocSgnSgnrStat(String lbl)
   {
      this.lbl = lbl;
   }
}
