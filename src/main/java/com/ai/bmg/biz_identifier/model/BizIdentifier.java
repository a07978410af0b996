/*
 * JPA entity for a business identifier owned by a tenant and ability, with a Draft or Release
 * status stored by name.
 */
package com.ai.bmg.biz_identifier.model;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class BizIdentifier {
	
	public enum Status {
		Draft, Release
	}
	
	@Id
	private Long bizIdentifierId;
	private String code;
	private Long tenantId;
	private Long bizAbilityId;
	@Enumerated(EnumType.STRING)
	private Status status;
	/**
	 * The foreign key biz_identifier_id sits on the implementation table, not on this one.
	 */
	@OneToMany
	@JoinColumn(name="biz_identifier_id")
	private List<ExtsionImpl> extsionImplList;
}
