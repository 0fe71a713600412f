/*
 * Declares save and retrieve operations for informed consent and for initial, follow-up and final
 * medical records, plus a state ID lookup. Every method takes no arguments, keeps no state and
 * returns null, so callers always receive a null PmnDocument.
 */
package id.co.galnotia.pmn.doc.service;

import id.co.galnotia.pmn.model.document.PmnDocument;

/**
 * Placeholder service for saving and retrieving documents in content management.
 */
public class ContentManagementService {


    public PmnDocument saveInformedConsent() {


        return null;
    }

    public PmnDocument retrieveInformedConsent() {


        return null;
    }

    public PmnDocument saveInitialMedicalRecord() {


        return null;
    }

    public PmnDocument retrieveInitialMedicalRecord() {


        return null;
    }

    public PmnDocument saveFollowUpMedicalRecord() {


        return null;
    }

    public PmnDocument retrieveFollowUpMedicalRecord() {


        return null;
    }

    public PmnDocument saveFinalMedicalRecord() {


        return null;
    }

    public PmnDocument retrieveFinalMedicalRecord() {


        return null;
    }

    public PmnDocument retrieveStateId() {


        return null;
    }


}
