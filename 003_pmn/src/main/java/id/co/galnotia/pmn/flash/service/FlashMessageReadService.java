/*
 * Marks one stored message record as read by sending a partial update through the data entity
 * helper. The admin flag decides which set of fields is written, and both sets are written with
 * the same TTL constant.
 */
package id.co.galnotia.pmn.flash.service;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.flash.constant.ApplicationConstant;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.notification.read.FlashMessageReadRequestDTO;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.JsonObject;

import java.io.Serializable;

public class FlashMessageReadService implements Serializable{

	private static final long serialVersionUID = 1L;

	@NonBlocking
	public Message<?> markRead(StatelessFunction.Context inv, FlashMessageReadRequestDTO reqBody, boolean isSuperAdmin) throws DataNotFound {
		Message<?> dbReply = null;
		// Admin reads set metadata.isReadAdmin along with lastReaderAdmin and lastAccessAdmin, so
		// they do not touch the non-admin read fields.
		if(true == isSuperAdmin) {
			dbReply = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnFlashMesage",
					reqBody.getId(),
					new JsonObject()
					.put("metadata", new JsonObject()
							.put("isReadAdmin", true))
					.put("lastReaderAdmin", reqBody.getUserId())
					.put("lastAccessAdmin", TimeUtil.getTimeNowMilis()),
					ApplicationConstant.TTL_FLASH_MESSAGE
					);
		}else {
			// Non-admin reads set metadata.isRead, lastReader and lastAccess, using the current
			// time in milliseconds. The record id comes from the request body, and the reader
			// comes from the token-derived user id.
			dbReply = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnFlashMesage",
					reqBody.getId(),
					new JsonObject()
					.put("metadata", new JsonObject()
							.put("isRead", true))
					.put("lastReader", reqBody.getUserId())
					.put("lastAccess", TimeUtil.getTimeNowMilis()),
					ApplicationConstant.TTL_FLASH_MESSAGE
					);
		}
		return dbReply;
	}
}
