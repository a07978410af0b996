/*
 * Redis hash holding one flattened implementation of an extension point for a tenant, ability and
 * business identifier, with every id kept as a string.
 */
package com.ai.bmg.common.extension.bean;

import org.springframework.data.annotation.Id;
import org.springframework.data.redis.core.RedisHash;
import org.springframework.data.redis.core.index.Indexed;

import lombok.Data;

@Data
@RedisHash
public class SimpleExtensionImplementBean {
	
	@Id
	private String id;
	private String tenantId;
	private String abilityId;
	/**
	 * Indexed so the repository can look beans up by business identity code, as
	 * findByBusinessIdentityCode does.
	 */
	@Indexed
	private String businessIdentityCode;
	private String extensionCode;
	private String extensionEnumCode;
	private String extensionDocumentContent;
	private String extensionImplClassName;
	private String scriptContent;
	private String beforeMethodName;
	private String afterMethodName;
	private String replaceMethodName;
	private String exceptionMethodName;
	private boolean hasResult;
	
	/**
	 * Takes no argument, so it can only turn the flag on.
	 */
	public void setHasResult(){
		hasResult=true;
	}
}
