package com.example;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Parses a VAST or VMAP document from its text; element names keep their prefix ("vmap:AdBreak").
 */
public final class DocumentParser {

    /**
     * The document, or null when the text is not XML.
     */
    public static Document parse(String xml) {
        try {
            // Not namespace-aware, so prefixed names stay as written. Null text, malformed text or
            // an empty reply returns null.
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            return null;
        }
    }
}
