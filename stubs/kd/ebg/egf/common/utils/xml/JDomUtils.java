// Stand-in for the host platform's class.
package kd.ebg.egf.common.utils.xml;

import java.io.IOException;
import java.io.StringReader;

import kd.ebg.egf.common.exception.EBExceiptionUtil;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

public class JDomUtils {
    public static void addChild(Element parent, Element child) {
        parent.addContent(child);
    }

    public static void addChild(Element parent, String name, String text) {
        parent.addContent(new Element(name).setText(text));
    }

    public static Element getChildElementNotNull(Element parent, String name) {
        Element child = parent.getChild(name);
        if (child == null) {
            throw EBExceiptionUtil.serviceException("报文缺少节点:" + name);
        }
        return child;
    }

    public static String getChildText(Element parent, String name) {
        return parent.getChildText(name);
    }

    public static String getChildTextNotNull(Element parent, String name) {
        return getChildTextNotNull(parent, name, name);
    }

    public static String getChildTextNotNull(Element parent, String name, String desc) {
        String text = parent.getChildText(name);
        if (text == null || text.isEmpty()) {
            throw EBExceiptionUtil.serviceException("报文缺少字段:" + desc);
        }
        return text;
    }

    public static String root2String(Element root, String encoding) {
        return new XMLOutputter(Format.getPrettyFormat().setEncoding(encoding)).outputString(new Document(root));
    }

    /** The text is already decoded, so the encoding its declaration names is not applied again. */
    public static Element string2Root(String xml, String encoding) {
        try {
            return new SAXBuilder().build(new StringReader(xml)).getRootElement();
        } catch (JDOMException | IOException e) {
            throw EBExceiptionUtil.serviceException("报文不是XML:" + e.getMessage());
        }
    }
}
