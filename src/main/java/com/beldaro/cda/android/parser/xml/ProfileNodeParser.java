/*
 * Assembles a ProfileDTO from a profile element. It reads the id and the relationship type itself
 * and delegates the contact, photo and desc children to their own node parsers. Children are read
 * in document order, tag names are compared case-insensitively, and unrecognised children are
 * skipped.
 */
package com.beldaro.cda.android.parser.xml;

import com.beldaro.acord.model.shared.ContactDTO;
import com.beldaro.acord.model.shared.PhotoDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.acord.model.shared.ProfileDescDTO;
import com.beldaro.acord.model.shared.ProfileDtoConstants;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProfileNodeParser implements NodeParser<ProfileDTO>,
    ProfileDtoConstants {
  
  public ProfileDTO parse(final Node rootNode) {
    ProfileDTO result = new ProfileDTO();
    
    NodeList childNodes = rootNode.getChildNodes();
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node node = childNodes.item(i);
      String nodeName = node.getNodeName();
      
      if (nodeName.equalsIgnoreCase("id")) {
        // The id text must be a valid long; an empty element has no first child and throws
        // NullPointerException.
        result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
      } else if (nodeName.equalsIgnoreCase("contact")) {
        ContactNodeParser contactDomParser = new ContactNodeParser();
        ContactDTO o = contactDomParser.parse(node);
        result.setContact(o);
      } else if(nodeName.equalsIgnoreCase("photo")) {
        PhotoNodeParser photoDomParser = new PhotoNodeParser();
        PhotoDTO o = photoDomParser.parse(node);
        result.setPhoto(o);
      } else if(nodeName.equalsIgnoreCase("desc")) {
        ProfileDescNodeParser profileDescNodeParser = new ProfileDescNodeParser();
        ProfileDescDTO desc = profileDescNodeParser.parse(node);
        // The desc holds a reference to the same ProfileDTO that is being filled, so fields parsed
        // from children after desc are still visible through it.
        desc.setProfile(result); //Backlink
        result.setDesc(desc);
      } else if(nodeName.equalsIgnoreCase("rltnshpType")) {
        result.setRltnshpType(DomParserUtils.getNodeTextValue(node));
      }
    }
    
    return result;
  }
}
