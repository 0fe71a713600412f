/*
 * Bean holding only a list of string ids, which stays null until setId stores one.
 */
package id.co.galnotia.pmn.model.document.suspend;

import java.util.List;

public class DocumentSuspendListId {
    private List<String> id;

    public List<String> getId() {
        return id;
    }

    public void setId(List<String> id) {
        this.id = id;
    }
}
