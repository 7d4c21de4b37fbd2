package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.AndroidAppStatusDTO;

import org.w3c.dom.Node;

/**
 * Builds an AndroidAppStatusDTO from the status node. The DTO holds no field yet, so no child
 * element is read.
 */
public class AndroidAppStatusNodeParser 
    implements NodeParser<AndroidAppStatusDTO> {

  @Override
  public AndroidAppStatusDTO parse(Node rootNode) {
    AndroidAppStatusDTO result = new AndroidAppStatusDTO();
    
    return result;
  }
}
