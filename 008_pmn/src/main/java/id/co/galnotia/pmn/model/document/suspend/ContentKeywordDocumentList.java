/*
 * Mutable bean for one keyword search hit: a type string, the keyword text and a document id, all
 * stored as given with no checks. DocumentListSearchDTO holds a list of these.
 */
package id.co.galnotia.pmn.model.document.suspend;

public class ContentKeywordDocumentList {
    private String type;
    private String keywordSearch;
    private String docId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKeywordSearch() {
        return keywordSearch;
    }

    public void setKeywordSearch(String keywordSearch) {
        this.keywordSearch = keywordSearch;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

}
