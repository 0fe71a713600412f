/*
 * Static validators that vet incoming request data and signal any failure by throwing a
 * CustomException subtype rather than returning a result. Each check tests its fields in order and
 * stops at the first failure, so callers only need to catch the exception. A method that returns
 * normally means every condition it checks holds.
 */
package id.co.galnotia.pmn.usermgmt.validation;

import com.prudential.platform.stream.compute.NonBlocking;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.usermgmt.constant.StatusModelType;
import id.co.galnotia.pmn.usermgmt.domain.dto.DivisionDTO;
import id.co.galnotia.pmn.usermgmt.domain.dto.GroupDTO;
import id.co.galnotia.pmn.usermgmt.domain.dto.RoleDTO;
import id.co.galnotia.pmn.usermgmt.domain.dto.UserDTO;
import id.co.galnotia.pmn.usermgmt.exception.AccountNonActiveException;
import id.co.galnotia.pmn.usermgmt.exception.InvalidPasswordException;
import id.co.galnotia.pmn.usermgmt.exception.MandatoryFieldNullException;
import id.co.galnotia.pmn.usermgmt.util.CommonUtil;

import io.vertx.core.json.JsonObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientValidation {

    private static Logger logger = LoggerFactory.getLogger(ClientValidation.class);

    @NonBlocking
    public static void check(RoleDTO requestBody)throws CustomException {

        // The request body must be non-null because its getters are called directly. Name is
        // tested before permissions, so a body missing both fails on the name, and both cases
        // throw the same exception type.
        if (CommonUtil.isNullOrEmpty(requestBody.getName())){
            throw  new MandatoryFieldNullException();

        } else if(CommonUtil.isNullOrEmpty(requestBody.getPermissions())){
            throw  new MandatoryFieldNullException();

        }
    }

    @NonBlocking
    public static void check(DivisionDTO requestBody)throws CustomException {

        if (CommonUtil.isNullOrEmpty(requestBody.getName())){
            throw  new MandatoryFieldNullException();

        } else if(CommonUtil.isNullOrEmpty(requestBody.getPermissions())){
            throw  new MandatoryFieldNullException();

        }
    }

    @NonBlocking
    public static void check(GroupDTO requestBody)throws CustomException {

        if (CommonUtil.isNullOrEmpty(requestBody.getName())){
            throw  new MandatoryFieldNullException();

        } else if(CommonUtil.isNullOrEmpty(requestBody.getPermissions())){
            throw  new MandatoryFieldNullException();

        }
    }

    @NonBlocking
    public static void check(UserDTO requestBody)throws CustomException {

        // Unlike roles, divisions and groups, a user only needs a name to pass, and permissions
        // are not checked here.
        if (CommonUtil.isNullOrEmpty(requestBody.getName())){
            throw  new MandatoryFieldNullException();

        }
    }

    @NonBlocking
    public static void check(String id, String requestBody)throws CustomException {

        // Both arguments must be non-empty, as judged by CommonUtil. The same exception is thrown
        // whichever one is missing, so the caller cannot tell them apart.
        if (CommonUtil.isNullOrEmpty(id)){
            throw  new MandatoryFieldNullException();

        } else if(CommonUtil.isNullOrEmpty(requestBody)){
            throw  new MandatoryFieldNullException();

        }
    }

    @NonBlocking
    public static void checkUserActive(JsonObject user) throws CustomException{

        String status  = user.getString("status");

        // Only the status "NON ACTIVE" is rejected, and any other value passes. The user must
        // carry a status, since equals is called on it.
        if(status.equals(StatusModelType.NON_ACTIVE.value())){
            throw  new AccountNonActiveException();
        }
    }


    @NonBlocking
    public static void checkPassword(String pwd1, String pwd2)throws CustomException{

        // The comparison is exact and case-sensitive. A null pwd1 throws NullPointerException,
        // while a null pwd2 just fails the match and throws InvalidPasswordException.
        if(!pwd1.equals(pwd2)){
            throw  new InvalidPasswordException();
        }
    }
}
