/*
 * A contract for writing one entity as XML onto an XmlPull serializer that has already been
 * started, used by EntityListXmlSerializer for each list item.
 */
package com.tellanor.sehcalc.trnsfrmr.xml;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public interface EntityXmlSerializer<T> {
    void appendToSerializer(XmlSerializer serializer, T entity)
            throws IllegalArgumentException, IllegalStateException, IOException;
}
