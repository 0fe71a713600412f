package id.co.galnotia.pmn.model.pmncase;

/**
 * Room asked for in a case-create request: the same fields as the case's CaseInformationRoomInformation.
 */
public class CaseCreateRequestRoomInformation extends CaseInformationRoomInformation {
}
