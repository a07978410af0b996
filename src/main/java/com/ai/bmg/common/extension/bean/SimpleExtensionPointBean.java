/*
 * Redis hash describing one extension point keyed by its code, with a numeric type, default class,
 * method or value, and parameter names.
 */
package com.ai.bmg.common.extension.bean;

import org.springframework.data.annotation.Id;
import org.springframework.data.redis.core.RedisHash;

import lombok.Data;

@Data
@RedisHash
public class SimpleExtensionPointBean {
	
	@Id
	private String extensionCode;
	private int extensionType;
	private String extensionClassName;
	private String methodName;
	private String defaultValue;
	private String paramString;
	private boolean hasResult;
	
	public void setHasResult(){
		hasResult=true;
	}
}
