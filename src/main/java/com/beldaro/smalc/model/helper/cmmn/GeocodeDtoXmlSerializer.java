/*
 * Writes a GeocodeDTO as one XML element with child elements addr, lat, lng and precision, in that
 * order. Each child is written only when its field is non-null. AddrCritrXmlSerializer uses this
 * class for its nested geocode.
 */
package com.beldaro.smalc.model.helper.cmmn;

import com.beldaro.smob.model.shared.AddrCritr;
import com.beldaro.smob.model.shared.GeocodeDTO;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class GeocodeDtoXmlSerializer implements EntityXmlSerializer<GeocodeDTO> {

	private String namespace = "";
	private String rootTagName;

	public GeocodeDtoXmlSerializer() {
		this.rootTagName = AddrCritr.class.getSimpleName();
	}

	public GeocodeDtoXmlSerializer(String rootTagName) {
		this.rootTagName = rootTagName;
	}

	@Override 
	public void appendToSerializer(XmlSerializer serializer, GeocodeDTO node) 
			throws IllegalArgumentException, IllegalStateException, IOException {

		// Start the rootTag for the target identity
		serializer.startTag(this.namespace, this.rootTagName);

		// A missing field produces no element at all rather than an empty one, so a reader must
		// treat each child as optional.
		if (node.getAddr() != null) {
			serializer.startTag(this.namespace, "addr");
			serializer.text(node.getAddr());
			serializer.endTag(this.namespace, "addr");
		}
		if (node.getLat() != null) {
			serializer.startTag(this.namespace, "lat");
			// lat and lng are written with toString, so the text is Java's number form, for
			// example "40.7128".
			serializer.text(node.getLat().toString());
			serializer.endTag(this.namespace, "lat");
		}
		if (node.getLng() != null) {
			serializer.startTag(this.namespace, "lng");
			serializer.text(node.getLng().toString());
			serializer.endTag(this.namespace, "lng");
		}
		if (node.getPrecision() != null) {
			serializer.startTag(this.namespace, "precision");
			serializer.text(node.getPrecision());
			serializer.endTag(this.namespace, "precision");
		}

		serializer.endTag(this.namespace, this.rootTagName);
	}

}
