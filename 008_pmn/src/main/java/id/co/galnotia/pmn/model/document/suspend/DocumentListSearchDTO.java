/*
 * Mutable bean grouping an id and a type_ string with a list of ContentKeywordDocumentList
 * entries.
 */
package id.co.galnotia.pmn.model.document.suspend;

import java.util.List;

public class DocumentListSearchDTO {
    private String id;
    /**
     * The trailing underscore is part of the property name, so the accessors are getType_ and
     * setType_ and bean-based mappers see the property as type_.
     */
    private String type_;
    private List<ContentKeywordDocumentList> listDocumentByKeyword;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_() {
        return type_;
    }

    public void setType_(String type_) {
        this.type_ = type_;
    }

    public List<ContentKeywordDocumentList> getListDocumentByKeyword() {
        return listDocumentByKeyword;
    }

    public void setListDocumentByKeyword(List<ContentKeywordDocumentList> listDocumentByKeyword) {
        this.listDocumentByKeyword = listDocumentByKeyword;
    }
}
