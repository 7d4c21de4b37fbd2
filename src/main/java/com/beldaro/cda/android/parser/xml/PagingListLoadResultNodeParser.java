package com.beldaro.cda.android.parser.xml;

import com.beldaro.acord.model.shared.ProfileDTO;

/**
 * Reads a page of profiles. The page envelope is the one of the alc paging parser, so every
 * paging reply of the service has the same form.
 */
public class PagingListLoadResultNodeParser extends
    com.beldaro.alc.parser.PagingListLoadResultNodeParser<ProfileDTO> {

  public PagingListLoadResultNodeParser(final ProfileNodeParser profileNodeParser) {
    super(profileNodeParser);
  }
}
