/*
 * Abstract base of all implementations, stored in one shared single-table hierarchy and linked to
 * an extension by id.
 */
package com.ai.bmg.biz_identifier.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;

import lombok.Getter;
import lombok.Setter;

@Entity
@Inheritance
@Getter
@Setter
public abstract class ExtsionImpl {
	
	@Id
	private Long extImplId;
	private Long extensionId;
}
