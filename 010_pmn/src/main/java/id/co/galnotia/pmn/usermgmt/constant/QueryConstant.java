/*
 * Holds the query text for user, role, group, division, audit-log, pending, hospital, settings,
 * maintenance and session lookups against one document bucket. Most templates are private and
 * reach callers through a queryXxx method. That method runs String.format to replace each %1$s
 * with ApplicationConstant.BUCKET_NAME; the public strings are used as written. Queries take named
 * parameters such as $email, $id or $hospitalId, which the caller binds at execution. Several end
 * in a space, and getAllHospitalByName ends in AND, leaving room to append conditions.
 */
package id.co.galnotia.pmn.usermgmt.constant;

import static id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant.BUCKET_NAME;

public class QueryConstant {

    /**
     * Selects only role documents through the type_ test. The trailing space lets a further
     * predicate be appended directly.
     */
    private static String getRole = "SELECT role_.createdBy, role_.createdTime, role_.updatedBy, role_.updatedTime, "
            + "role_.id, role_.status, role_.type_, role_.name,  permissions "
            + "FROM `%1$s` as role_ "
            + " WHERE role_.type_ =\'PmnUserRole\' ";

    /**
     * ON KEYS fetches the role whose key is stored in group_.roleId. The LEFT JOIN keeps groups
     * that have no matching role.
     */
    private static String getAllGroup = "SELECT group_.createdBy, group_.createdTime, group_.updatedBy, group_.updatedTime, "
            + "group_.id, group_.status, group_.type_, group_.name,  group_.permissions, group_.pending, "
            + "{role_.id, role_.name} as role_ "
            + "FROM `%1$s` group_ "
            + "LEFT JOIN `%1$s` as role_ ON keys group_.roleId"
            + " WHERE group_.type_ =\'PmnUserGroup\' ";

    /**
     * Same as getAllGroup, plus a filter on the group's top-level hospitalId field, bound through
     * $hospitalId.
     */
    private static String getAllGroupByHospital = "SELECT group_.createdBy, group_.createdTime, group_.updatedBy, group_.updatedTime, "
            + "group_.id, group_.status, group_.type_, group_.name,  group_.permissions, group_.pending, "
            + "{role_.id, role_.name} as role_ "
            + "FROM `%1$s` group_ "
            + "LEFT JOIN `%1$s` as role_ ON keys group_.roleId"
            + " WHERE group_.type_ =\'PmnUserGroup\' AND group_.hospitalId = $hospitalId ";

    /**
     * Divisions store their hospital as an object, so the hospital variant below filters on
     * division.hospital.id rather than on a hospitalId field.
     */
    private static String getAllDivision = "SELECT division.createdBy, division.createdTime, division.updatedBy, division.updatedTime, "
            + "division.id, division.hospital, division.status, division.type_, division.name,  division.permissions, division.pending, "
            + "{group_.id, group_.name} as group_ "
            + "FROM `%1$s` division "
            + "LEFT JOIN `%1$s` as group_ ON keys division.groupId"
            + " WHERE division.type_ =\'PmnUserDivision\' ";

    private static String getAllDivisionByHospitalId = "SELECT division.createdBy, division.createdTime, division.updatedBy, division.updatedTime, "
            + "division.id, division.hospital, division.status, division.type_, division.name,  division.permissions, division.pending, "
            + "{group_.id, group_.name} as group_ "
            + "FROM `%1$s` division "
            + "LEFT JOIN `%1$s` as group_ ON keys division.groupId"
            + " WHERE division.type_ =\'PmnUserDivision\' AND division.hospital.id = $hospitalId ";

    /**
     * Selects users with neither groupId nor divisionId present and masterAdmin false. A user
     * without a role field is reported with role 'PMN_INTERNAL_B'. A document lacking masterAdmin
     * does not satisfy = false, so it is left out.
     */
    private static String getAllSuperUser = "SELECT user_.createdBy, user_.createdTime, user_.updatedBy, user_.updatedTime, "
            + "user_.id, user_.status, user_.type_, user_.name,  user_.email, user_.phoneNumber, user_.locked, user_.hospital, "
            + "CASE WHEN user_.`role` IS MISSING THEN 'PMN_INTERNAL_B' ELSE user_.`role` END AS `role`, "
            + "{group_.id, group_.name, group_.menu, group_.permissions} as group_, "
            + "{division.id, division.name, division.menu, division.permissions} as division "
            + "FROM `%1$s` user_ "
            + "LEFT JOIN `%1$s` as group_ ON keys user_.groupId "
            + "LEFT JOIN `%1$s` as division ON keys user_.divisionId"
            + " WHERE user_.type_ =\'PmnUser\' "
            + "AND (user_.groupId is missing AND user_.divisionId is missing) "
            + "AND user_.masterAdmin = false ";

    /**
     * The counterpart of getAllSuperUser: a user qualifies when groupId or divisionId is not null.
     */
    private static String getAllUser = "SELECT user_.createdBy, user_.createdTime, user_.updatedBy, user_.updatedTime, "
            + "user_.id, user_.status, user_.type_, user_.name,  user_.email, user_.phoneNumber, user_.locked, user_.hospital, "
            + "{group_.id, group_.name, group_.menu, group_.permissions} as group_, "
            + "{division.id, division.name, division.menu, division.permissions} as division "
            + "FROM `%1$s` user_ "
            + "LEFT JOIN `%1$s` as group_ ON keys user_.groupId "
            + "LEFT JOIN `%1$s` as division ON keys user_.divisionId"
            + " WHERE user_.type_ =\'PmnUser\' "
            + "AND (user_.groupId is not null OR user_.divisionId is not null) "
            + "AND user_.masterAdmin = false ";

    /**
     * Requires divisionId, so users attached only to a group are left out even when their
     * hospital.id matches $hospitalId.
     */
    private static String getAllUserByHospital = "SELECT user_.createdBy, user_.createdTime, user_.updatedBy, user_.updatedTime, "
            + "user_.id, user_.status, user_.type_, user_.name,  user_.email, user_.phoneNumber, user_.locked, user_.hospital, "
            + "{group_.id, group_.name, group_.menu, group_.permissions} as group_, "
            + "{division.id, division.name, division.menu, division.permissions} as division "
            + "FROM `%1$s` user_  "
            + "LEFT JOIN `%1$s` as group_ ON keys user_.groupId "
            + "LEFT JOIN `%1$s` as division ON keys user_.divisionId"
            + " WHERE user_.type_ =\'PmnUser\' AND user_.hospital.id = $hospitalId "
            + "AND user_.divisionId is not null "
            + "AND user_.masterAdmin = false ";

    /**
     * Returns one row per PmnUser document holding $email; an empty result means no user has that
     * address.
     */
    private static String checkExistEmail = "SELECT email from `%1$s` where type_=\'PmnUser\' and email=$email ";

    /**
     * Builds the login principal. It returns the user's fields nested under `user`, with passwd,
     * salt, locked and status repeated at top level. It also renames hospital to entity and adds
     * the joined group and division menus and permissions.
     */
    private static String getPrincipalByEmail = "SELECT user_.masterAdmin as masterAdmin, user_.apiClient, { user_.id, user_.type_, user_.createdBy, user_.createdTime, user_.updatedBy, user_.updatedTime, user_.status, user_.name, user_.email, user_.phoneNumber, user_.hospital, user_.groupId, user_.divisionId, user_.passwd, user_.salt, user_.verified, user_.loginAttempt,  user_.locked, user_.loginAttempt, user_.lastLogin, user_.`role` } as `user` , user_.passwd, user_.salt, user_.locked, user_.status, user_.hospital as entity,  {group_.id, group_.name, group_.menu, group_.permissions} as group_,  {division.id, division.name, division.menu, division.permissions} as division  FROM `%1$s` as user_  LEFT JOIN `%1$s` as group_ ON keys user_.groupId  LEFT JOIN `%1$s` as division  ON keys user_.divisionId  WHERE user_.type_ = 'PmnUser' AND user_.email = $email ";
    /**
     * USE KEYS fetches the document under key $id directly. Unlike the email lookup, there is no
     * type_ test, so whatever document sits under that key is returned.
     */
    private static String getPrincipalById = "SELECT { user_.id, user_.name, user_.email, user_.phoneNumber, user_.type_, user_.verified, user_.`role` } as `user` , user_.passwd, user_.salt, user_.locked, user_.status, user_.hospital as entity,  {group_.id, group_.name, group_.menu, group_.permissions} as group_,  {division.id, division.name, division.menu, division.permissions} as division  FROM `%1$s` as user_  USE KEYS $id LEFT JOIN `%1$s` as group_ ON keys user_.groupId LEFT JOIN `%1$s` as division  ON keys user_.divisionId  ";
    /**
     * A flat projection with no joins, including passwd and salt, read by key $id.
     */
    private static String getUserById = "select user_.id, user_.type_, user_.createdBy, user_.createdTime, user_.updatedTime, user_.updatedBy, user_.status, user_.name, user_.email, user_.hospital, user_.groupId, user_.divisionId, user_.passwd, user_.salt, user_.verified, user_.loginAttempt, user_.locked  from `%1$s` as user_ USE KEYS $id ";

    /**
     * The key field comes back as userId rather than id, so whatever reads the rows must use that
     * name.
     */
    private static String getUserfullById = "SELECT user_.createdBy, user_.createdTime, user_.updatedBy, user_.updatedTime, user_.id as userId, user_.passwd, user_.salt, user_.locked, user_.status, user_.type_, user_.name,  user_.email, user_.hospital, {group_.id, group_.name, group_.menu, group_.permissions} as group_, {division.id, division.name, division.menu, division.permissions} as division FROM `%1$s` as user_  USE KEYS $id LEFT JOIN `%1$s` as group_ ON keys user_.groupId LEFT JOIN `%1$s` as division ON keys user_.divisionId ";
    /**
     * Audit-log rows have pending = false, and operator.name comes from the document keyed by
     * operatorId. permissions is picked in order: the division's when nowObject.divisionId is not
     * null, else the group's when nowObject.groupId is not null, else nowObject's own. For
     * example, a nowObject with divisionId D1 and groupId G1 yields D1's permissions.
     */
    private static String getAllAuditlog = "Select pending.id, pending.type_, pending.operation, pending.operationTime, pending.hospital, operator.name as operator, pending.pastObject, pending.nowObject, (case when pending.nowObject.divisionId is not null then division.permissions when pending.nowObject.groupId is not null then group_.permissions else pending.nowObject.permissions end ) as permissions from `%1$s` as pending left join `%1$s` as operator on keys pending.operatorId left join `%1$s` as group_ on keys pending.nowObject.groupId left join `%1$s` as division on keys pending.nowObject.divisionId WHERE pending.type_=\'PmnAuditLog\' AND pending.pending = false ";
    /**
     * Same projection as getAllAuditlog but with pending = true, because both kinds share type_
     * PmnAuditLog.
     */
    private static String getAllPending = "Select pending.id, pending.type_, pending.operation, pending.operationTime, pending.hospital, operator.name as operator, pending.pastObject, pending.nowObject, (case when pending.nowObject.divisionId is not null then division.permissions when pending.nowObject.groupId is not null then group_.permissions else pending.nowObject.permissions end ) as permissions from `%1$s` as pending left join `%1$s` as operator on keys pending.operatorId left join `%1$s` as group_ on keys pending.nowObject.groupId left join `%1$s` as division on keys pending.nowObject.divisionId WHERE pending.type_=\'PmnAuditLog\' AND pending.pending = true ";
    /**
     * Adds pending.hospital.id = $hospitalId to the getAllPending filter.
     */
    private static String getAllPendingByHospital = "Select pending.id, pending.type_, pending.operation, pending.operationTime, pending.hospital, operator.name as operator, pending.pastObject, pending.nowObject, (case when pending.nowObject.divisionId is not null then division.permissions when pending.nowObject.groupId is not null then group_.permissions else pending.nowObject.permissions end ) as permissions from `%1$s` as pending left join `%1$s` as operator on keys pending.operatorId left join `%1$s` as group_ on keys pending.nowObject.groupId left join `%1$s` as division on keys pending.nowObject.divisionId WHERE pending.type_=\'PmnAuditLog\' AND pending.pending = true AND pending.hospital.id = $hospitalId ";

    /**
     * Hospital documents are tagged by docType, not type_, and meta().id returns each document's
     * key as id. The text ends with AND, so a caller must append a predicate before running it.
     */
    private static String getAllHospitalByName = "select meta().id as id, hospital.hospitalName as name  " + "from `%1$s` as hospital "
            + "where docType = 'Hospital'" + " and deletedAt is null AND ";

    /**
     * Names the bucket literally and has no %1$s, so queryGetPrutopiaById returns the text
     * unchanged.
     */
    private static String getPrutopiaById = "select x.* from PRUTOPIA x USE KEYS $id";

    /**
     * Reads one settings document by the key bound to $metaID. p.* returns its fields at top level
     * instead of wrapped under p.
     */
    private static String getDefaultGeneralSetting = "SELECT p.* FROM `%1$s` AS p USE KEYS $metaID";

    /**
     * Public and used as written. It yields 'MAINTENANCE' only while isActive is TRUE and the
     * current time lies between timeStart and timeFinish, both ends included. For a window from
     * 08:00 to 10:00, it gives MAINTENANCE at 09:00, and NO_MAINTENANCE at 10:01 or whenever
     * isActive is false.
     */
    public final static String getMaintenanceStatus = "SELECT CASE WHEN NOW_MILLIS() BETWEEN (STR_TO_MILLIS(timeStart)) AND  (STR_TO_MILLIS(timeFinish)) AND isActive = TRUE THEN 'MAINTENANCE' ELSE 'NO_MAINTENANCE' END AS statusMt FROM PRUTOPIA USE KEYS 'Pmn::Config::Maintenance' ";

    /**
     * Returns the document key as uuId and the stored sessionId as sessions for each PmnUser with
     * $email.
     */
    public final static String getMetaIdDocumentUser = "SELECT meta(user_).id AS uuId, sessionId AS sessions FROM `PRUTOPIA` as user_ WHERE user_.type_ = 'PmnUser' AND user_.email = $email";

    /**
     * Reads only sessionId from the document keyed by $id.
     */
    public static String getMetaDataSessionUser = "SELECT sessionId AS sessions FROM `PRUTOPIA` as user_ USE KEYS $id";

    /**
     * Overwrites sessionId with $session on the document keyed by $userId.
     */
    public static String updateSessionUserPrutopia = "UPDATE `PRUTOPIA` USE KEYS $userId SET `sessionId`=$session";
    /**
     * Updates every PmnUser document whose email equals $email, which are the same documents that
     * getMetaIdDocumentUser finds.
     */
    public final static String updateSessionUserPrutopiaWithEmail = "UPDATE `PRUTOPIA` AS user_ SET `sessionId`=$session WHERE user_.type_ = 'PmnUser' AND user_.email = $email";

    /**
     * String.format fills each %1$s with BUCKET_NAME, so this returns the text with FROM
     * `PRUTOPIA` as role_. A literal % added to any template would need writing as %%, or format
     * would throw.
     */
    public static String queryGetRole() {
        return String.format(getRole, BUCKET_NAME);
    }

    public static String queryGetAllGroup() {
        return String.format(getAllGroup, BUCKET_NAME);
    }

    public static String queryGetAllGroupByHospital() {
        return String.format(getAllGroupByHospital, BUCKET_NAME);
    }

    public static String queryGetAllDivision() {
        return String.format(getAllDivision, BUCKET_NAME);
    }

    public static String queryGetAllDivisionByHospitalId() {
        return String.format(getAllDivisionByHospitalId, BUCKET_NAME);
    }

    public static String queryGetAllSuperUser() {
        return String.format(getAllSuperUser, BUCKET_NAME);
    }

    public static String queryGetAllUser() {
        return String.format(getAllUser, BUCKET_NAME);
    }

    public static String queryGetAllUserByHospital() {
        return String.format(getAllUserByHospital, BUCKET_NAME);
    }

    public static String queryCheckExistEmail() {
        return String.format(checkExistEmail, BUCKET_NAME);
    }

    public static String queryGetPrincipalByEmail() {
        return String.format(getPrincipalByEmail, BUCKET_NAME);
    }

    public static String queryGetPrincipalById() {
        return String.format(getPrincipalById, BUCKET_NAME);
    }

    public static String queryGetUserById() {
        return String.format(getUserById, BUCKET_NAME);
    }

    public static String queryGetUserfullById() {
        return String.format(getUserfullById, BUCKET_NAME);
    }

    public static String queryGetAllAuditlog() {
        return String.format(getAllAuditlog, BUCKET_NAME);
    }

    public static String queryGetAllPending() {
        return String.format(getAllPending, BUCKET_NAME);
    }

    public static String queryGetAllPendingByHospital() {
        return String.format(getAllPendingByHospital, BUCKET_NAME);
    }

    public static String queryGetAllHospitalByName() {
        return String.format(getAllHospitalByName, BUCKET_NAME);
    }

    public static String queryGetPrutopiaById() {
        return String.format(getPrutopiaById, BUCKET_NAME);
    }

    public static String queryGetDefaultSetting() {
        return String.format(getDefaultGeneralSetting, BUCKET_NAME);
    }

    /**
     * This template has no %1$s, and neither do the two session reads below. format ignores the
     * bucket argument for them and returns the text unchanged.
     */
    public static String queryUpdateSessionUserPrutopia() {
        return String.format(updateSessionUserPrutopia, BUCKET_NAME);
    }

    public static String queryGetMetaIdDocumentUser() {
        return String.format(getMetaIdDocumentUser, BUCKET_NAME);
    }

    public static String queryGetDataSessionUser() {
        return String.format(getMetaDataSessionUser, BUCKET_NAME);
    }
}
