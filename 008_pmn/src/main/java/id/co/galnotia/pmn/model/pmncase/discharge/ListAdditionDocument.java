/*
 * Wraps a list of AdditionDocument values under one property, doc, with a getter and setter.
 */
package id.co.galnotia.pmn.model.pmncase.discharge;

import java.util.List;

public class ListAdditionDocument {

    private List<AdditionDocument> doc;

    public List<AdditionDocument> getDoc() {
        return doc;
    }

    public void setDoc(List<AdditionDocument> doc) {
        this.doc = doc;
    }
}
