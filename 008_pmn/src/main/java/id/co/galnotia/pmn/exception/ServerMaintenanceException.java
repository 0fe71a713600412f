/*
 * Checked exception fixed to the SERVER_MAINTENANCE status, whose code 7 no other GeneralStatus
 * entry uses.
 */
package id.co.galnotia.pmn.exception;

import id.co.galnotia.pmn.constant.GeneralStatus;

public class ServerMaintenanceException extends CustomException {
    public ServerMaintenanceException() {
        super(GeneralStatus.SERVER_MAINTENANCE);
    }
}
