/*
 * Maps a permission string to the operation names it grants. Each handler compares a user's
 * permissions with getPermission and adds the matching getOperations to its allowed set.
 */
package id.co.galnotia.pmn.flash.constant;

import static id.co.galnotia.pmn.flash.constant.ApplicationConstant.OP_FLASH_MESSAGE_DETAIL;
import static id.co.galnotia.pmn.flash.constant.ApplicationConstant.OP_FLASH_MESSAGE_LIST;
import static id.co.galnotia.pmn.flash.constant.ApplicationConstant.OP_FLASH_MESSAGE_NOTIFICATION;
import static id.co.galnotia.pmn.flash.constant.ApplicationConstant.OP_FLASH_MESSAGE_READ;

import com.prudential.platform.stream.compute.NonBlocking;

public enum SecurityConstant {

    /**
     * "FlashMessage:FlashMessage" grants the four operations FlashJob registers plus
     * "pmnHospitalHint", which has no entry in FlashJob's handler map.
     */
    FLASHMESSAGE_FLASHMESSAGE("FlashMessage:FlashMessage",
            new String[]{
                    OP_FLASH_MESSAGE_LIST,
                    OP_FLASH_MESSAGE_DETAIL,
                    OP_FLASH_MESSAGE_READ,                    
                    OP_FLASH_MESSAGE_NOTIFICATION,
                    "pmnHospitalHint"});

    private String permission;
    private String[] operations;

    SecurityConstant(String permission, String[] operations) {
        this.permission = permission;
        this.operations = operations;
    }

    @NonBlocking
    public String getPermission() {
        return permission;
    }

    /**
     * The setters change the single enum instance for the whole JVM, so every handler that reads
     * it afterwards sees the new value.
     */
    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String[] getOperations() {
        return operations;
    }

    public void setOperations(String[] operations) {
        this.operations = operations;
    }


}
