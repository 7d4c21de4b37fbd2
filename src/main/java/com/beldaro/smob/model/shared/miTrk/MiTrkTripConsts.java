/*
 * Short size limits for a trip: 250 for dest and 500 for note.
 */
package com.beldaro.smob.model.shared.miTrk;

public interface MiTrkTripConsts {
  
  short MAX_SZ_DEST = 250;
  short MAX_SZ_NOTE = 500;
  
}
