/*
 * Builds an F0FormRespDTO from a DOM element by walking its direct children and matching their
 * names without regard to case. Scalar values are parsed from text, a "form" child is handed to
 * F0FormNodeParser, and "cmpnntResps" goes through a ListNodeParser wrapping
 * F0CmpnntRespNodeParser. Each parsed component response is pointed back at the new DTO. Children
 * with any other name, including whitespace text nodes, are skipped.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespConstants;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;
import com.tellanor.sehcalc.model.helper.CalendarHelper;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0FormRespNodeParser implements NodeParser<F0FormRespDTO>, F0FormRespConstants {

	@Override
	public F0FormRespDTO parse(Node rootNode) {
		F0FormRespDTO result = new F0FormRespDTO();
		
		NodeList childNodes = rootNode.getChildNodes();
		// Only direct children are scanned. If a name appears twice, the later value overwrites a
		// scalar field, while list contents are appended.
		for (int i = 0; i < childNodes.getLength(); ++i) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			
			if (nodeName.equalsIgnoreCase("id")) {
				// The id must be present and numeric, or Long.parseLong throws
				// NumberFormatException and the whole parse ends.
				result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
			} else if (nodeName.equalsIgnoreCase("dateCreatedCalTimeInMillis")) {
				String val = DomParserUtils.getNodeTextValue(node);
				// Empty text leaves both date fields at the new DTO's values. Otherwise the same
				// millisecond count feeds both the Date field and the raw field, so the two agree.
				if (StringUtils.isNotEmpty(val)) {
					long timeInMillis = Long.parseLong(val);
					result.setDateCreated(CalendarHelper.toCal(timeInMillis).getTime());
					result.setDateCreatedCalTimeInMillis(timeInMillis);
				}
			} else if (nodeName.equalsIgnoreCase("form")) {
				F0FormNodeParser parser = new F0FormNodeParser();
				F0FormDTO obj = parser.parse(node);
				result.setForm(obj);
			} else if (nodeName.equalsIgnoreCase("cmpnntResps")) {
				ListNodeParser<F0CmpnntRespDTO> parser = new ListNodeParser<F0CmpnntRespDTO>(new F0CmpnntRespNodeParser());
				List<F0CmpnntRespDTO> objs = parser.parse(node);
				for (F0CmpnntRespDTO obj : objs) {
					// The back-reference is set before the list is added, so every entry in
					// getCmpnntResps() already points at this result.
					obj.setFormResp(result);
				}
				result.getCmpnntResps().addAll(objs);
			}
		}

		return result;
	}

}
