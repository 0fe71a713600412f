/*
 * Assembles the inpatient benefit sections: room, intensive unit cost, and two slots each for
 * visit cost and specialist visit fee, each a separate typed object. The class only holds
 * references and creates none of them, so each getter returns null until set.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsBenefitInpatientReq {
    private DocumentGopHsRoomReq room;
    private DocumentGopHsIntensiveUnitCosReq intensiveUnitCost;
    /**
     * visitCost1 and visitCost2 share one type but are distinct properties, so a JSON key
     * visitCost with no number matches neither.
     */
    private DocumentGopHsVisitCostReq visitCost1;
    private DocumentGopHsVisitCostReq visitCost2;
    /**
     * The two specialist fee slots work like the visit cost pair, and nothing here requires the
     * second to be set when the first is.
     */
    private DocumentGopHsSpecialistVisitFeeReq specialistVisitFee1;
    private DocumentGopHsSpecialistVisitFeeReq specialistVisitFee2;

    public DocumentGopHsRoomReq getRoom() {
        return room;
    }

    public void setRoom(DocumentGopHsRoomReq room) {
        this.room = room;
    }

    public DocumentGopHsIntensiveUnitCosReq getIntensiveUnitCost() {
        return intensiveUnitCost;
    }

    public void setIntensiveUnitCost(DocumentGopHsIntensiveUnitCosReq intensiveUnitCost) {
        this.intensiveUnitCost = intensiveUnitCost;
    }

    public DocumentGopHsVisitCostReq getVisitCost1() {
        return visitCost1;
    }

    public void setVisitCost1(DocumentGopHsVisitCostReq visitCost1) {
        this.visitCost1 = visitCost1;
    }

    public DocumentGopHsVisitCostReq getVisitCost2() {
        return visitCost2;
    }

    public void setVisitCost2(DocumentGopHsVisitCostReq visitCost2) {
        this.visitCost2 = visitCost2;
    }

    public DocumentGopHsSpecialistVisitFeeReq getSpecialistVisitFee1() {
        return specialistVisitFee1;
    }

    public void setSpecialistVisitFee1(DocumentGopHsSpecialistVisitFeeReq specialistVisitFee1) {
        this.specialistVisitFee1 = specialistVisitFee1;
    }

    public DocumentGopHsSpecialistVisitFeeReq getSpecialistVisitFee2() {
        return specialistVisitFee2;
    }

    public void setSpecialistVisitFee2(DocumentGopHsSpecialistVisitFeeReq specialistVisitFee2) {
        this.specialistVisitFee2 = specialistVisitFee2;
    }
}
