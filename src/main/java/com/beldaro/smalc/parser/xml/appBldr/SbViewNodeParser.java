package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.SbViewActionDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewCfgDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewConstants;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds a view tree. Each view holds its type, position, action, config and child views, and the
 * child views are parsed by this same method.
 */
public class SbViewNodeParser implements NodeParser<SbViewDTO>, SbViewConstants{
    @Override
    public SbViewDTO parse(Node rootNode) {
        SbViewDTO rslt = new SbViewDTO();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equals("id")) {
                rslt.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if(nodeName.equals("viewType")){
                SbViewTypeNodeParser viewTypeNodeParser = new SbViewTypeNodeParser();
                rslt.setViewType(viewTypeNodeParser.parse(node));
            } else if(nodeName.equals("position")) {
                // position must parse as an int. An empty position element has no first child and
                // throws.
                rslt.setPosition(Integer.parseInt(node.getFirstChild().getNodeValue()));
                //end of else branch to check if current node is position
            }  else if(nodeName.equals("action")) {
                SbViewActionDTO obj = new SbViewActionNodeParser().parse(node);
                rslt.setAction(obj);
                //end of else branch to check if current node is action
            } else if(nodeName.equals("children")){
                NodeList childViews = node.getChildNodes();
                // Every child element of children is parsed as a view, whatever its name. Children
                // are appended in document order.
                for(int j = 0;j<childViews.getLength();j++) {
                    Node childViewNode = childViews.item(j);
                    if (childViewNode.getNodeType() != Node.ELEMENT_NODE) {
                        continue;
                    }
                    // Recursion goes as deep as the children elements are nested.
                    SbViewDTO childView = this.parse(childViewNode);
                    // Each child links back to its parent, so the tree can be walked both ways.
                    childView.setParent(rslt);
                    rslt.getChildren().add(childView);
                }//end of for to iterate over each childViewNode
                //end of else branch to check if child node is children
            } else if(nodeName.equals("cfg")) {
                SbViewCfgDTO obj = new SbViewCfgNodeParser().parse(node);
                rslt.setCfg(obj);
            }
        }//end of for
        
        return rslt;
    }//end of parse
    //end of SbViewNodeParser
}
