package com.tellanor.sehcalc.trnsfrmr;

import android.util.Xml;

import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;
import com.tellanor.sehcalc.trnsfrmr.xml.f0.F0FormRespXmlSerializer;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

/**
 * Writes a form response as an XML document, the form a CanvassTransaction row keeps in
 * formRespData.
 */
public class F0FormRespTransformer {
    /**
     * Writes an XML declaration naming UTF-8 and standalone, then one F0FormRespDTO element.
     * Serializing replaces a null id on the response with -1.
     */
    public static String toXmlString(F0FormRespDTO obj) throws IllegalArgumentException, IllegalStateException, IOException {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", true);
        new F0FormRespXmlSerializer().appendToSerializer(serializer, obj);
        serializer.endDocument();
        return writer.toString();
    }
}
