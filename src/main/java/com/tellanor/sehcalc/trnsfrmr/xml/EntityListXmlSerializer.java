/*
 * Wraps a list of entities in one element, named list by default, and hands each entity, in list
 * order, to the element serializer it was built with.
 */
package com.tellanor.sehcalc.trnsfrmr.xml;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class EntityListXmlSerializer<T> {
    private static final String TAG_NAME_LIST = "list";

    private EntityXmlSerializer<T> entityXmlSerializer;
    private String tagNameList = "";

    public EntityListXmlSerializer(EntityXmlSerializer<T> nodeXmlSerializer, String tagNameList) {
        this.entityXmlSerializer = nodeXmlSerializer;
        this.tagNameList = tagNameList;
    }

    public EntityListXmlSerializer(EntityXmlSerializer<T> nodeXmlSerializer) {
        this(nodeXmlSerializer, TAG_NAME_LIST);
    }

    public void appendToSerializer(XmlSerializer serializer, List<T> entityList)
            throws IllegalArgumentException, IllegalStateException, IOException {
        // An empty list still produces the wrapper element with no children; the list itself must
        // be non-null.
        serializer.startTag("", tagNameList);
        {
            for (T entity : entityList) {
                entityXmlSerializer.appendToSerializer(serializer, entity);
            }
        }
        serializer.endTag("", tagNameList);
    }
}
