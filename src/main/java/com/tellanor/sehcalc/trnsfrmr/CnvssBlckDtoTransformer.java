package com.tellanor.sehcalc.trnsfrmr;

import android.util.Xml;

import com.tellanor.sehc.da.model.shared.CnvssBlckCritrDTO;
import com.tellanor.sehcalc.trnsfrmr.xml.CnvssBlckCritrDtoXmlSerializer;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

/**
 * Writes canvass block search criteria as an XML document, sent to the server as a request
 * parameter.
 */
public class CnvssBlckDtoTransformer {
    /**
     * Writes an XML declaration naming UTF-8 and standalone, then one criteria element as
     * CnvssBlckCritrDtoXmlSerializer writes it.
     */
    public static String toXmlString(CnvssBlckCritrDTO obj) throws IllegalArgumentException, IllegalStateException, IOException {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", true);
        new CnvssBlckCritrDtoXmlSerializer().appendToSerializer(serializer, obj);
        serializer.endDocument();
        return writer.toString();
    }
}
