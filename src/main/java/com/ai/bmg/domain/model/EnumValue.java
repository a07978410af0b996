/*
 * One selectable code of an enum extension, with a flag marking the default.
 */
package com.ai.bmg.domain.model;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class EnumValue {
	
	@Id
	private Long enumValueId;
	private String code;
	private Boolean isDefault;
}
