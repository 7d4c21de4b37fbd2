/*
 * Orders signers by ascending sequence number; when two signers share a sequence, their names
 * decide the order in natural string order.
 */
package com.beldaro.acord.model.shared.docsgn;

import java.util.Comparator;

public class DocSgnSgnrCmprtr
   implements Comparator<DocSgnSgnrDTO>
{
   public DocSgnSgnrCmprtr()
   {

   }

   @Override
   public int compare( final DocSgnSgnrDTO o1, final DocSgnSgnrDTO o2 )
   {
      int r = o1.getSeq().compareTo( o2.getSeq() );
      if ( r == 0 )
      {
         r = o1.getNm().compareTo( o2.getNm() );
      }
      return r;
   }
}
