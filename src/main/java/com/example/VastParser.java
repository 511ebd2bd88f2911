/*
 * Turns a VMAP document into ads: for each vmap:AdBreak it fetches every vmap:AdSource URL, parses
 * the response with DocumentParser and wraps it in an AdsModel stamped with the break's
 * timeOffset. Fetches run one after another on the calling thread, and getAdModels repeats them on
 * every call.
 */
package com.example;

import com.solvevia.playerads.models.AdsModel;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The document is transient, so after deserialization it is null and getAdModels returns an empty list.
 */
public final class VastParser implements java.io.Serializable {

    public transient final org.w3c.dom.Document document;

    public final java.util.concurrent.CopyOnWriteArrayList<AdsModel> getAdModels() {
        java.util.concurrent.CopyOnWriteArrayList<AdsModel> copyOnWriteArrayList = new java.util.concurrent.CopyOnWriteArrayList<>();
        if (document == null) {
            return copyOnWriteArrayList;
        }
        NodeList elementsByTagName = document.getElementsByTagName("vmap:AdBreak");
        for (int i = 0; i < elementsByTagName.getLength(); i++) {
            Node adBreak = elementsByTagName.item(i);
            // A break without a timeOffset attribute keeps this empty string.
            String timeOffset = "";
            if (!(adBreak == null || adBreak.getAttributes().getNamedItem("timeOffset") == null)) {
                timeOffset = adBreak.getAttributes().getNamedItem("timeOffset").getNodeValue();
            }
            NodeList childNodes = adBreak.getChildNodes();
            for (int j = 0; j < childNodes.getLength(); j++) {
                Node child = childNodes.item(j);
                // The match ignores case but includes the vmap prefix, so children with other
                // names are skipped.
                if (child.getNodeName().equalsIgnoreCase("vmap:AdSource")) {
                    // trim removes the whitespace and line breaks around the URL inside the
                    // element text.
                    String sourceUrl = child.getTextContent().trim();
                    // A failed fetch passes an empty string to DocumentParser.parse.
                    AdsModel adsModel = new AdsModel(DocumentParser.parse(new ApiRequester(sourceUrl).fetch()));
                    adsModel.setTimeOffset(timeOffset);
                    copyOnWriteArrayList.add(adsModel);
                }
            }
        }
        return copyOnWriteArrayList;
    }

    public VastParser(Document document) {
        this.document = document;
    }

}
