/*
 * Turns the child elements of a DOM node into a list of feature objects. Each child whose name
 * matches SAppFtr, SPaymentSwipeFtr or SPaymentFtr, ignoring case, yields a new instance of that
 * type. Each of that child's own children is then handed, by name and text value, to the type's
 * static load method to fill it. Children with any other name are skipped, and the list keeps
 * document order.
 */
package com.beldaro.smob.android.xml.parser;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.SAppFtr;
import com.beldaro.smob.model.shared.SPaymentFtr;
import com.beldaro.smob.model.shared.SPaymentSwipeFtr;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Usage: List of SAppFtr objects
 */
public class AppFtrCollectionNodeParser implements NodeParser<List<SAppFtr>> {

    @Override
    public List<SAppFtr> parse(Node rootNode) {
        List<SAppFtr> result = new ArrayList<SAppFtr>();

        NodeList properties = rootNode.getChildNodes();
        // getChildNodes also returns text and whitespace nodes; their names start with '#', so
        // they match no branch and are passed over.
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("SAppFtr")) {
                SAppFtr sResult = new SAppFtr();

                NodeList sProperties = node.getChildNodes();
                boolean success = true;
                for (int si = 0; si < sProperties.getLength(); si++) {
                    Node sNode = sProperties.item(si);
                    String sNodeName = sNode.getNodeName();
                    try {
                        // Any exception from load aborts this element: the loop breaks and success
                        // stays false, so the partly filled object is dropped while the remaining
                        // siblings are still parsed.
                        SAppFtr.load(sResult, sNodeName, DomParserUtils.getNodeTextValue(sNode));
                    } catch (Exception e) {
                        success = false;
                        break;
                    }
                }

                if (success) {
                    result.add(sResult);
                }
            } else if (nodeName.equalsIgnoreCase("SPaymentSwipeFtr")) {
                SPaymentSwipeFtr sResult = new SPaymentSwipeFtr();

                NodeList sProperties = node.getChildNodes();
                for (int si = 0; si < sProperties.getLength(); si++) {
                    Node sNode = sProperties.item(si);
                    String sNodeName = sNode.getNodeName();
                    // Only an exact, case-sensitive 'key' child takes the byte overload, with its
                    // text encoded in the platform default charset. Nothing in this branch catches
                    // exceptions, so a failing load leaves parse altogether.
                    if (sNodeName.equals("key")) {
                        String encStr = DomParserUtils.getNodeTextValue(sNode);
                        byte[] encBytes = encStr.getBytes();
                        SPaymentSwipeFtr.load(sResult, encBytes);
                    } else {
                        SPaymentSwipeFtr.load(sResult, sNodeName, DomParserUtils.getNodeTextValue(sNode));
                    }
                }
                result.add(sResult);
            } else if (nodeName.equalsIgnoreCase("SPaymentFtr")) {
                SPaymentFtr sResult = new SPaymentFtr();

                NodeList sProperties = node.getChildNodes();
                for (int si = 0; si < sProperties.getLength(); si++) {
                    Node sNode = sProperties.item(si);
                    String sNodeName = sNode.getNodeName();
                    SPaymentFtr.load(sResult, sNodeName, DomParserUtils.getNodeTextValue(sNode));
                }
                result.add(sResult);
            }
        }

        return result;
    }

}
