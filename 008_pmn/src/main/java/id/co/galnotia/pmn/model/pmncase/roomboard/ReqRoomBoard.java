/*
 * Pairs a case identifier with room information for a case room request; both fields start null
 * and are set independently through plain accessors.
 */
package id.co.galnotia.pmn.model.pmncase.roomboard;

public class ReqRoomBoard {

  private String caseId;
  private ReqRoomBoardRoomInformation roomInformation;

  public String getCaseId() {
    return this.caseId;
  }

  public void setCaseId(String caseId) {
    this.caseId = caseId;
  }

  public ReqRoomBoardRoomInformation getRoomInformation() {
    return this.roomInformation;
  }

  public void setRoomInformation(ReqRoomBoardRoomInformation roomInformation) {
    this.roomInformation = roomInformation;
  }

}
