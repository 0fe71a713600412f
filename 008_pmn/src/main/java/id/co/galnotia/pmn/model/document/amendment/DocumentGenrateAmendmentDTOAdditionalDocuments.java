/*
 * Wraps a list of quest entries for the amendment document; the list starts empty and is reachable
 * both through the public field and through its getter.
 */
package id.co.galnotia.pmn.model.document.amendment;

import java.util.ArrayList;
import java.util.List;

public class DocumentGenrateAmendmentDTOAdditionalDocuments {
    public List<DocumentGenrateAmendmentDTOAdditionalDocumentsQuest> quest = new ArrayList<>();

    public List<DocumentGenrateAmendmentDTOAdditionalDocumentsQuest> getQuest() {
        return quest;
    }

    public void setQuest(List<DocumentGenrateAmendmentDTOAdditionalDocumentsQuest> quest) {
        this.quest = quest;
    }
}
